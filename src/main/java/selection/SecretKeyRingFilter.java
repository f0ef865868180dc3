package selection;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import org.bouncycastle.openpgp.PGPSecretKeyRing;
import org.bouncycastle.openpgp.PGPSecretKeyRingCollection;

import util.MultiValueMap;

/**
 * Same selection as PublicKeyRingFilter, for secret key rings instead of public ones.
 */
public abstract class SecretKeyRingFilter<O> implements KeyRingFilter<PGPSecretKeyRing, PGPSecretKeyRingCollection, O> {

    /**
     * Extrait de la collection les clés acceptées par {@link #accept(Object, Object)}
     */
    @Override
    public Set<PGPSecretKeyRing> selectKeyRingsFromCollection(O input, @NotNull PGPSecretKeyRingCollection keyRingCollection) {
        // A HashSet keeps no order from the collection. When nothing is accepted the result is
        // empty, never null.
        final Set<PGPSecretKeyRing> keyRings = new HashSet<>();
        final Iterator<PGPSecretKeyRing> iter = keyRingCollection.getKeyRings();
        while (iter.hasNext()) {
            final PGPSecretKeyRing curr = iter.next();
            if (accept(input, curr))
                keyRings.add(curr);
        }
        return keyRings;
    }

    /**
     * Extrait de toutes les collections les clés acceptées par {@link #accept(Object, Object)}
     */
    @Override
    public MultiValueMap<O, PGPSecretKeyRing> selectKeyRingsFromCollections(@NotNull MultiValueMap<O, PGPSecretKeyRingCollection> keyRingCollections) {
        // One set is put per collection under its input, empty sets included. An input without
        // collections gets nothing put.
        final MultiValueMap<O, PGPSecretKeyRing> keyRingsByInput = new MultiValueMap<>();
        for (O input : keyRingCollections.keySet()) {
            for (PGPSecretKeyRingCollection keyRingCollection : keyRingCollections.get(input))
                keyRingsByInput.put(input, selectKeyRingsFromCollection(input, keyRingCollection));
        }
        return keyRingsByInput;
    }
}
