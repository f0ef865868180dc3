package idn;

import java.net.IDN;

/**
 * Default converter, backed by java.net.IDN.
 */
public class JavaIdnConverter implements IdnConverter {

    @Override
    public String toUnicode(String ace) {
        // IDN.toUnicode does not throw; labels it cannot convert come back unchanged.
        return IDN.toUnicode(ace);
    }

    @Override
    public String toAscii(String unicode) {
        // the special name is passed through unchanged instead of going through IDN
        if (org.minidns.dnsname.DnsName.ROOT.ace.equals(unicode)) {
            return org.minidns.dnsname.DnsName.ROOT.ace;
        }
        // IDN.toASCII throws IllegalArgumentException when the input breaks IDNA rules.
        return IDN.toASCII(unicode);
    }

}
