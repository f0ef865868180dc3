package selection;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import org.bouncycastle.openpgp.PGPPublicKeyRing;
import org.bouncycastle.openpgp.PGPPublicKeyRingCollection;

import org.pgpainless.util.MultiMap;

/**
 * Classe servant à filtrer un ensemble de {@link PGPPublicKeyRingCollection} avec des conditions arbitraires.
 */
public abstract class PublicKeyRingFilter<O> implements KeyRingFilter<PGPPublicKeyRing, PGPPublicKeyRingCollection, O> {

    /**
     * Extrait de la collection les clés acceptées par {@link #accept(Object, Object)}
     */
    @Override
    public Set<PGPPublicKeyRing> selectKeyRingsFromCollection(@NotNull O input, @NotNull PGPPublicKeyRingCollection keyRingCollection) {
        // A HashSet keeps no order from the collection. When nothing is accepted the result is
        // empty, never null.
        final Set<PGPPublicKeyRing> keyRings = new HashSet<>();
        final Iterator<PGPPublicKeyRing> iter = keyRingCollection.getKeyRings();
        while (iter.hasNext()) {
            final PGPPublicKeyRing curr = iter.next();
            if (accept(input, curr))
                keyRings.add(curr);
        }
        return keyRings;
    }

    /**
     * Extrait de toutes les collections les clés acceptées par {@link #accept(Object, Object)}
     */
    @Override
    public MultiMap<O, PGPPublicKeyRing> selectKeyRingsFromCollections(@NotNull MultiMap<O, PGPPublicKeyRingCollection> keyRingCollections) {
        // One selectKeyRingsFromCollection result is put per collection, empty sets included. An
        // input listed with several collections gets several sets, and an input with no
        // collections gets nothing put.
        final MultiMap<O, PGPPublicKeyRing> keyRingsByInput = new MultiMap<>();
        for (final O input : keyRingCollections.keySet()) {
            for (final PGPPublicKeyRingCollection keyRingCollection : keyRingCollections.get(input))
                keyRingsByInput.put(input, selectKeyRingsFromCollection(input, keyRingCollection));
        }
        return keyRingsByInput;
    }
}
