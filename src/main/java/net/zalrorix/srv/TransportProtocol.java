/*
 * Each constant's DNS label is its name with a leading underscore, giving _tcp.
 */
package net.zalrorix.srv;

import org.minidns.dnslabel.DnsLabel;

public enum TransportProtocol {
    tcp,
    udp,
    ;

    public final DnsLabel dnsLabel;

    TransportProtocol() {
        dnsLabel = DnsLabel.from("_" + name());
    }
}
