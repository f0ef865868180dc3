/*
 * Secret and public key filters that walk a key's user IDs and accept at the first one containing
 * the given string as a case-sensitive substring; a key with no user IDs is rejected.
 */
package app.pgp.match;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

import keyfilter.PublicKeyFilter;
import keyfilter.SecretKeyFilter;

import org.bouncycastle.openpgp.PGPPublicKey;
import org.bouncycastle.openpgp.PGPSecretKey;

public class ContainsUserIdMatchers {

    public static class ContainsSecretKeyMatcher extends SecretKeyFilter<String> {

        @Override
        public boolean accept(String object, @NotNull PGPSecretKey key) {

            final Iterator<String> userIds = key.getUserIDs();

            while (userIds.hasNext()) {
                // An empty string is contained in every string, so it accepts any key with at
                // least one user ID; a null string throws NullPointerException.
                if (userIds.next().contains(object)) {
                    return true;
                }
            }

            return false;
        }
    }

    public static class ContainsPublicKeyMatcher extends PublicKeyFilter<String> {

        @Override
        public boolean accept(String object, @NotNull PGPPublicKey key) {

            final Iterator<String> userIds = key.getUserIDs();

            while (userIds.hasNext()) {
                if (userIds.next().contains(object)) {
                    return true;
                }
            }

            return false;
        }
    }

}
