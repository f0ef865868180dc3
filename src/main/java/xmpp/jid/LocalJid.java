/*
 * Extends Jid with a required localpart accessor, a resource text getter and a conversion to
 * EntityFullJid.
 */
package xmpp.jid;

import org.jxmpp.jid.parts.Localpart;

public interface LocalJid extends Jid {
  EntityFullJid asEntityFullJid();

  Localpart getLocalpartRequired();

  String getResourceText();

}
