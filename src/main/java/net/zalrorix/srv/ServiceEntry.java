/*
 * Pairs an XMPP service constant with a transport protocol; both listed entries use TCP, exposed
 * through two public final fields.
 */
package net.zalrorix.srv;

public enum ServiceEntry {
    xmpp_client(XmppService.xmpp_client, TransportProtocol.tcp),
    xmpp_server(XmppService.xmpp_server, TransportProtocol.tcp),
    ;
    public final XmppService service;
    public final TransportProtocol proto;

    ServiceEntry(XmppService service, TransportProtocol proto) {
        this.service = service;
        this.proto = proto;
    }
}
