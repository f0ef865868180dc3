package xmpp.jid;

/**
 * Combines Jid, LocalJid and DomainJid into one type, adding no methods.
 */
public interface EntityFullJid extends Jid, LocalJid, DomainJid {
}
