package com.torleria.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Stand-in for the login, session and account-start endpoints of the REST server (stubs/): the login with the card
 * number and password (HTTP Basic) and its session cookie, the card's state (first login or not), the first login's
 * password and details, the lost password, the onboarding texts, the app update check, the push token, the customer's
 * details, the card and barcode images, the stores list and the new card request. Each answer is computed from
 * stubs/data/rest/login.json; what the calls change (passwords, tokens, requests) is kept in that data.
 */
public final class LoginRoutes implements RestStub.Routes {
    private static RestStub stub;

    @Override
    public void register(RestStub s) {
        stub = s;
        s.route("GET", "/webservice/rest/v3/login", r -> {
            if (data().get("maintenance").getAsBoolean()) return RestStub.Response.envelope(503, null, data().get("maintenance_text").getAsString());
            JsonObject user = authenticated(r);
            if (user == null) return RestStub.Response.envelope(401, null, "Wrong card number or password");
            if (bool(user, "blocked")) return RestStub.Response.envelope(403, null, "Cette carte est bloquée");
            JsonObject o = new JsonObject();
            o.add("customer_uid", user.get("uid"));
            String session = UUID.randomUUID().toString();
            data().getAsJsonObject("sessions").addProperty(session, r.basicAuth()[0]);
            return ok(o).header("Set-Cookie", "pdb_session=" + session + "; Path=/");
        });
        s.route("GET", "/webservice/rest/v4/cms/verbatim", r -> ok(data().get("verbatim")));
        s.route("GET", "/webservice/rest/v4/user/enabled/(\\d+)", r -> {
            JsonObject user = user(r.match.group(1));
            if (user == null) return RestStub.Response.envelope(404, null, "Unknown card");
            JsonObject o = new JsonObject();
            o.addProperty("is_enabled", bool(user, "enabled"));
            return ok(o);
        });
        s.route("POST", "/webservice/rest/v4/user/create/?", r -> {
            JsonObject b = r.json();
            JsonObject user = user(str(b, "cardNumber"));
            if (user == null || bool(user, "enabled")) return RestStub.Response.envelope(400, null, "This card cannot be activated");
            if (!str(b, "password").equals(str(b, "passwordAgain")) || !str(b, "emailAddress").equals(str(b, "emailAddressAgain"))) {
                return RestStub.Response.envelope(400, null, "The confirmations differ");
            }
            user.add("password", b.get("password"));
            user.add("email_address", b.get("emailAddress"));
            user.add("cell_phone", b.get("cellphone"));
            user.addProperty("store_uid", Integer.parseInt(str(b, "store")));
            user.addProperty("enabled", true);
            return ok(JsonNull.INSTANCE);
        });
        s.route("POST", "/webservice/rest/v4/lost-password", r -> {
            String card = str(r.json(), "card_number");
            if (user(card) == null) return RestStub.Response.envelope(404, null, "Unknown card");
            data().getAsJsonArray("password_requests").add(card);
            return ok(JsonNull.INSTANCE);
        });
        s.route("GET", "/webservice/rest/v3/check_app_update_available/([^/]+)/([^/]+)/3", r -> {
            JsonObject update = data().getAsJsonObject("app_update");
            String version = r.match.group(1);
            JsonObject o = new JsonObject();
            o.addProperty("is_new_version_available", older(version, update.get("latest_version").getAsString()));
            o.addProperty("is_mandatory", older(version, update.get("minimum_version").getAsString()));
            o.addProperty("text", update.get("text").getAsString().replace("%s", update.get("latest_version").getAsString()));
            return ok(o);
        });
        s.route("POST", "/webservice/rest/v4/firebase", r -> {
            JsonObject user = authenticated(r);
            if (user == null) return RestStub.Response.envelope(401, null, "Not authenticated");
            JsonObject b = r.json();
            data().getAsJsonObject("push_tokens").add(str(b, "card_number"), b.get("token"));
            return RestStub.Response.ok(new JsonObject());
        });
        s.route("GET", "/webservice/rest/v3/customer/(\\d+)", r -> {
            JsonObject user = authenticated(r);
            if (user == null) return RestStub.Response.envelope(401, null, "Not authenticated");
            if (!user.get("uid").getAsString().equals(r.match.group(1))) return RestStub.Response.envelope(403, null, "Not this customer");
            JsonObject o = user.deepCopy();
            o.remove("password");
            o.addProperty("card_number", r.basicAuth()[0]);
            return ok(o);
        });
        s.route("POST", "/webservice/rest/v3/customer_change_infos", r -> {
            JsonObject user = authenticated(r);
            if (user == null) return RestStub.Response.envelope(401, null, "Not authenticated");
            JsonObject b = r.json();
            if (!str(b, "email").contains("@") || str(b, "cellphone").isEmpty()) return RestStub.Response.envelope(400, null, "Invalid details");
            user.add("email_address", b.get("email"));
            user.add("cell_phone", b.get("cellphone"));
            return ok(JsonNull.INSTANCE);
        });
        s.route("GET", "/webservice/rest/v3/customer/card", r -> image(r, false));
        s.route("GET", "/webservice/rest/v3/barcode", r -> image(r, true));
        s.route("GET", "/depot/json/list", r -> RestStub.Response.ok(data().get("stores")));
        s.route("POST", "/webservice/rest/v4/new-card", r -> {
            JsonObject b = r.json();
            for (String key : new String[]{"ownerName", "companyName", "zipCode", "city", "emailAddress", "cellphoneNumber", "domain", "knowledge"}) {
                if (str(b, key).isEmpty()) return RestStub.Response.envelope(400, null, "Missing field " + key);
            }
            data().getAsJsonArray("card_requests").add(b);
            return ok(JsonNull.INSTANCE);
        });
    }

    private static JsonObject data() {
        return stub.data.getAsJsonObject("login");
    }

    private static RestStub.Response ok(Object body) {
        return RestStub.Response.envelope(200, body, "");
    }

    private static JsonObject user(String card) {
        JsonObject users = data().getAsJsonObject("users");
        return card != null && users.has(card) ? users.getAsJsonObject(card) : null;
    }

    /** The user whose card number and password the Basic header carries, or null. */
    private static JsonObject authenticated(RestStub.Request r) {
        String[] auth = r.basicAuth();
        if (auth == null) return null;
        JsonObject user = user(auth[0]);
        if (user == null || !bool(user, "enabled") || !user.get("password").getAsString().equals(auth[1])) return null;
        return user;
    }

    private static boolean bool(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Whether the dotted version a is lower than b. */
    static boolean older(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return p < q;
        }
        return false;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The customer's card or the barcode of its number, as a PNG image. */
    private static RestStub.Response image(RestStub.Request r, boolean barcode) throws IOException {
        JsonObject user = authenticated(r);
        if (user == null) return RestStub.Response.envelope(401, null, "Not authenticated");
        String card = r.basicAuth()[0];
        BufferedImage img = new BufferedImage(640, 400, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(barcode ? Color.WHITE : new Color(0x1E4FA0));
        g.fillRect(0, 0, 640, 400);
        // The barcode of the card number, black on white; on the card it stands on a white stripe.
        if (!barcode) {
            g.setColor(Color.WHITE);
            g.fillRect(0, 220, 640, 150);
        }
        g.setColor(Color.BLACK);
        BitMatrix m = new Code128Writer().encode(card, BarcodeFormat.CODE_128, 560, barcode ? 320 : 130);
        int top = barcode ? 40 : 230;
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) if (m.get(x, y)) g.fillRect(40 + x, top + y, 1, 1);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return RestStub.Response.binary(out.toByteArray(), "image/png");
    }
}
