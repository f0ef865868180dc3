/*
 * Immutable pair of DNS labels, service then transport, stored as passed without any checks.
 */
package net.zalrorix.srv;

import org.minidns.dnslabel.DnsLabel;

public class SrvName {

    public final DnsLabel serviceLabel;
    public final DnsLabel transportLabel;

    public SrvName(DnsLabel serviceLabel, DnsLabel transportLabel) {
        this.serviceLabel = serviceLabel;
        this.transportLabel = transportLabel;
    }
}
