/*
 * Each label prefixes the name with an underscore and hyphenates it, so xmpps_server gives
 * _xmpps-server.
 */
package net.zalrorix.srv;

import org.minidns.dnslabel.DnsLabel;

public enum XmppService {
    xmpp_client,
    xmpp_server,
    xmpps_client,
    xmpps_server,
    ;

    public final DnsLabel dnsLabel;

    XmppService() {
        this.dnsLabel = DnsLabel.from("_" + name().replaceAll("_", "-"));
    }
}
