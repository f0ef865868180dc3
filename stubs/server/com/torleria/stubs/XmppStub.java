/*
 * Accepts any number of loopback connections and reads each on its own daemon thread. It requires
 * STARTTLS, then SASL PLAIN, then resource binding, in that order, and offers one feature per
 * stream for the step it has reached. Rooms keep no membership of their own: who may post and who
 * receives a message both come from ChatRoutes' subscribers. Each message is kept in the history
 * before it is relayed.
 */
package com.torleria.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.xmlpull.mxp1.MXParser;
import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * Stand-in for the chat SDK's XMPP server (stubs/): a small XMPP server on loopback in the tests' JVM.
 * It speaks the client stream (SASL PLAIN whose password is the visitor's JWT issued by {@link ChatRoutes},
 * resource binding, roster and ping answers) and the chat's rooms on the MUC domain: each conversation is a
 * room, its visitor subscribed to it; the subscriptions IQ ({@value #OBDEVIO}) lists them, and the room's
 * messages reach its subscribers as pubsub events of the node {@value #MESSAGES_NODE}. The operator's side is
 * played by the tests through {@link #operatorSends} and {@link #closeConversation}. Conversations and their
 * history are those of {@link ChatRoutes}' data. {@link #start} sets the SDK's XMPP settings (system
 * properties quavitro.xmppHost, quavitro.xmppPort, quavitro.mucDomain).
 */
public final class XmppStub {
    public static final String DOMAIN = "localhost";
    public static final String MUC_DOMAIN = "conference.localhost";
    public static final String OPERATOR = "operator";
    static final String OBDEVIO = "urn:xmpp:obdevio:0";
    static final String MESSAGES_NODE = "urn:xmpp:obdevio:nodes:messages";
    static final String SUBSCRIBERS_NODE = "urn:xmpp:obdevio:nodes:subscribers";
    private static final String EVENTS = "http://quavitro.com/protocol/events#";
    private static final String STREAMS = "http://etherx.jabber.org/streams";
    private static final String SASL = "urn:ietf:params:xml:ns:xmpp-sasl";
    private static final String TLS = "urn:ietf:params:xml:ns:xmpp-tls";
    /** The server's certificate for "localhost" and its key; the tests' JVM trusts it as its trust store (pom.xml). */
    private static final Path KEY_STORE = Paths.get("stubs/data/xmpp/localhost.p12").toAbsolutePath();
    private static final String KEY_STORE_PASSWORD = "xmpp-stub";

    private static XmppStub running;
    private final ServerSocket server;
    private final List<Session> sessions = new CopyOnWriteArrayList<>();
    /** The stanzas that the visitors sent to rooms, for the operator's side to read. */
    public final List<String> received = new CopyOnWriteArrayList<>();

    private XmppStub() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Session s = new Session(server.accept());
                    sessions.add(s);
                    Thread t = new Thread(s::run, "xmpp-stub");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "xmpp-stub-accept");
        accept.setDaemon(true);
        accept.start();
    }

    /** Starts the server once for this process and points the SDK's XMPP settings at it. */
    public static synchronized XmppStub start() {
        if (running == null) {
            try {
                running = new XmppStub();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("quavitro.xmppHost", server().getInetAddress().getHostAddress());
        System.setProperty("quavitro.xmppPort", String.valueOf(server().getLocalPort()));
        System.setProperty("quavitro.mucDomain", MUC_DOMAIN);
        return running;
    }

    private static ServerSocket server() {
        return running.server;
    }

    public static XmppStub running() {
        return running;
    }

    // region operator's side

    /**
     * The operator sends a message to the conversation's room: a body, extension elements (XML), or both.
     * The room relays it to its subscribers.
     */
    public void operatorSends(String conversationId, String body, String extensionsXml) {
        Element m = new Element("message", "jabber:client");
        m.attrs.put("id", UUID.randomUUID().toString());
        m.attrs.put("type", "groupchat");
        m.attrs.put("to", conversationId + "@" + MUC_DOMAIN);
        if (body != null) m.add(new Element("body", "jabber:client").text(body));
        if (extensionsXml != null) m.children.addAll(Element.parse(extensionsXml));
        keep(conversationId, OPERATOR, m);
        relay(conversationId, OPERATOR, m);
    }

    /** The operator closes the conversation: the room tells its subscribers, who leave it. */
    public void closeConversation(String conversationId) {
        operatorSends(conversationId, null, "<event xmlns='http://quavitro.com/protocol/events#conversation_closed'/>");
        routes().conversationClosed(conversationId);
    }

    /** Ends every client connection at once, as a network loss would. */
    public void dropConnections() {
        for (Session s : sessions) s.close();
    }

    /** Whether a visitor is connected, logged in. */
    public boolean isOnline(String vuid) {
        for (Session s : sessions) if (vuid.equals(s.vuid) && s.jid != null) return true;
        return false;
    }

    // endregion

    /** Called when a conversation starts: its visitor is subscribed to its room. */
    void subscribed(String vuid, String conversationId) {
        Element subscribe = new Element("subscribe", OBDEVIO);
        subscribe.attrs.put("jid", ChatRoutes.visitorJid(vuid));
        subscribe.attrs.put("nick", vuid);
        for (Session s : sessions) {
            if (vuid.equals(s.vuid) && s.jid != null) s.send(event(conversationId, s.jid, SUBSCRIBERS_NODE, subscribe));
        }
    }

    /** Keeps a room's message in its conversation's history: its body, and its event as the history's attachment. */
    private static void keep(String conversationId, String sender, Element message) {
        JsonArray attachments = new JsonArray();
        for (Object c : message.children) {
            JsonObject a = c instanceof Element && ((Element) c).ns.startsWith(EVENTS) ? attachment((Element) c) : null;
            if (a != null) attachments.add(a);
        }
        Element body = message.child("body");
        routes().messageSent(conversationId, sender, message.attrs.get("id"), body == null ? null : body.text(), attachments);
    }

    /** The attachment that the history gives for an event of the room, as the chat's protocol elements carry it. */
    private static JsonObject attachment(Element event) {
        switch (event.ns.substring(EVENTS.length())) {
            case "file_sent":
                return file(event.child("file"));
            case "card_sent":
                return card(event.child("card"));
            case "card_bundle_sent":
                return ChatRoutes.obj("__typename", "CardBundleAttachment", "optionalTitle", event.childText("title"),
                        "actionType", event.attrs.getOrDefault("actionType", "").endsWith("#select") ? "SELECT" : "LINK",
                        "cards", all(event, "card", XmppStub::card));
            case "link_sent": {
                Element link = event.child("link");
                return ChatRoutes.obj("__typename", "LinkAttachment", "url", link.childText("url"), "title", link.childText("name"));
            }
            case "offer_sent": {
                Element offer = event.child("offer");
                return ChatRoutes.obj("__typename", "OfferAttachment", "title", offer.childText("name"), "imageUrl", offer.childText("image"),
                        "url", offer.childText("url"), "description", offer.childText("description"));
            }
            case "product_offer_sent":
                return productOffer(event.child("product-offer"));
            case "product_offer_bundle_sent":
                return ChatRoutes.obj("__typename", "ProductOfferBundleAttachment", "productOffers", all(event, "product-offer", XmppStub::productOffer));
            case "quick_replies_sent": {
                Element menu = event.child("quick_replies");
                return ChatRoutes.obj("__typename", "QuickReplyMenuAttachment", "message", menu.childText("message"),
                        "choices", all(menu, "choice", c -> new JsonPrimitive(c.text())));
            }
            default:
                return null;
        }
    }

    private static JsonObject file(Element file) {
        return ChatRoutes.obj("__typename", "FileAttachment", "fileName", file.childText("filename"), "mimeType", file.childText("mime-type"), "url", file.childText("url"));
    }

    private static JsonObject card(Element card) {
        return ChatRoutes.obj("__typename", "CardAttachment", "image", image(card), "optionalTitle", card.childText("title"),
                "optionalText", card.childText("text"), "style", card.childText("style"), "actions", actions(card));
    }

    private static JsonObject productOffer(Element offer) {
        Element availability = offer.child("availability");
        return ChatRoutes.obj("__typename", "ProductOfferAttachment", "image", image(offer), "title", offer.childText("name"),
                "priceText", offer.childText("price"), "offerPriceText", offer.childText("offer-price"), "optionalDescription", offer.childText("description"),
                "isAvailable", availability != null && "available".equals(availability.attrs.get("status")), "actions", actions(offer));
    }

    private static JsonObject image(Element parent) {
        Element image = parent.child("image");
        return image == null ? null : ChatRoutes.obj("__typename", "ConversationMessageAttachmentImageLink",
                "url", image.childText("url"), "description", image.childText("description"));
    }

    private static JsonArray actions(Element parent) {
        Element actions = parent.child("actions");
        return actions == null ? new JsonArray() : all(actions, "action", a -> a.ns.endsWith("#link")
                ? ChatRoutes.obj("__typename", "ConversationMessageAttachmentLinkAction", "url", a.childText("url"), "title", a.childText("title"))
                : ChatRoutes.obj("__typename", "ConversationMessageAttachmentSelectAction", "title", a.childText("title")));
    }

    /** Each child of that name, as the history gives it. */
    private static JsonArray all(Element parent, String name, Function<Element, JsonElement> each) {
        JsonArray list = new JsonArray();
        for (Object c : parent.children) if (c instanceof Element && ((Element) c).name.equals(name)) list.add(each.apply((Element) c));
        return list;
    }

    private static ChatRoutes routes() {
        return ChatRoutes.registered();
    }

    /** Hands a room's message, sent by the given nick, to each subscriber as a pubsub event. */
    private void relay(String conversationId, String nick, Element message) {
        String room = conversationId + "@" + MUC_DOMAIN;
        message.attrs.put("from", room + "/" + nick);
        message.attrs.put("to", room);
        for (String vuid : routes().subscribers(conversationId)) {
            for (Session s : sessions) {
                if (vuid.equals(s.vuid) && s.jid != null) s.send(event(conversationId, s.jid, MESSAGES_NODE, message));
            }
        }
    }

    private static String event(String conversationId, String to, String node, Element payload) {
        Element item = new Element("item", "http://jabber.org/protocol/pubsub#event").add(payload);
        item.attrs.put("id", UUID.randomUUID().toString());
        Element items = new Element("items", item.ns).add(item);
        items.attrs.put("node", node);
        Element m = new Element("message", "jabber:client").add(new Element("event", item.ns).add(items));
        m.attrs.put("from", conversationId + "@" + MUC_DOMAIN);
        m.attrs.put("to", to);
        m.attrs.put("id", UUID.randomUUID().toString());
        return m.toXml("jabber:client");
    }

    /** One client connection. */
    private final class Session {
        private Socket socket;
        private OutputStream out;
        private boolean secured;
        private String user;
        private String vuid;
        private volatile String jid;

        Session(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        void run() {
            try {
                boolean reading = true;
                while (reading) {
                    XmlPullParser p = new MXParser();
                    p.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
                    p.setInput(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                    reading = false;
                    while (true) {
                        int event = p.next();
                        if (event == XmlPullParser.END_DOCUMENT) break;
                        if (event == XmlPullParser.END_TAG && "stream".equals(p.getName())) {
                            send("</stream:stream>");
                            break;
                        }
                        if (event != XmlPullParser.START_TAG) continue;
                        // A restarted stream (after SASL) opens inside the first one.
                        if ("stream".equals(p.getName()) && STREAMS.equals(p.getNamespace())) {
                            openStream();
                        } else if ("starttls".equals(p.getName())) {
                            // The client's next bytes are the TLS handshake: the stream goes on over TLS.
                            send("<proceed xmlns='" + TLS + "'/>");
                            startTls();
                            reading = true;
                            break;
                        } else {
                            handle(Element.read(p));
                        }
                    }
                }
            } catch (Exception e) {
                // The connection ended.
            }
            close();
        }

        private void startTls() throws Exception {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(KEY_STORE)) {
                keys.load(in, KEY_STORE_PASSWORD.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, KEY_STORE_PASSWORD.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            SSLSocket tls = (SSLSocket) context.getSocketFactory().createSocket(socket, null, socket.getPort(), true);
            tls.setUseClientMode(false);
            tls.startHandshake();
            socket = tls;
            out = tls.getOutputStream();
            secured = true;
        }

        private void openStream() {
            String features = !secured ? "<starttls xmlns='" + TLS + "'><required/></starttls>"
                    : user == null
                    ? "<mechanisms xmlns='" + SASL + "'><mechanism>PLAIN</mechanism></mechanisms>"
                    : "<bind xmlns='urn:ietf:params:xml:ns:xmpp-bind'/>";
            send("<stream:stream xmlns='jabber:client' xmlns:stream='" + STREAMS + "' from='" + DOMAIN + "' id='"
                    + UUID.randomUUID() + "' version='1.0' xml:lang='en'><stream:features>" + features + "</stream:features>");
        }

        private void handle(Element e) {
            switch (e.name) {
                case "auth":
                    // Text that is not Base64 throws here, and run's catch ends the connection,
                    // whereas an XMPP server answers such text with an incorrect-encoding failure.
                    String[] plain = new String(Base64.getDecoder().decode(e.text().trim()), StandardCharsets.UTF_8).split("\0");
                    String login = plain.length == 3 ? plain[1] : null;
                    String visitor = login == null ? null : routes().visitorOfToken(plain[2]);
                    if (visitor != null && login.equals(ChatRoutes.visitorJid(visitor).split("@")[0])) {
                        user = login;
                        vuid = visitor;
                        send("<success xmlns='" + SASL + "'/>");
                    } else {
                        send("<failure xmlns='" + SASL + "'><not-authorized/></failure>");
                    }
                    break;
                case "iq":
                    iq(e);
                    break;
                case "message":
                    String to = e.attrs.getOrDefault("to", "");
                    // Only groupchat messages to a room are handled. A chat message to another
                    // JID, a message from an unsubscribed visitor and any presence stanza are all
                    // dropped without an error, whereas an XMPP server would route the chat
                    // message.
                    if ("groupchat".equals(e.attrs.get("type")) && to.endsWith("@" + MUC_DOMAIN) && vuid != null) {
                        String conversationId = to.substring(0, to.indexOf('@'));
                        if (routes().subscribers(conversationId).contains(vuid)) {
                            received.add(e.toXml("jabber:client"));
                            keep(conversationId, vuid, e);
                            relay(conversationId, vuid, e);
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        private void iq(Element iq) {
            String type = iq.attrs.get("type");
            if (!"get".equals(type) && !"set".equals(type)) return;
            Element query = iq.children.isEmpty() ? null : (Element) iq.children.get(0);
            String id = iq.attrs.get("id");
            String from = iq.attrs.getOrDefault("to", DOMAIN);
            String answer = null;
            if (query != null && "bind".equals(query.name) && user != null) {
                Element resource = query.child("resource");
                // With no resource requested, the visitor's id becomes the resource, whereas an
                // XMPP server makes one up itself; a resource already bound by another session is
                // not refused.
                jid = user + "@" + DOMAIN + "/" + (resource != null ? resource.text() : vuid);
                answer = "<bind xmlns='urn:ietf:params:xml:ns:xmpp-bind'><jid>" + jid + "</jid></bind>";
            } else if (query != null && jid != null && "jabber:iq:roster".equals(query.ns)) {
                // The roster is always empty, whatever the account.
                answer = "<query xmlns='jabber:iq:roster'/>";
            } else if (query != null && jid != null && ("urn:xmpp:ping".equals(query.ns) || "session".equals(query.name))) {
                answer = "";
            } else if (query != null && jid != null && OBDEVIO.equals(query.ns) && "subscriptions".equals(query.name)) {
                StringBuilder subs = new StringBuilder("<subscriptions xmlns='" + OBDEVIO + "'>");
                for (String conversationId : routes().conversationsOf(vuid)) {
                    subs.append("<subscription jid='").append(conversationId).append('@').append(MUC_DOMAIN)
                            .append("' nick='").append(vuid).append("'><event node='").append(MESSAGES_NODE)
                            .append("'/><event node='").append(SUBSCRIBERS_NODE).append("'/></subscription>");
                }
                answer = subs.append("</subscriptions>").toString();
            }
            if (answer != null) {
                send("<iq type='result' id='" + id + "' from='" + from + "'" + (jid != null ? " to='" + jid + "'" : "") + ">" + answer + "</iq>");
            } else {
                send("<iq type='error' id='" + id + "' from='" + from + "'><error type='cancel'>"
                        + "<service-unavailable xmlns='urn:ietf:params:xml:ns:xmpp-stanzas'/></error></iq>");
            }
        }

        synchronized void send(String xml) {
            try {
                out.write(xml.getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            jid = null;
            sessions.remove(this);
            try {
                socket.close();
            } catch (IOException ignored) {
                // Already closed.
            }
        }
    }

    /** An XML element read from a stream, and written back out. */
    private static final class Element {
        final String name;
        final String ns;
        final Map<String, String> attrs = new LinkedHashMap<>();
        final List<Object> children = new ArrayList<>();

        Element(String name, String ns) {
            this.name = name;
            this.ns = ns;
        }

        Element add(Element child) {
            children.add(child);
            return this;
        }

        Element text(String text) {
            children.add(text);
            return this;
        }

        Element child(String name) {
            for (Object c : children) if (c instanceof Element && ((Element) c).name.equals(name)) return (Element) c;
            return null;
        }

        String text() {
            StringBuilder b = new StringBuilder();
            for (Object c : children) if (c instanceof String) b.append(c);
            return b.toString();
        }

        /** The text of the first child of that name, or empty, as the app's parsers read it. */
        String childText(String name) {
            Element c = child(name);
            return c == null ? "" : c.text();
        }

        /** The elements (and texts) of an XML fragment. */
        static List<Object> parse(String xml) {
            try {
                XmlPullParser p = new MXParser();
                p.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
                p.setInput(new StringReader("<fragment>" + xml + "</fragment>"));
                p.next();
                return read(p).children;
            } catch (Exception e) {
                throw new IllegalArgumentException(e);
            }
        }

        /** Reads the element whose start tag the parser is at, up to its end tag. */
        static Element read(XmlPullParser p) throws Exception {
            Element e = new Element(p.getName(), p.getNamespace());
            for (int i = 0; i < p.getAttributeCount(); i++) {
                String prefix = p.getAttributePrefix(i);
                e.attrs.put(prefix == null || prefix.isEmpty() ? p.getAttributeName(i) : prefix + ":" + p.getAttributeName(i), p.getAttributeValue(i));
            }
            while (true) {
                int event = p.next();
                if (event == XmlPullParser.END_TAG) return e;
                if (event == XmlPullParser.START_TAG) e.children.add(read(p));
                else if (event == XmlPullParser.TEXT) e.children.add(p.getText());
            }
        }

        String toXml(String parentNs) {
            StringBuilder b = new StringBuilder("<").append(name);
            if (!ns.equals(parentNs)) b.append(" xmlns='").append(escape(ns)).append('\'');
            for (Map.Entry<String, String> a : attrs.entrySet()) b.append(' ').append(a.getKey()).append("='").append(escape(a.getValue())).append('\'');
            if (children.isEmpty()) return b.append("/>").toString();
            b.append('>');
            for (Object c : children) {
                if (c instanceof Element) b.append(((Element) c).toXml(ns));
                else b.append(escape((String) c));
            }
            return b.append("</").append(name).append('>').toString();
        }

        private static String escape(String s) {
            return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&apos;").replace("\"", "&quot;");
        }
    }
}
