package app.jid;

import org.jxmpp.stringprep.XmppStringprepException;

/**
 * Results reached through JidStringprep can be cached by input string. An implementation whose
 * output changes between calls for the same input would therefore have its first answer reused.
 */
public interface StringprepPreparer {

    /**
     * Prepares the localpart.
     *
     * @param localpart the localpart to be prepped.
     * @return the prepped localpart.
     * @throws XmppStringprepException if some error happened while processing the localpart.
     */
    public String prepareLocalpart(String localpart) throws XmppStringprepException;

    /**
     * Prepares the resourcepart.
     *
     * @param resourcepart the resourcepart to be prepped.
     * @return the prepped resourcepart.
     * @throws XmppStringprepException if some error happened while processing the resourcepart.
     */
    public String prepareResourcepart(String resourcepart) throws XmppStringprepException;

    /**
     * Prepares the domainpart.
     *
     * @param domainpart the domainpart to be prepped.
     * @return the prepped domainpart.
     * @throws XmppStringprepException if some error happened while processing the domainpart.
     */
    public String prepareDomainpart(String domainpart) throws XmppStringprepException;
}
