/*
 * Exact ring matchers for XMPP-style user IDs: the given string is prefixed with "xmpp:" unless it
 * already has that prefix plus at least one character, then must equal a user ID on the ring's
 * first key.
 */
package app.pgp.match;

import org.bouncycastle.openpgp.PGPPublicKeyRing;
import org.bouncycastle.openpgp.PGPSecretKeyRing;

public class XmppMatchers {

    public static class XmppSecretMatcher extends ExactUserIdMatchers.ExactSecretRingMatcher {
        @Override
        public boolean accept(String object, PGPSecretKeyRing key) {

            final String shouldStartWith = "xmpp:";
            final String expanded;
            // The pattern needs a character after the prefix: "a" becomes "xmpp:a", "xmpp:a"
            // stays, and a bare "xmpp:" becomes "xmpp:xmpp:".
            if (!object.matches("^" + shouldStartWith + ".+$")) {
                expanded = shouldStartWith + object;
            } else {
                expanded = object;
            }

            return super.accept(expanded, key);
        }
    }

    public static class XmppPublicMatcher extends ExactUserIdMatchers.ExactPublicRingMatcher {
        @Override
        public boolean accept(String object, PGPPublicKeyRing key) {

            final String shouldStartWith = "xmpp:";
            final String expanded;
            if (!object.matches("^" + shouldStartWith + ".+$")) {
                expanded = shouldStartWith + object;
            } else {
                expanded = object;
            }

            return super.accept(expanded, key);
        }
    }

}
