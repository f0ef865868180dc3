/*
 * User ID matchers for secret and public keys that wrap the given ID in angle brackets before the
 * parent's substring test, so the ID must appear bracketed within a user ID.
 */
package app.pgp.match;

import org.jetbrains.annotations.NotNull;

import org.bouncycastle.openpgp.PGPPublicKey;
import org.bouncycastle.openpgp.PGPSecretKey;

public class AngleBracketUserIdMatchers {

    public static class SecretKeyAngleMatcher extends ContainsUserIdMatchers.ContainsSecretKeyMatcher {

        @Override
        public boolean accept(final String userId, final PGPSecretKey key) {
            final String expanded;
            // The regex needs at least one character between the brackets: "a" becomes "<a>",
            // "<a>" stays, and "<>" becomes "<<>>"; a null ID throws NullPointerException.
            if (!userId.matches("^<.+>$")) {
                expanded = "<" + userId + ">";
            } else {
                expanded = userId;
            }
            return super.accept(expanded, key);
        }
    }

    public static class PublicKeyAngleMatcher extends ContainsUserIdMatchers.ContainsPublicKeyMatcher {

        @Override
        public boolean accept(@NotNull final String userId, @NotNull final PGPPublicKey key) {
            final String expanded;
            if (!userId.matches("^<.+>$")) {
                expanded = "<" + userId + ">";
            } else {
                expanded = userId;
            }
            return super.accept(expanded, key);
        }
    }
}
