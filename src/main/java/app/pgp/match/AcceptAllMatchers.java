/*
 * Secret and public key ring filters whose accept returns true without reading either argument, so
 * every object and ring passes, nulls included.
 */
package app.pgp.match;

import org.bouncycastle.openpgp.PGPPublicKeyRing;
import org.bouncycastle.openpgp.PGPSecretKeyRing;

import selection.PublicKeyRingFilter;
import selection.SecretKeyRingFilter;

public class AcceptAllMatchers {

    public static class AcceptAllSecretMatcher<O> extends SecretKeyRingFilter<O> {

        @Override
        public boolean accept(O object, PGPSecretKeyRing key) {
            return true;
        }
    }

    public static class AcceptAllPublicMatcher<O> extends PublicKeyRingFilter<O> {

        @Override
        public boolean accept(O object, PGPPublicKeyRing key) {
            return true;
        }
    }
}
