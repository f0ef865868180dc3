package com.torleria.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the account endpoints of the REST server (stubs/): each user's addresses and work sites, with the
 * orders, invoices, estimates and lists linked to them, their customer lists with their products and their saved bank
 * cards, held per card number from stubs/data/rest/account.json.
 * Lists, creations, updates, deletions and links are computed from that data.
 */
public final class AccountRoutes implements RestStub.Routes {
    private static final String V3 = "/webservice/rest/v3/";
    private static final String V4 = "/webservice/rest/v4/";
    private static RestStub stub;

    @Override
    public void register(RestStub s) {
        stub = s;
        s.route("GET", V3 + "address/all", r -> ok(userList(r, "addresses")));
        s.route("POST", V3 + "address", r -> {
            JsonObject body = r.json();
            JsonArray addresses = userList(r, "addresses");
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
            JsonObject address;
            if (body.has("id") && !body.get("id").isJsonNull()) {
                address = find(addresses, "id", body.get("id").getAsInt());
                if (address == null) return RestStub.Response.envelope(404, null, "No such address");
            } else {
                int id = 1;
                for (JsonElement a : addresses) id = Math.max(id, a.getAsJsonObject().get("id").getAsInt() + 1);
                address = new JsonObject();
                address.addProperty("id", id);
                address.addProperty("latitude", 0.0);
                address.addProperty("longitude", 0.0);
                address.addProperty("created_at", now);
                addresses.add(address);
            }
            for (String k : new String[]{"label", "title", "firstname", "lastname", "address", "address_complement", "address_special_mention", "zip_code", "city", "country", "comment", "is_default"}) {
                if (body.has(k)) address.add(k, body.get(k));
            }
            address.addProperty("updated_at", now);
            JsonObject out = new JsonObject();
            out.add("address_id", address.get("id"));
            return ok(out);
        });
        s.route("DELETE", V4 + "address/(\\d+)", r -> {
            int id = Integer.parseInt(r.match.group(1));
            for (JsonElement w : userList(r, "work_sites")) {
                if (w.getAsJsonObject().get("address_id").getAsInt() == id) {
                    return RestStub.Response.json(409, errorBody("FOREIGN KEY: the address belongs to a work site"));
                }
            }
            JsonObject address = find(userList(r, "addresses"), "id", id);
            if (address == null) return RestStub.Response.envelope(404, null, "No such address");
            userList(r, "addresses").remove(address);
            return new RestStub.Response(204, null, "application/json");
        });

        s.route("GET", V3 + "customer_list/all", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement l : userList(r, "lists")) out.add(customerList(l.getAsJsonObject(), false));
            return ok(out);
        });
        s.route("GET", V3 + "customer_list/(\\d+)", r -> {
            JsonObject list = listOf(r, r.match.group(1));
            return list == null ? RestStub.Response.envelope(404, null, "No such list") : ok(customerList(list, true));
        });
        s.route("DELETE", V3 + "customer_list/(\\d+)", r -> {
            JsonObject list = listOf(r, r.match.group(1));
            if (list == null) return RestStub.Response.envelope(404, null, "No such list");
            userList(r, "lists").remove(list);
            return ok(true);
        });
        s.route("PUT", V3 + "customer_list/([^/]+)/(\\d+)", r -> {
            String name = java.net.URLDecoder.decode(r.match.group(1), java.nio.charset.StandardCharsets.UTF_8);
            JsonArray lists = userList(r, "lists");
            int id = 1;
            for (JsonElement l : lists) id = Math.max(id, l.getAsJsonObject().get("id").getAsInt() + 1);
            long now = System.currentTimeMillis() / 1000;
            JsonObject list = new JsonObject();
            list.addProperty("id", id);
            list.addProperty("label", name);
            list.addProperty("type", 2);
            list.addProperty("created_at", now);
            list.addProperty("updated_at", now);
            list.add("products", new JsonArray());
            lists.add(list);
            JsonObject out = new JsonObject();
            out.addProperty("list_id", id);
            return ok(out);
        });
        s.route("POST", V3 + "customer_list_product/(\\d+)/([^/]+)/(\\d+)", r -> {
            JsonObject list = listOf(r, r.match.group(1));
            if (list == null) return RestStub.Response.envelope(404, null, "No such list");
            String color = r.param("code_color");
            JsonObject line = line(list, r.match.group(2), color);
            if (line == null) {
                line = new JsonObject();
                line.addProperty("product_uid", Integer.parseInt(r.match.group(2)));
                if (color != null) line.addProperty("code_color", color);
                list.getAsJsonArray("products").add(line);
            }
            line.addProperty("quantity", Integer.parseInt(r.match.group(3)));
            list.addProperty("updated_at", System.currentTimeMillis() / 1000);
            return ok(true);
        });
        s.route("DELETE", V3 + "customer_list_product/(\\d+)/([^/]+)", r -> {
            JsonObject list = listOf(r, r.match.group(1));
            JsonObject line = list == null ? null : line(list, r.match.group(2), r.param("code_color"));
            if (line == null) return RestStub.Response.envelope(404, null, "No such product in the list");
            list.getAsJsonArray("products").remove(line);
            list.addProperty("updated_at", System.currentTimeMillis() / 1000);
            return ok(true);
        });

        s.route("GET", V4 + "bank-cards", r -> {
            boolean withExpired = Boolean.parseBoolean(r.param("with_expired"));
            JsonArray out = new JsonArray();
            for (JsonElement c : userList(r, "bank_cards")) {
                JsonObject card = bankCard(c.getAsJsonObject());
                if (withExpired || !card.get("is_expired").getAsBoolean()) out.add(card);
            }
            return ok(out);
        });
        s.route("GET", V4 + "bank-cards/([^/]+)", r -> {
            JsonObject card = findCard(r);
            return card == null ? RestStub.Response.envelope(404, null, "No such card") : ok(bankCard(card));
        });
        s.route("PUT", V4 + "bank-cards/([^/]+)", r -> {
            JsonObject card = findCard(r);
            if (card == null) return RestStub.Response.envelope(404, null, "No such card");
            String label = r.json().has("label") ? r.json().get("label").getAsString().trim() : "";
            if (label.isEmpty()) return RestStub.Response.envelope(400, null, "A card needs a label");
            card.addProperty("label", label);
            return ok(bankCard(card));
        });
        s.route("DELETE", V4 + "bank-cards/([^/]+)", r -> {
            JsonObject card = findCard(r);
            if (card == null) return new RestStub.Response(404, null, "application/json");
            userList(r, "bank_cards").remove(card);
            return new RestStub.Response(204, null, "application/json");
        });

        s.route("GET", V4 + "chantier/all", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement w : userList(r, "work_sites")) out.add(workSite(r, w.getAsJsonObject()));
            return ok(out);
        });
        s.route("POST", V4 + "chantier/create", r -> {
            JsonObject body = r.json();
            if (!body.has("name") || body.get("name").getAsString().isBlank()) return RestStub.Response.envelope(400, null, "A work site needs a name");
            if (find(userList(r, "addresses"), "id", body.get("address_id").getAsInt()) == null) {
                return RestStub.Response.envelope(400, null, "No such address");
            }
            JsonArray sites = userList(r, "work_sites");
            int id = 1;
            for (JsonElement w : sites) id = Math.max(id, w.getAsJsonObject().get("id").getAsInt() + 1);
            JsonObject site = new JsonObject();
            site.addProperty("id", id);
            for (String k : new String[]{"name", "phone", "address_id", "begin", "end", "comments"}) {
                if (body.has(k)) site.add(k, body.get(k));
            }
            site.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
            for (String k : new String[]{"bills", "quotations", "orders", "lists"}) site.add(k, new JsonArray());
            sites.add(site);
            return ok(id);
        });
        s.route("GET", V4 + "chantier/delete/(\\d+)", r -> {
            JsonObject site = find(userList(r, "work_sites"), "id", Integer.parseInt(r.match.group(1)));
            if (site == null) return RestStub.Response.envelope(404, null, "No such work site");
            userList(r, "work_sites").remove(site);
            return ok(true);
        });
        s.route("POST", V4 + "chantier/(addContent|deleteContent)", r -> {
            boolean add = r.match.group(1).equals("addContent");
            JsonObject body = r.json();
            for (String kind : new String[]{"bills", "quotations", "orders", "lists"}) {
                if (!body.has(kind)) continue;
                for (JsonElement e : body.getAsJsonArray(kind)) {
                    JsonObject link = e.getAsJsonObject();
                    JsonObject site = find(userList(r, "work_sites"), "id", link.get("work_site_id").getAsInt());
                    if (site == null) return RestStub.Response.envelope(404, null, "No such work site");
                    JsonElement item = linkedItem(kind, link);
                    JsonArray linked = site.getAsJsonArray(kind);
                    linked.remove(item);
                    if (add) linked.add(item);
                }
            }
            return ok(true);
        });
    }

    private static JsonObject findCard(RestStub.Request r) {
        for (JsonElement c : userList(r, "bank_cards")) {
            if (c.getAsJsonObject().get("token").getAsString().equals(r.match.group(1))) return c.getAsJsonObject();
        }
        return null;
    }

    /** A saved card as the server sends it: expired once the month of its "MM/YY" expiration is over. */
    private static JsonObject bankCard(JsonObject card) {
        JsonObject out = card.deepCopy();
        String[] mmYy = card.get("expiration").getAsString().split("/");
        java.time.YearMonth end = java.time.YearMonth.of(2000 + Integer.parseInt(mmYy[1]), Integer.parseInt(mmYy[0]));
        out.addProperty("is_expired", end.isBefore(java.time.YearMonth.now()));
        return out;
    }

    /** A customer list as the server sends it: its product count, and its products when asked. */
    private static JsonObject customerList(JsonObject list, boolean withProducts) {
        JsonObject out = list.deepCopy();
        JsonArray products = out.remove("products").getAsJsonArray();
        out.addProperty("product_count", products.size());
        if (withProducts) {
            JsonArray lines = new JsonArray();
            for (JsonElement e : products) {
                JsonObject line = e.getAsJsonObject().deepCopy();
                line.addProperty("type", 1);
                if (!line.has("code_hexa")) line.addProperty("code_hexa", "");
                lines.add(line);
            }
            out.add("list_products", lines);
        }
        return out;
    }

    private static JsonObject listOf(RestStub.Request r, String id) {
        return find(userList(r, "lists"), "id", Integer.parseInt(id));
    }

    /** The list's line of that product in that colour, or null. */
    private static JsonObject line(JsonObject list, String productId, String color) {
        for (JsonElement e : list.getAsJsonArray("products")) {
            JsonObject l = e.getAsJsonObject();
            String c = l.has("code_color") && !l.get("code_color").isJsonNull() ? l.get("code_color").getAsString() : null;
            if (l.get("product_uid").getAsString().equals(productId) && java.util.Objects.equals(c, color)) return l;
        }
        return null;
    }

    /** A work site as the server sends it: its address in full, in place of its address id. */
    private static JsonObject workSite(RestStub.Request r, JsonObject site) {
        JsonObject out = site.deepCopy();
        JsonObject address = find(userList(r, "addresses"), "id", out.remove("address_id").getAsInt());
        JsonObject a = new JsonObject();
        for (String k : new String[]{"firstname", "lastname", "address", "address_complement", "zip_code", "city", "longitude", "latitude"}) {
            if (address != null && address.has(k)) a.add(k, address.get(k));
        }
        out.add("address", a);
        JsonArray lists = new JsonArray();
        for (JsonElement id : out.remove("lists").getAsJsonArray()) {
            JsonObject list = find(userList(r, "lists"), "id", id.getAsInt());
            JsonObject wrapper = new JsonObject();
            JsonArray one = new JsonArray();
            if (list != null) one.add(customerList(list, false));
            wrapper.add("list", one);
            lists.add(wrapper);
        }
        out.add("lists", lists);
        return out;
    }

    /** The element that a link request names, as the work site keeps it. */
    private static JsonElement linkedItem(String kind, JsonObject link) {
        switch (kind) {
            case "bills": {
                JsonObject bill = new JsonObject();
                bill.add("bill_id", link.get("invoice_number"));
                bill.add("doc_id", link.get("document_number"));
                return bill;
            }
            case "quotations": {
                JsonObject q = new JsonObject();
                q.add("id", link.get("id"));
                q.addProperty("num_quotation", link.get("id").getAsString());
                return q;
            }
            case "orders": {
                JsonObject o = new JsonObject();
                o.add("uid", link.get("id"));
                return o;
            }
            default:
                return link.get("id");
        }
    }

    private static JsonObject find(JsonArray items, String key, int id) {
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get(key).getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** The user's items of a kind, created empty for a user that has none. */
    private static JsonArray userList(RestStub.Request r, String kind) {
        JsonObject byUser = stub.data.getAsJsonObject("account").getAsJsonObject(kind);
        String user = user(r);
        if (!byUser.has(user)) byUser.add(user, new JsonArray());
        return byUser.getAsJsonArray(user);
    }

    private static String user(RestStub.Request r) {
        String[] auth = r.basicAuth();
        return auth != null ? auth[0] : "guest";
    }

    private static JsonObject errorBody(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return o;
    }

    private static RestStub.Response ok(Object body) {
        return RestStub.Response.envelope(200, body, "");
    }
}
