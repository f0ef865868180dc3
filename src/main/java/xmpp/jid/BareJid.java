package xmpp.jid;

/**
 * An XMPP address without a resource part.
 */
public interface BareJid extends Jid {
}
