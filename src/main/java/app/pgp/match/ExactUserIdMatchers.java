/*
 * Ring filters that accept when a user ID on the ring's first public key, as returned by
 * getPublicKey, equals the given string exactly; user IDs on the ring's other keys are not
 * checked.
 */
package app.pgp.match;

import java.util.Iterator;

import org.bouncycastle.openpgp.PGPPublicKeyRing;
import org.bouncycastle.openpgp.PGPSecretKeyRing;

import selection.PublicKeyRingFilter;
import selection.SecretKeyRingFilter;

public class ExactUserIdMatchers {

    public static class ExactSecretRingMatcher extends SecretKeyRingFilter<String> {

        @Override
        public boolean accept(String object, PGPSecretKeyRing key) {

            final Iterator<String> userIds = key.getPublicKey().getUserIDs();

            while (userIds.hasNext()) {
                // equals is case-sensitive and untrimmed; a null object equals nothing, so it
                // yields false rather than throwing.
                if (userIds.next().equals(object)) {
                    return true;
                }
            }

            return false;
        }
    }

    public static class ExactPublicRingMatcher extends PublicKeyRingFilter<String> {
        @Override
        public boolean accept(String object, PGPPublicKeyRing key) {

            final Iterator<String> userIds = key.getPublicKey().getUserIDs();

            while (userIds.hasNext()) {
                if (userIds.next().equals(object)) {
                    return true;
                }
            }

            return false;
        }
    }

}
