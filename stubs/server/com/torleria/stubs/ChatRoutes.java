package com.torleria.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the chat SDK's servers (stubs/): its GraphQL API at /graphql, the upload storage
 * (PUT to the write URL, GET from the read URL), the satisfaction grades (POST conversations/grade)
 * and the GELF log endpoint, all on the REST stand-in's loopback server. The projects, targeting
 * rules and proactive messages come from stubs/data/rest/chat.json; visitors, their conversations,
 * consents, push tokens, custom data, uploads and grades are kept as the calls make them.
 * {@link #start} starts it and points the SDK's endpoint setting (system property quavitro.baseUrl) at it.
 */
public final class ChatRoutes implements RestStub.Routes {
    public static final String ENDPOINT_PROPERTY = "quavitro.baseUrl";
    private static final byte[] SECRET = "chat-stub-signing-key".getBytes(StandardCharsets.UTF_8);

    private static ChatRoutes registered;
    private RestStub stub;

    /** Starts the REST stand-in and points the chat SDK's endpoint at it. */
    public static ChatRoutes start() {
        RestStub rest = RestStub.start();
        System.setProperty(ENDPOINT_PROPERTY, rest.baseUrl());
        return registered;
    }

    @Override
    public void register(RestStub stub) {
        this.stub = stub;
        registered = this;
        XmppStub.start();
        stub.route("POST", "/graphql", this::graphql);
        stub.route("PUT", "/uploads/([\\w-]+)", r -> {
            JsonObject upload = new JsonObject();
            upload.addProperty("contentType", r.header("Content-Type"));
            upload.addProperty("body", Base64.getEncoder().encodeToString(r.bytes));
            chat("uploads").add(r.match.group(1), upload);
            return new RestStub.Response(200, "", "text/plain");
        });
        stub.route("GET", "/uploads/([\\w-]+)", r -> {
            JsonElement upload = chat("uploads").get(r.match.group(1));
            if (upload == null) return new RestStub.Response(404, "", "text/plain");
            JsonObject u = upload.getAsJsonObject();
            return RestStub.Response.binary(Base64.getDecoder().decode(u.get("body").getAsString()), u.get("contentType").getAsString());
        });
        stub.route("POST", "/conversations/grade", r -> {
            JsonObject grade = r.json();
            String conversationId = grade.get("conversationId").getAsString();
            if (!conversationExists(conversationId)) return RestStub.Response.json(404, error("Unknown conversation"));
            grade.addProperty("platform", r.param("platform"));
            chatArray("grades").add(grade);
            return RestStub.Response.ok(new JsonObject());
        });
        // The web pages that the chat's links point at, with the meta tags a link preview reads.
        stub.route("GET", "/pages/([\\w-]+)", r -> {
            JsonElement page = stub.data.getAsJsonObject("chat").getAsJsonObject("pages").get(r.match.group(1));
            if (page == null) return new RestStub.Response(404, "", "text/html");
            JsonObject p = page.getAsJsonObject();
            return new RestStub.Response(200, "<html><head><title>" + p.get("title").getAsString() + "</title>"
                    + "<meta property=\"og:title\" content=\"" + p.get("title").getAsString() + "\">"
                    + "<meta property=\"og:description\" content=\"" + p.get("description").getAsString() + "\">"
                    + "<meta property=\"og:image\" content=\"" + stub.baseUrl() + p.get("image").getAsString() + "\">"
                    + "</head><body></body></html>", "text/html");
        });
        stub.route("POST", "/gelf", r -> {
            chatArray("logs").add(r.json());
            return new RestStub.Response(202, "", "text/plain");
        });
    }

    private JsonObject chat(String key) {
        JsonObject chat = stub.data.getAsJsonObject("chat");
        if (!chat.has(key)) chat.add(key, new JsonObject());
        return chat.getAsJsonObject(key);
    }

    private JsonArray chatArray(String key) {
        JsonObject chat = stub.data.getAsJsonObject("chat");
        if (!chat.has(key)) chat.add(key, new JsonArray());
        return chat.getAsJsonArray(key);
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        JsonArray errors = new JsonArray();
        JsonObject e = new JsonObject();
        e.addProperty("message", message);
        errors.add(e);
        o.add("errors", errors);
        return o;
    }

    private static JsonObject data(String field, JsonElement value) {
        JsonObject d = new JsonObject();
        d.add(field, value);
        JsonObject o = new JsonObject();
        o.add("data", d);
        return o;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v == null) o.add((String) kv[i], JsonNull.INSTANCE);
            else if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else o.addProperty((String) kv[i], v.toString());
        }
        return o;
    }

    // region GraphQL

    private RestStub.Response graphql(RestStub.Request r) throws Exception {
        JsonObject request = r.json();
        // A GraphQL server runs the query document and answers only the fields it selects. This
        // stub ignores the query text and picks a fixed reply shape by operationName alone. A
        // request without operationName throws here, although GraphQL lets a document with a
        // single operation omit it.
        String operation = request.get("operationName").getAsString();
        JsonObject variables = request.has("variables") && request.get("variables").isJsonObject()
                ? request.getAsJsonObject("variables") : new JsonObject();
        switch (operation) {
            case "authenticateAnonymousVisitor":
                return authenticate(variables, null, "visitorAuthenticateAnonymously");
            case "authenticateSimpleVisitor":
                return authenticate(variables, "user:" + variables.get("userId").getAsString(), "visitorAuthenticateFromCustomerUserId");
            case "authenticateSecuredVisitor":
                return authenticate(variables, "credentials:" + variables.get("jwe").getAsString(), "visitorAuthenticateFromCredentials");
            default:
                break;
        }
        JsonObject visitor = visitor(r);
        if (visitor == null) return RestStub.Response.json(401, error("Invalid visitor token"));
        switch (operation) {
            case "createChatConversation": {
                // A rule that is no longer available takes no new conversation.
                JsonElement rule = chat("targetingRules").get(variables.get("targetingRuleId").getAsString());
                if (!visitor.has("conversationId") && rule != null && !rule.getAsJsonObject().get("available").getAsBoolean()) {
                    return RestStub.Response.ok(error("Targeting rule not available"));
                }
                if (!visitor.has("conversationId")) visitor.add("targetingRuleId", variables.get("targetingRuleId"));
                return RestStub.Response.ok(data("conversationCreate", obj("conversation", obj("id", createConversation(visitor, "CHAT")))));
            }
            case "createVideoConversation": {
                JsonObject d = new JsonObject();
                d.add("conversationCreate", obj("conversation", obj("id", createConversation(visitor, "VIDEO"))));
                d.add("visitorVideoToken", obj("visitorVideoToken", videoToken(visitor)));
                JsonObject o = new JsonObject();
                o.add("data", d);
                return RestStub.Response.ok(o);
            }
            case "getVideoConversationCredentials":
                return RestStub.Response.ok(data("visitorVideoToken", obj("visitorVideoToken", videoToken(visitor))));
            case "ongoingConversation": {
                JsonElement ongoing = JsonNull.INSTANCE;
                if (visitor.has("conversationId")) {
                    ongoing = obj("__typename", "Conversation", "id", visitor.get("conversationId").getAsString(),
                            "channel", visitor.get("channel").getAsString());
                }
                return RestStub.Response.ok(data("conversationsVisitorMessages", obj("ongoingConversation", ongoing)));
            }
            case "getGDPRConsent":
                return RestStub.Response.ok(data("sdkVisitorConsent", obj("consent", visitor.has("consent") && visitor.get("consent").getAsBoolean())));
            case "sendGDRPConsent":
                visitor.addProperty("consent", variables.get("consent").getAsBoolean());
                return RestStub.Response.ok(data("sdkVisitorConsentSet", obj("consent", visitor.get("consent").getAsBoolean())));
            case "getProjectSettings": {
                JsonElement project = stub.data.getAsJsonObject("chat").getAsJsonObject("projects").get(variables.get("projectId").getAsString());
                if (project == null) return RestStub.Response.ok(data("project", JsonNull.INSTANCE));
                return RestStub.Response.ok(data("project", obj("settings", obj("isSatisfactionSurveyEnabled",
                        project.getAsJsonObject().get("isSatisfactionSurveyEnabled").getAsBoolean()))));
            }
            case "getUploadUrls": {
                String id = UUID.randomUUID().toString();
                String url = stub.baseUrl() + "uploads/" + id;
                return RestStub.Response.ok(data("sdkUploadUrls", obj("writeUrl", url, "readUrl", url)));
            }
            case "triggerTargetingRule": {
                JsonElement rule = stub.data.getAsJsonObject("chat").getAsJsonObject("targetingRules").get(variables.get("targetingRuleId").getAsString());
                boolean available = rule != null && rule.getAsJsonObject().get("available").getAsBoolean() && !visitor.has("conversationId");
                return RestStub.Response.ok(data("targetingRuleTrigger", obj("targetingRule",
                        available ? obj("id", variables.get("targetingRuleId").getAsString()) : null)));
            }
            case "visitorMessages":
            case "visitorMessagesFromTargetingRule":
                return RestStub.Response.ok(data("conversationsVisitorMessages", messages(visitor, variables)));
            case "registerPushToken":
                visitor.addProperty("pushToken", variables.get("pushToken").getAsString());
                visitor.addProperty("pushEnabled", true);
                return RestStub.Response.ok(data("sdkMobilePushTokenRegister", obj("appId", "torleria", "externalId",
                        visitor.get("vuid").getAsString(), "pushToken", variables.get("pushToken").getAsString())));
            case "enablePushToken":
            case "disablePushToken": {
                boolean enable = operation.startsWith("enable");
                if (!variables.get("pushToken").getAsString().equals(visitor.has("pushToken") ? visitor.get("pushToken").getAsString() : null)) {
                    return RestStub.Response.ok(error("Unknown push token"));
                }
                visitor.addProperty("pushEnabled", enable);
                return RestStub.Response.ok(data(enable ? "sdkMobilePushTokenEnable" : "sdkMobilePushTokenDisable", obj("appId", "torleria")));
            }
            case "sendVisitorCustomData": {
                String conversationId = variables.get("conversationId").getAsString();
                if (!conversationId.equals(visitor.has("conversationId") ? visitor.get("conversationId").getAsString() : null)) {
                    return RestStub.Response.ok(error("No such conversation for the visitor"));
                }
                JsonObject stored = visitor.has("customData") ? visitor.getAsJsonObject("customData") : new JsonObject();
                JsonArray entries = new JsonArray();
                for (JsonElement e : variables.getAsJsonArray("customData")) {
                    JsonObject entry = e.getAsJsonObject();
                    stored.add(entry.get("key").getAsString(), entry);
                }
                visitor.add("customData", stored);
                for (String key : stored.keySet()) {
                    JsonObject entry = stored.getAsJsonObject(key);
                    if (entry.has("intValue")) entries.add(obj("__typename", "VisitorConversationCustomDataEntryInt", "key", key, "intValue", entry.get("intValue").getAsInt()));
                    else entries.add(obj("__typename", "VisitorConversationCustomDataEntryString", "key", key, "stringValue", entry.get("stringValue").getAsString()));
                }
                return RestStub.Response.ok(data("visitorConversationCustomDataSet", obj("id", UUID.nameUUIDFromBytes(conversationId.getBytes(StandardCharsets.UTF_8)).toString(),
                        "conversationId", conversationId, "customData", entries)));
            }
            case "registerConcludedTransaction": {
                JsonObject input = variables.getAsJsonObject("input");
                chatArray("transactions").add(input);
                return RestStub.Response.ok(data("sdkTransactionConcludedRegister", obj("externalTransactionId", input.get("externalTransactionId").getAsString())));
            }
            default:
                return RestStub.Response.ok(error("Unknown operation " + operation));
        }
    }

    private RestStub.Response authenticate(JsonObject variables, String identity, String field) throws Exception {
        String projectId = variables.get("projectId").getAsString();
        if (!stub.data.getAsJsonObject("chat").getAsJsonObject("projects").has(projectId)) {
            return RestStub.Response.ok(error("Unknown project " + projectId));
        }
        JsonObject visitors = chat("visitors");
        String vuid = null;
        if (identity != null) {
            for (String key : visitors.keySet()) {
                if (identity.equals(visitors.getAsJsonObject(key).get("identity").getAsString())) vuid = key;
            }
        } else if (variables.has("vuid") && !variables.get("vuid").isJsonNull() && visitors.has(variables.get("vuid").getAsString())) {
            vuid = variables.get("vuid").getAsString();
        }
        if (vuid == null) {
            vuid = UUID.randomUUID().toString();
            visitors.add(vuid, obj("vuid", vuid, "identity", identity == null ? "anonymous:" + vuid : identity, "projectId", projectId));
        }
        JsonObject visitor = visitors.getAsJsonObject(vuid);
        return RestStub.Response.ok(data(field, obj("visitorSessionToken", obj("accessToken", jwt(visitor)))));
    }

    /** The visitor's JWT: its id, its XMPP address (whose password this token is) and project. */
    private String jwt(JsonObject visitor) throws Exception {
        String vuid = visitor.get("vuid").getAsString();
        long now = System.currentTimeMillis() / 1000;
        JsonObject payload = obj("https://quavitro.com/vuid", vuid,
                "https://quavitro.com/visitorProfileId", vuid,
                "https://quavitro.com/jid", visitorJid(vuid),
                "https://quavitro.com/websiteId", Integer.parseInt(visitor.get("projectId").getAsString()),
                "iss", "chat-stub", "iat", now, "exp", now + 3600);
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String unsigned = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + b64.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(SECRET, "HmacSHA256"));
        return unsigned + "." + b64.encodeToString(mac.doFinal(unsigned.getBytes(StandardCharsets.UTF_8)));
    }

    /** The visitor's XMPP address, which its JWT names. */
    static String visitorJid(String vuid) {
        return "visitor-" + vuid + "@" + XmppStub.DOMAIN + "/" + vuid;
    }

    static ChatRoutes registered() {
        return registered;
    }

    /** The visitor whose valid JWT the request carries, or null. */
    private JsonObject visitor(RestStub.Request r) throws Exception {
        String h = r.header("Authorization");
        if (h == null || !h.startsWith("Bearer ")) return null;
        String vuid = visitorOfToken(h.substring(7).trim());
        return vuid == null ? null : chat("visitors").getAsJsonObject(vuid);
    }

    /** The id of the visitor (one the server knows) whose valid, unexpired JWT this is, or null. */
    String visitorOfToken(String token) {
        try {
            String vuid = tokenVisitor(token);
            synchronized (stub) {
                return vuid != null && chat("visitors").has(vuid) ? vuid : null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    private String tokenVisitor(String token) throws Exception {
        String[] parts = token.split("\\.");
        if (parts.length != 3) return null;
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(SECRET, "HmacSHA256"));
        String expected = Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal((parts[0] + "." + parts[1]).getBytes(StandardCharsets.UTF_8)));
        if (!expected.equals(parts[2])) return null;
        JsonObject payload = com.google.gson.JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        if (payload.get("exp").getAsLong() < System.currentTimeMillis() / 1000) return null;
        return payload.get("https://quavitro.com/vuid").getAsString();
    }

    private String createConversation(JsonObject visitor, String channel) {
        if (!visitor.has("conversationId")) {
            visitor.addProperty("conversationId", UUID.randomUUID().toString());
            visitor.addProperty("channel", channel);
            visitor.add("messages", new JsonArray());
            XmppStub.running().subscribed(visitor.get("vuid").getAsString(), visitor.get("conversationId").getAsString());
        }
        return visitor.get("conversationId").getAsString();
    }

    private boolean conversationExists(String conversationId) {
        JsonObject visitors = chat("visitors");
        for (String key : visitors.keySet()) {
            JsonObject v = visitors.getAsJsonObject(key);
            if (v.has("conversationId") && v.get("conversationId").getAsString().equals(conversationId)) return true;
        }
        for (JsonElement closed : chatArray("closedConversations")) {
            if (closed.getAsString().equals(conversationId)) return true;
        }
        return false;
    }

    private String videoToken(JsonObject visitor) {
        return "video-" + visitor.get("vuid").getAsString() + "-" + (visitor.has("conversationId") ? visitor.get("conversationId").getAsString() : "none");
    }

    /**
     * One page of the visitor's messages, newest first, from the cursor; with a targeting rule,
     * that rule's proactive messages too.
     */
    private JsonObject messages(JsonObject visitor, JsonObject variables) {
        JsonArray all = visitor.has("messages") ? visitor.getAsJsonArray("messages") : new JsonArray();
        int pageCount = variables.has("pageCount") ? variables.get("pageCount").getAsInt() : 20;
        int from = variables.has("after") && !variables.get("after").isJsonNull() ? Integer.parseInt(variables.get("after").getAsString()) : 0;
        JsonArray edges = new JsonArray();
        int end = Math.min(all.size(), from + pageCount);
        for (int i = all.size() - 1 - from; i >= all.size() - end; i--) edges.add(obj("node", node(all.get(i).getAsJsonObject())));
        // Whatever the query selects, pageInfo carries only hasNextPage and endCursor, and the
        // edges carry no cursor of their own. A Relay-style connection, which this shape follows,
        // also defines hasPreviousPage, startCursor and a cursor on each edge.
        JsonObject page = obj("__typename", "ConversationMessageConnection", "edges", edges,
                "pageInfo", obj("hasNextPage", end < all.size(), "endCursor", String.valueOf(end)));
        JsonObject result = obj("messages", page);
        if (variables.has("targetingRuleId")) {
            JsonElement rule = stub.data.getAsJsonObject("chat").getAsJsonObject("targetingRules").get(variables.get("targetingRuleId").getAsString());
            JsonArray proactiveEdges = new JsonArray();
            if (rule != null && rule.getAsJsonObject().has("proactiveMessages")) {
                for (JsonElement m : rule.getAsJsonObject().getAsJsonArray("proactiveMessages")) proactiveEdges.add(obj("node", node(m.getAsJsonObject())));
            }
            result.add("proactiveBotMessages", obj("__typename", "ConversationMessageConnection", "edges", proactiveEdges,
                    "pageInfo", obj("hasNextPage", false, "endCursor", null)));
        }
        return result;
    }

    private static JsonObject node(JsonObject message) {
        JsonObject m = message.deepCopy();
        if (!m.has("attachments")) m.add("attachments", new JsonArray());
        if (!m.has("sentAs")) m.add("sentAs", JsonNull.INSTANCE);
        // A fragment's fields sit in the same object as the node's __typename.
        m.addProperty("__typename", "ParticipantConversationMessage");
        return m;
    }

    // endregion

    /** Adds a message to the visitor's conversation, as the operator's side does. */
    public void addMessage(String vuid, JsonObject message) {
        chat("visitors").getAsJsonObject(vuid).getAsJsonArray("messages").add(message);
    }

    // region the XMPP rooms' side: a room is a conversation, its subscribers the visitors in it

    /** The visitors in the conversation. */
    List<String> subscribers(String conversationId) {
        synchronized (stub) {
            List<String> vuids = new ArrayList<>();
            JsonObject visitors = chat("visitors");
            for (String vuid : visitors.keySet()) {
                JsonElement c = visitors.getAsJsonObject(vuid).get("conversationId");
                if (c != null && c.getAsString().equals(conversationId)) vuids.add(vuid);
            }
            return vuids;
        }
    }

    /** The visitor's ongoing conversations. */
    List<String> conversationsOf(String vuid) {
        synchronized (stub) {
            JsonElement v = chat("visitors").get(vuid);
            JsonElement c = v == null ? null : v.getAsJsonObject().get("conversationId");
            return c == null ? Collections.emptyList() : Collections.singletonList(c.getAsString());
        }
    }

    /** Keeps a message sent in the room (by a visitor, or the operator), its text and attachments, in its conversation's history. */
    void messageSent(String conversationId, String sender, String messageId, String text, JsonArray attachments) {
        if (text == null && attachments.size() == 0) return;
        synchronized (stub) {
            for (String vuid : subscribers(conversationId)) {
                addMessage(vuid, obj("messageId", messageId, "text", text, "createdAt", Instant.now().toString(),
                        "author", obj("__typename", sender.equals(vuid) ? "Visitor" : "Operator"), "attachments", attachments));
            }
        }
    }

    /** The conversation ends: its visitors leave it, and it can be graded. */
    void conversationClosed(String conversationId) {
        synchronized (stub) {
            for (String vuid : subscribers(conversationId)) {
                JsonObject visitor = chat("visitors").getAsJsonObject(vuid);
                visitor.remove("conversationId");
                visitor.remove("channel");
            }
            chatArray("closedConversations").add(conversationId);
        }
    }

    // endregion
}
