package com.torleria.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the store endpoints of the REST server that the home screen calls (stubs/): a store's detail, the
 * stores closest to one, the store inserts of a zone and the change of the customer's store. The stores are those of
 * the stores list in stubs/data/rest/login.json; their pages, phone numbers, opening status and the inserts come
 * from stubs/data/rest/home.json; a change of store is kept on the customer in the login data. The loyalty card's
 * two sides are drawn for the customer who asks: the card with their name and number, and the number's barcode. The
 * blog pages, with their filters and articles, and the offer categories of each store are those of home.json, the
 * images of their HTML given the stand-in's address; an offer's products are the catalogue's. The home slider's news
 * are those of the customer's store (guests get those marked for them), and the static product carousel is the one
 * that home.json chooses for the customer's store; a store's brands are the catalogue's, promoted and partners as
 * home.json says. The site's content pages that the web views open are home.json's too; its pictures are each a plain
 * placeholder picture.
 */
public final class HomeRoutes implements RestStub.Routes {
    private static final String V4 = "/webservice/rest/v4/";
    private static RestStub stub;

    @Override
    public void register(RestStub s) {
        stub = s;
        s.route("GET", V4 + "store/(\\d+)", r -> {
            JsonObject store = store(Integer.parseInt(r.match.group(1)));
            if (store == null) return RestStub.Response.envelope(404, null, "Unknown store");
            JsonObject page = home().getAsJsonObject("store_pages").getAsJsonObject(store.get("uid").getAsString());
            JsonObject infos = store.deepCopy();
            infos.addProperty("is_without_products", false);
            JsonObject o = new JsonObject();
            o.add("infos", infos);
            JsonArray phones = new JsonArray();
            JsonObject main = new JsonObject();
            main.addProperty("id", 1);
            main.addProperty("type", 5);
            main.add("value", store.get("phone_number"));
            main.addProperty("label", "Magasin");
            main.addProperty("sort_value", 0);
            phones.add(main);
            o.add("phone_numbers", phones);
            o.add("schedule", page.get("schedule"));
            o.add("cms_store", page.get("cms_store"));
            return ok(o);
        });
        s.route("GET", V4 + "store/closest-stores/(\\d+)/", r -> {
            JsonObject from = store(Integer.parseInt(r.match.group(1)));
            if (from == null) return RestStub.Response.envelope(404, null, "Unknown store");
            List<JsonObject> near = new ArrayList<>();
            for (JsonElement e : stores()) if (e.getAsJsonObject() != from) near.add(e.getAsJsonObject());
            near.sort(Comparator.comparingDouble(o -> distance(from, o)));
            JsonArray list = new JsonArray();
            near.forEach(list::add);
            JsonObject o = new JsonObject();
            o.add("storeFrom", from);
            o.add("nearStores", list);
            return ok(o);
        });
        s.route("GET", V4 + "cms/inserts/(\\d+)", r -> {
            String zone = r.param("zone");
            JsonArray inserts = new JsonArray();
            for (JsonElement e : home().getAsJsonArray("inserts")) {
                JsonObject insert = e.getAsJsonObject();
                if (!insert.get("zone").getAsString().equals(zone)) continue;
                if (!insert.getAsJsonArray("stores").contains(stub.GSON.toJsonTree(Integer.parseInt(r.match.group(1))))) continue;
                JsonObject o = insert.deepCopy();
                o.remove("zone");
                o.remove("stores");
                inserts.add(o);
            }
            return ok(inserts);
        });
        s.route("GET", V4 + "cms/offer/categories/(\\d+)/(\\d+)", r -> {
            JsonObject category = home().getAsJsonObject("offer_categories").getAsJsonObject(r.match.group(1));
            if (category == null || !category.getAsJsonArray("stores").contains(stub.GSON.toJsonTree(Integer.parseInt(r.match.group(2)))))
                return RestStub.Response.json(404, new JsonObject());
            JsonObject o = JsonParser.parseString(category.toString().replace("src=\\\"/", "src=\\\"" + stub.baseUrl())).getAsJsonObject();
            o.remove("stores");
            return RestStub.Response.ok(o);
        });
        // An offer's products, searched and filtered as the catalogue searches the store's products.
        s.route("GET", V4 + "offer/(\\d+)/(\\d+)", r -> {
            JsonObject offer = home().getAsJsonObject("offers").getAsJsonObject(r.match.group(2));
            if (offer == null) return RestStub.Response.envelope(404, null, "Unknown offer");
            JsonArray ids = offer.getAsJsonArray("products");
            String store = r.match.group(1);
            JsonObject o = new JsonObject();
            o.add("cms_mobile", offer.get("message"));
            o.add("search", CatalogueRoutes.listResponse(r, store,
                    CatalogueRoutes.search(r, store, null, p -> ids.contains(p.get("product_uid")))));
            return ok(o);
        });
        s.route("GET", V4 + "cms/blog/(\\d+)", r -> {
            JsonObject page = home().getAsJsonObject("blogs").getAsJsonObject(r.match.group(1));
            if (page == null) return RestStub.Response.envelope(404, null, "Unknown blog page");
            JsonObject o = page.deepCopy();
            o.addProperty("id", Integer.parseInt(r.match.group(1)));
            return ok(o);
        });
        // The site's pictures (product images, brand logos, store and news visuals): each a plain placeholder picture.
        s.route("GET", "/(media|images|sites/default/files)/.+\\.(png|jpg)", r -> RestStub.Response.binary(placeholder(), "image/png"));
        // The home slider: the news of the customer's store, or the guests' news with no link.
        s.route("GET", V4 + "cms/home-slider/logged-in/(\\d+)", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : home().getAsJsonArray("sliders")) {
                JsonObject news = e.getAsJsonObject();
                if (!news.getAsJsonArray("stores").contains(stub.GSON.toJsonTree(Integer.parseInt(r.match.group(1))))) continue;
                JsonObject o = news.deepCopy();
                o.remove("stores");
                o.remove("guest");
                out.add(o);
            }
            return ok(out);
        });
        s.route("GET", V4 + "cms/home-slider/logged-out", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : home().getAsJsonArray("sliders")) {
                JsonObject news = e.getAsJsonObject();
                if (!news.get("guest").getAsBoolean()) continue;
                JsonObject o = new JsonObject();
                o.add("name", news.get("name"));
                o.add("field_visual", news.get("field_image"));
                o.add("field_background_color", news.get("field_background_color"));
                out.add(o);
            }
            return ok(out);
        });
        // The static product carousel chosen for the customer's store, with the catalogue's products.
        s.route("GET", V4 + "home-static", r -> {
            JsonObject user = customer(r);
            if (user == null) return RestStub.Response.envelope(401, null, "Not authenticated");
            JsonObject blade = home().getAsJsonObject("home_static").getAsJsonObject(user.get("store_uid").getAsString());
            JsonObject o = new JsonObject();
            JsonArray products = new JsonArray();
            o.add("title", blade == null ? new com.google.gson.JsonPrimitive("") : blade.get("title"));
            if (blade != null) for (JsonElement id : blade.getAsJsonArray("products")) {
                JsonObject p = CatalogueRoutes.product(id.getAsString());
                if (p != null) products.add(CatalogueRoutes.listHit(p, CatalogueRoutes.defaultStore()));
            }
            o.add("products", products);
            return ok(o);
        });
        // The brands of a store: all the catalogue's brands, those that home.json promotes on its home tab, its partners.
        s.route("GET", V4 + "cms/home-brands/(\\d+)", r -> {
            JsonObject chosen = home().getAsJsonObject("home_brands").getAsJsonObject(r.match.group(1));
            if (chosen == null) return RestStub.Response.envelope(404, null, "Unknown store");
            JsonObject o = new JsonObject();
            o.add("allBrands", brands(stub.data.getAsJsonObject("catalogue").getAsJsonObject("brands").keySet()));
            List<String> promoted = new ArrayList<>(), partners = new ArrayList<>();
            chosen.getAsJsonArray("promoted").forEach(e -> promoted.add(e.getAsString()));
            chosen.getAsJsonArray("partners").forEach(e -> partners.add(e.getAsString()));
            o.add("promotedBrands", brands(promoted));
            o.add("partners", brands(partners));
            return ok(o);
        });
        // The site's content pages that the web views show (the partner's page, the renovation page), links given the
        // stand-in's address.
        s.route("GET", "/cms/w/(\\d+)/?", r -> {
            JsonObject page = home().getAsJsonObject("cms_pages").getAsJsonObject(r.match.group(1));
            if (page == null) return new RestStub.Response(404, "", "text/html");
            String html = "<html><head><title>" + page.get("title").getAsString() + "</title></head><body>"
                    + page.get("body").getAsString().replace("href=\"/", "href=\"" + stub.baseUrl()) + "</body></html>";
            return new RestStub.Response(200, html, "text/html; charset=utf-8");
        });
        s.route("GET", V4 + "user/(card|barcode)", r -> {
            JsonObject user = customer(r);
            if (user == null) return RestStub.Response.envelope(401, null, "Not authenticated");
            String cardNumber = r.basicAuth()[0];
            return RestStub.Response.binary(r.match.group(1).equals("card") ? cardImage(user, cardNumber) : barcodeImage(cardNumber), "image/png");
        });
        s.route("POST", "/webservice/rest/v3/customer_change_store/(\\d+)", r -> {
            JsonObject user = customer(r);
            if (user == null) return RestStub.Response.envelope(401, null, "Not authenticated");
            int storeId = Integer.parseInt(r.match.group(1));
            if (store(storeId) == null) return RestStub.Response.envelope(404, null, "Unknown store");
            user.addProperty("store_uid", storeId);
            return ok(new JsonObject());
        });
        s.route("GET", "/webservice/rest/v3/special_offers/(\\d+)", r -> {
            if (customer(r) == null) return RestStub.Response.envelope(401, null, "Not authenticated");
            JsonObject offers = home().getAsJsonObject("happy_hours");
            return ok(offers.has(r.match.group(1)) ? offers.get(r.match.group(1)) : JsonNull.INSTANCE);
        });
    }

    private static byte[] cardImage(JsonObject user, String cardNumber) throws IOException {
        BufferedImage card = new BufferedImage(340, 214, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = card.createGraphics();
        g.setColor(new Color(0x1E4B8F));
        g.fillRect(0, 0, card.getWidth(), card.getHeight());
        g.setColor(Color.WHITE);
        g.drawString(user.get("first_name").getAsString() + " " + user.get("last_name").getAsString(), 20, 150);
        g.drawString(cardNumber, 20, 180);
        g.dispose();
        return png(card);
    }

    static byte[] barcodeImage(String cardNumber) throws IOException {
        BitMatrix bars = new Code128Writer().encode(cardNumber, BarcodeFormat.CODE_128, 340, 120);
        BufferedImage image = new BufferedImage(bars.getWidth(), bars.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < bars.getWidth(); x++)
            for (int y = 0; y < bars.getHeight(); y++) image.setRGB(x, y, bars.get(x, y) ? 0x000000 : 0xFFFFFF);
        return png(image);
    }

    private static byte[] placeholder() throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x90A4AE));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.dispose();
        return png(image);
    }

    private static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The catalogue's brands of these codes, as the brand endpoints give them. */
    private static JsonArray brands(Iterable<String> codes) {
        JsonObject all = stub.data.getAsJsonObject("catalogue").getAsJsonObject("brands");
        JsonArray out = new JsonArray();
        for (String code : codes) {
            if (!all.has(code)) continue;
            JsonObject o = all.getAsJsonObject(code).deepCopy();
            o.addProperty("code_mdm", code);
            out.add(o);
        }
        return out;
    }

    private static JsonObject home() {
        return stub.data.getAsJsonObject("home");
    }

    /** The stores list is the login data's, as depot/json/list serves it. */
    private static JsonArray stores() {
        return stub.data.getAsJsonObject("login").getAsJsonArray("stores");
    }

    private static JsonObject store(int uid) {
        for (JsonElement e : stores()) if (e.getAsJsonObject().get("uid").getAsInt() == uid) return e.getAsJsonObject();
        return null;
    }

    private static double distance(JsonObject a, JsonObject b) {
        double dLat = a.get("latitude").getAsDouble() - b.get("latitude").getAsDouble();
        double dLon = a.get("longitude").getAsDouble() - b.get("longitude").getAsDouble();
        return dLat * dLat + dLon * dLon;
    }

    /** The customer of the login data whose card number and password the request carries. */
    private static JsonObject customer(RestStub.Request r) {
        String[] auth = r.basicAuth();
        if (auth == null) return null;
        JsonObject users = stub.data.getAsJsonObject("login").getAsJsonObject("users");
        if (!users.has(auth[0])) return null;
        JsonObject user = users.getAsJsonObject(auth[0]);
        return user.get("password").getAsString().equals(auth[1]) ? user : null;
    }

    private static RestStub.Response ok(Object body) {
        return RestStub.Response.envelope(200, body, "");
    }
}
