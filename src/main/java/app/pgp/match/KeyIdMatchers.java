/*
 * Ring filters that accept only when the key ID of the ring's first public key is in the set
 * allowed for the given object. The allowed sets come from a MultiMap, passed in or built from a
 * map of sets, and an object with no set rejects every ring.
 */
package app.pgp.match;

import java.util.Map;
import java.util.Set;

import org.bouncycastle.openpgp.PGPPublicKeyRing;
import org.bouncycastle.openpgp.PGPSecretKeyRing;

import org.pgpainless.util.MultiMap;
import selection.PublicKeyRingFilter;
import selection.SecretKeyRingFilter;

public class KeyIdMatchers {

    public static class SecretKeyIdMatcher<O> extends SecretKeyRingFilter<O> {

        private final MultiMap<O, Long> keyIdsByUser;

        public SecretKeyIdMatcher(MultiMap<O, Long> allowedKeyIds) {
            // Keeps the passed MultiMap itself, so later changes to it change what is accepted.
            keyIdsByUser = allowedKeyIds;
        }

        public SecretKeyIdMatcher(Map<O, Set<Long>> allowedIdsById) {
            this(new MultiMap<>(allowedIdsById));
        }

        @Override
        public boolean accept(O object, PGPSecretKeyRing key) {

            final Set<Long> acceptKeyIds = keyIdsByUser.get(object);

            if (acceptKeyIds == null) {
                return false;
            } else {
                // getKeyID's long is boxed to Long for the lookup; with allowed set {42L}, a ring
                // whose first key ID is 42 is accepted.
                return acceptKeyIds.contains(key.getPublicKey().getKeyID());
            }
        }
    }

    public static class PublicKeyIdMatcher<O> extends PublicKeyRingFilter<O> {

        private final MultiMap<O, Long> keyIdsByUser;

        public PublicKeyIdMatcher(MultiMap<O, Long> allowedKeyIds) {
            keyIdsByUser = allowedKeyIds;
        }

        public PublicKeyIdMatcher(Map<O, Set<Long>> allowedIdsById) {
            this(new MultiMap<>(allowedIdsById));
        }

        @Override
        public boolean accept(O object, PGPPublicKeyRing key) {

            final Set<Long> acceptKeyIds = keyIdsByUser.get(object);

            if (acceptKeyIds == null) {
                return false;
            } else {
                return acceptKeyIds.contains(key.getPublicKey().getKeyID());
            }
        }
    }

}
