/*
 * A subtype of Jid with no methods of its own.
 */
package xmpp.jid;

public interface DomainJid extends Jid {
}
