package selection;

import java.util.Set;

import org.pgpainless.util.MultiMap;

/**
 * Selects key rings of type R from collections of type C, using a per-call input of type O.
 */
public interface KeyRingFilter<R, C, O> {

    /**
     * Indique si la clé doit être conservée.
     * Si non, elle sera filtrée
     */
    boolean accept(O input, R key);

    /**
     * Extrait de la collection les clés acceptées par input
     */
    Set<R> selectKeyRingsFromCollection(O input, C keyRingCollection);

    /**
     * Extrait de toutes les collections les clés acceptées par input
     */
    MultiMap<O, R> selectKeyRingsFromCollections(MultiMap<O, C> keyRingCollections);
}
