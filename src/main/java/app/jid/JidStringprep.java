/*
 * Prepares the localpart, domainpart and resourcepart of an XMPP address through the preparer held
 * by a jxmpp context, memoising results in three static LRU caches. Each two-argument method
 * rejects null or empty input first, then, when the context's c() returns true, answers from the
 * matching cache, and otherwise calls the preparer and stores its result. The one-argument
 * overloads pass the context returned by JxmppContext.b(). The caches are shared by every context
 * and keyed by the raw input string alone.
 */
package app.jid;

import org.jxmpp.stringprep.XmppStringprepException;
import org.jxmpp.util.cache.Cache;
import org.jxmpp.util.cache.LruCache;

public class JidStringprep {

    /**
     * Keys are unprepared input and values are prepared output, one cache per address part.
     */
    private static final Cache<String, String> localpartCache;
    private static final Cache<String, String> domainpartCache;
    private static final Cache<String, String> resourcepartCache;

    static {
        // Set up the simple stringprep implementation before the caches are created.
        org.jxmpp.stringprep.simple.SimpleXmppStringprep.h();

        // Each cache holds 100 entries until setCacheSize resizes all three at once.
        localpartCache = new LruCache<>(100);
        domainpartCache = new LruCache<>(100);
        resourcepartCache = new LruCache<>(100);
    }

    public static String prepareDomainpart(String domainpart) throws XmppStringprepException {
        return prepareDomainpart(domainpart, org.jxmpp.JxmppContext.b());
    }

    public static String prepareDomainpart(String domainpart, org.jxmpp.JxmppContext jxmppConfig) throws XmppStringprepException {
        // Runs before any lookup, so a null key never reaches the cache and bad input fails
        // whether caching is on or off.
        checkNotEmpty(domainpart, org.jxmpp.XmppAddressParttype.domainpart);
        if (jxmppConfig.c()) {
            String res = domainpartCache.lookup(domainpart);
            // A miss yields null, which falls through to the preparer.
            if (res != null) {
                return res;
            }
        }
        // If the preparer throws, the exception propagates and nothing is cached; with caching on,
        // a repeated input is answered above without reaching this line.
        String res = jxmppConfig.b.prepareDomainpart(domainpart);
        if (jxmppConfig.c()) {
            domainpartCache.put(domainpart, res);
        }
        return res;
    }

    public static String prepareLocalpart(String localpart) throws XmppStringprepException {
        return prepareLocalpart(localpart,org.jxmpp.JxmppContext.b());
    }

    /**
     * Same check, lookup, prepare and store sequence as the domainpart variant, against
     * localpartCache.
     */
    public static String prepareLocalpart(String localpart, org.jxmpp.JxmppContext jxmppConfig) throws XmppStringprepException {
        checkNotEmpty(localpart, org.jxmpp.XmppAddressParttype.localpart);
        if (jxmppConfig.c()) {
            String res = localpartCache.lookup(localpart);
            if (res != null) {
                return res;
            }
        }
        String res = jxmppConfig.b.prepareLocalpart(localpart);
        if (jxmppConfig.c()) {
            localpartCache.put(localpart, res);
        }
        return res;
    }

    public static String prepareResourcepart(String resourcepart) throws XmppStringprepException {
        return prepareResourcepart(resourcepart, org.jxmpp.JxmppContext.b());
    }

    public static String prepareResourcepart(String resourcepart, org.jxmpp.JxmppContext jxmppConfig) throws XmppStringprepException {
        checkNotEmpty(resourcepart, org.jxmpp.XmppAddressParttype.resourcepart);
        if (jxmppConfig.c()) {
            String res = resourcepartCache.lookup(resourcepart);
            if (res != null) {
                return res;
            }
        }
        String res = jxmppConfig.b.prepareResourcepart(resourcepart);
        if (jxmppConfig.c()) {
            resourcepartCache.put(resourcepart, res);
        }
        return res;
    }

    /**
     * Set the cache size of all three caches (localpart, domainpart and resourcepart) at once.
     *
     * @param newCacheSize the new cache size
     * @see Cache#setMaxCacheSize(int)
     */
    public static void setCacheSize(int newCacheSize) {
        localpartCache.setMaxCacheSize(newCacheSize);
        domainpartCache.setMaxCacheSize(newCacheSize);
        resourcepartCache.setMaxCacheSize(newCacheSize);
    }

    /**
     * Set a custom preparer.
     *
     * @param preparer the preparer to be used.
     * @deprecated Use {@link org.jxmpp.JxmppContext#setDefaultXmppStringprep(StringprepPreparer)} instead.
     */
    @Deprecated
    public static void setPreparer(StringprepPreparer preparer) {
        // The caches are not cleared here, so entries made with the earlier preparer stay until
        // evicted.
        org.jxmpp.JxmppContext.setDefaultXmppStringprep(preparer);
    }

    /**
     * Null is tested first so isEmpty is never called on it; for example, an empty domainpart
     * throws with the part's string form followed by " can't be the empty string".
     */
    private static void checkNotEmpty(String string, org.jxmpp.XmppAddressParttype part) throws XmppStringprepException {
        if (string == null) {
            throw new XmppStringprepException(string, part + " can't be null");
        }

        if (string.isEmpty()) {
            throw new XmppStringprepException(string, part + " can't be the empty string");
        }
    }

}
