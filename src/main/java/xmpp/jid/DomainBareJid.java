/*
 * Marks a Jid that is both a DomainHolder and a BareJid, adding no methods.
 */
package xmpp.jid;

public interface DomainBareJid extends Jid, DomainHolder, BareJid{
}
