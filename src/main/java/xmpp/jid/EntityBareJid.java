/*
 * Combines Jid, DomainJid and BareJid into one type, adding no methods.
 */
package xmpp.jid;

public interface EntityBareJid extends Jid, DomainJid, BareJid {
}
