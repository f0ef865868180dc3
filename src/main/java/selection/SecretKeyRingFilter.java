/*
 * Gives secret key rings the selection loop declared by KeyRingFilter and leaves accept to
 * subclasses. selectKeyRingsFromCollection walks one Bouncy Castle collection and keeps the rings
 * that accept approves, and selectKeyRingsFromCollections repeats this for every input key of a
 * MultiMap.
 */
package selection;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import org.bouncycastle.openpgp.PGPSecretKeyRing;
import org.bouncycastle.openpgp.PGPSecretKeyRingCollection;

import org.pgpainless.util.MultiMap;

public abstract class SecretKeyRingFilter<O> implements KeyRingFilter<PGPSecretKeyRing, PGPSecretKeyRingCollection, O> {

    /**
     * Extrait de la collection les clés acceptées par {@link #accept(Object, Object)}
     */
    @Override
    public Set<PGPSecretKeyRing> selectKeyRingsFromCollection(O input, @NotNull PGPSecretKeyRingCollection keyRingCollection) {
        // An empty collection, or one where accept rejects every ring, yields an empty set rather
        // than null.
        final Set<PGPSecretKeyRing> keyRings = new HashSet<>();
        final Iterator<PGPSecretKeyRing> iter = keyRingCollection.getKeyRings();
        while (iter.hasNext()) {
            final PGPSecretKeyRing curr = iter.next();
            // The same input is passed for every ring, so accept decides each ring against one
            // fixed condition.
            if (accept(input, curr))
                keyRings.add(curr);
        }
        return keyRings;
    }

    /**
     * Extrait de toutes les collections les clés acceptées par {@link #accept(Object, Object)}
     */
    @Override
    public MultiMap<O, PGPSecretKeyRing> selectKeyRingsFromCollections(@NotNull MultiMap<O, PGPSecretKeyRingCollection> keyRingCollections) {
        final MultiMap<O, PGPSecretKeyRing> keyRingsByInput = new MultiMap<>();
        for (O input : keyRingCollections.keySet()) {
            // Matches from every collection listed under an input are stored under that same
            // input, and an input with no collections adds nothing.
            for (PGPSecretKeyRingCollection keyRingCollection : keyRingCollections.get(input))
                keyRingsByInput.put(input, selectKeyRingsFromCollection(input, keyRingCollection));
        }
        return keyRingsByInput;
    }
}
