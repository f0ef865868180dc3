/*
 * Combines Jid, DomainHolder and LocalJid into one type, adding no methods.
 */
package xmpp.jid;

public interface FullJid extends Jid, DomainHolder, LocalJid {
}
