/*
 * Extends Jid with one accessor that returns a Resourcepart value.
 */
package xmpp.jid;

import org.jxmpp.jid.parts.Resourcepart;

public interface DomainHolder extends Jid {
  Resourcepart getResourcepartValue();
}
