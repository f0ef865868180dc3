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
 * cards, their orders and their company's invoices, held per card number from stubs/data/rest/account.json.
 * Lists, creations, updates, deletions, links, re-orders and invoice PDFs are computed from that data.
 */
public final class AccountRoutes implements RestStub.Routes {
    private static final String V3 = "/webservice/rest/v3/";
    private static final String V4 = "/webservice/rest/v4/";
    private static RestStub stub;

    @Override
    public void register(RestStub s) {
        stub = s;
        s.route("GET", V3 + "address/all", r -> ok(userList(r, "addresses")));
        // An address, or a delivery's address with the contact on site.
        s.route("POST", V3 + "(delivery_)?address", r -> {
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
            for (String k : new String[]{"label", "title", "firstname", "lastname", "address", "address_complement", "address_special_mention", "zip_code", "city", "country", "comment", "is_default",
                    "building_site_contact", "building_site_phone_number"}) {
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
            // The app sends its dates as "dd/MM/yy"; the site keeps them in the data's one form, "dd/MM/yyyy".
            for (String k : new String[]{"begin", "end"}) {
                if (body.has(k)) site.addProperty(k, new SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).format(new SimpleDateFormat("dd/MM/yy", Locale.ROOT).parse(body.get(k).getAsString())));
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
        registerOrders(s);
        registerDistantPayments(s);
        registerEstimates(s);
    }

    /** Orders, their re-order into the cart, and the invoices of a manager's company. */
    private static void registerOrders(RestStub s) {
        s.route("GET", V3 + "order/all", r -> {
            boolean withCancelled = Boolean.parseBoolean(r.param("with_cancelled"));
            java.util.List<JsonObject> orders = new java.util.ArrayList<>();
            for (JsonElement o : userList(r, "orders")) {
                if (withCancelled || !CANCELLED.contains(o.getAsJsonObject().get("status_code").getAsInt())) orders.add(o.getAsJsonObject());
            }
            orders.sort((x, y) -> Long.compare(y.get("date").getAsLong(), x.get("date").getAsLong()));
            JsonArray out = new JsonArray();
            for (JsonObject o : page(r, orders)) out.add(orderItem(o));
            return ok(out);
        });
        // An order's pickup code, whose barcode image the order's "ean" path names.
        s.route("GET", "/ean/(\\w+)", r -> RestStub.Response.binary(HomeRoutes.barcodeImage(r.match.group(1)), "image/png"));
        s.route("GET", V3 + "order/([^/]+)", r -> {
            JsonObject order = findOrder(r, r.match.group(1));
            return order == null ? RestStub.Response.envelope(404, null, "No such order") : ok(orderDetail(r, order));
        });
        s.route("POST", V3 + "order_to_cart/([^/]+)/0/(\\d+)", r -> {
            JsonObject order = findOrder(r, r.match.group(1));
            if (order == null) return RestStub.Response.envelope(404, null, "No such order");
            JsonObject carts = stub.data.getAsJsonObject("cart").getAsJsonObject("carts");
            if (!carts.has(r.user())) return RestStub.Response.envelope(404, null, "No cart");
            JsonArray lines = carts.getAsJsonObject(r.user()).getAsJsonArray("lines");
            int added = 0;
            for (JsonElement p : order.getAsJsonArray("products")) {
                JsonObject product = p.getAsJsonObject();
                JsonObject line = null;
                for (JsonElement l : lines) {
                    if (l.getAsJsonObject().get("product_uid").getAsInt() == product.get("product_uid").getAsInt()) line = l.getAsJsonObject();
                }
                if (line == null) {
                    line = new JsonObject();
                    line.add("product_uid", product.get("product_uid"));
                    line.addProperty("quantity", 0);
                    line.add("code_color", com.google.gson.JsonNull.INSTANCE);
                    lines.add(line);
                }
                line.addProperty("quantity", line.get("quantity").getAsInt() + product.get("quantity").getAsInt());
                added++;
            }
            JsonObject out = new JsonObject();
            out.addProperty("added", added);
            return ok(out);
        });
        s.route("GET", V4 + "factures", r -> {
            if (!"GERANT".equals(customer(r).get("position").getAsString())) return RestStub.Response.envelope(403, null, "Store managers only");
            java.util.List<JsonObject> invoices = new java.util.ArrayList<>();
            for (JsonElement i : userList(r, "invoices")) {
                JsonObject invoice = invoiceOf(r, i.getAsJsonObject());
                if (matches(r, invoice)) invoices.add(invoice);
            }
            invoices.sort((x, y) -> y.get("date").getAsString().compareTo(x.get("date").getAsString()));
            JsonArray out = new JsonArray();
            for (JsonObject i : page(r, invoices)) out.add(facture(i));
            return ok(out);
        });
        s.route("GET", V4 + "facture/(\\d+)/(\\d+)", r -> {
            for (JsonElement i : userList(r, "invoices")) {
                JsonObject invoice = invoiceOf(r, i.getAsJsonObject());
                if (invoice.get("doc_id").getAsString().equals(r.match.group(1))) return RestStub.Response.binary(pdf(invoice), "application/pdf");
            }
            return RestStub.Response.envelope(404, null, "No such invoice");
        });
    }

    /** Distant payments: payments asked of the customer in store, each with its lines. */
    private static void registerDistantPayments(RestStub s) {
        s.route("GET", V4 + "distant-payments", r -> {
            boolean withCancelled = Boolean.parseBoolean(r.param("with_cancelled"));
            java.util.List<JsonObject> payments = new java.util.ArrayList<>();
            for (JsonElement p : userList(r, "distant_payments")) {
                if (withCancelled || !CANCELLED.contains(p.getAsJsonObject().get("status_code").getAsInt())) payments.add(p.getAsJsonObject());
            }
            payments.sort((x, y) -> Long.compare(y.get("created_at").getAsLong(), x.get("created_at").getAsLong()));
            JsonArray rows = new JsonArray();
            for (JsonObject p : page(r, payments)) rows.add(distantPayment(r, p));
            JsonObject out = new JsonObject();
            out.add("rows", rows);
            return ok(out);
        });
        s.route("GET", V3 + "distant-payment/([^/]+)", r -> {
            for (JsonElement p : userList(r, "distant_payments")) {
                JsonObject payment = p.getAsJsonObject();
                if (!payment.get("uid").getAsString().equals(r.match.group(1))) continue;
                JsonObject out = new JsonObject();
                for (String k : new String[]{"uid", "status_code", "status_label", "status_raw_label", "payment_method", "comment", "total_avoir", "total_regle", "invoice_uid"}) {
                    if (payment.has(k)) out.add(k, payment.get(k));
                }
                JsonObject customer = customer(r);
                out.addProperty("customer", customer.get("first_name").getAsString() + " " + customer.get("last_name").getAsString());
                out.add("store_id", payment.get("store_uid"));
                if (payment.has("store_uid")) out.add("store", storeOf(payment.get("store_uid").getAsInt()).get("label"));
                out.add("date", payment.get("created_at"));
                double ht = totalHt(payment);
                out.addProperty("sub_total_price_excluding_v_a_t", ht);
                out.addProperty("total_price_excluding_v_a_t", ht);
                out.addProperty("total_price_including_v_a_t", withVat(ht));
                JsonArray lines = new JsonArray();
                int n = 1;
                for (JsonElement e : payment.getAsJsonArray("products")) {
                    JsonObject product = catalogueProduct(e.getAsJsonObject().get("product_uid"));
                    JsonObject line = new JsonObject();
                    line.addProperty("id", n++);
                    line.add("product_uid", e.getAsJsonObject().get("product_uid"));
                    line.add("label", product.get("label"));
                    line.add("quantity", e.getAsJsonObject().get("quantity"));
                    line.add("unit_price", product.get("price"));
                    line.addProperty("total_price_excluding_v_a_t", product.get("price").getAsDouble() * e.getAsJsonObject().get("quantity").getAsInt());
                    lines.add(line);
                }
                out.add("list_products", lines);
                out.addProperty("product_count", lines.size());
                return ok(out);
            }
            return RestStub.Response.envelope(404, null, "No such distant payment");
        });
    }

    /** Estimates: the customer's quotes, each with its store, its validity and its lines at the quoted prices. */
    private static void registerEstimates(RestStub s) {
        s.route("GET", V3 + "quotation", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : userList(r, "estimates")) {
                JsonObject estimate = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.add("id", estimate.get("id"));
                o.add("num_quotation", estimate.get("id"));
                JsonObject store = new JsonObject();
                store.add("uid", estimate.get("store_uid"));
                store.add("label", storeOf(estimate.get("store_uid").getAsInt()).get("label"));
                o.add("store", store);
                o.add("createdDate", estimate.get("created_at"));
                o.add("newValidDate", estimate.get("valid_until"));
                double total = 0;
                for (JsonElement l : estimate.getAsJsonArray("products")) {
                    total += l.getAsJsonObject().get("price").getAsDouble() * l.getAsJsonObject().get("quantity").getAsInt();
                }
                o.addProperty("totalPriceExcludingVAT", Math.round(total * 100) / 100.0);
                out.add(o);
            }
            return ok(out);
        });
        s.route("GET", V3 + "quotation_products/(\\d+)", r -> {
            JsonObject estimate = find(userList(r, "estimates"), "id", Integer.parseInt(r.match.group(1)));
            if (estimate == null) return RestStub.Response.envelope(404, null, "No such estimate");
            String store = estimate.get("store_uid").getAsString();
            JsonArray out = new JsonArray();
            for (JsonElement e : estimate.getAsJsonArray("products")) {
                JsonObject line = e.getAsJsonObject();
                JsonObject product = catalogueProduct(line.get("product_uid"));
                JsonObject o = new JsonObject();
                o.add("productUid", line.get("product_uid"));
                o.add("label", line.get("label"));
                o.add("quantity", line.get("quantity"));
                o.add("priceExcludingVAT", line.get("price"));
                o.addProperty("productEligibility", eligibility(product, store));
                JsonObject units = new JsonObject();
                units.add("sales_unit", product != null ? product.get("sales_unit") : line.get("sales_unit"));
                o.add("units", units);
                out.add(o);
            }
            return ok(out);
        });
    }

    /** Whether a quoted product can be ordered: gone from the catalogue, in stock at the estimate's store, in another store, or nowhere. */
    private static String eligibility(JsonObject product, String store) {
        if (product == null) return "NOT_AVAILABLE";
        JsonObject stock = product.getAsJsonObject("stock");
        if (stock.has(store) && stock.get(store).getAsInt() > 0) return "AVAILABLE";
        for (String other : stock.keySet()) {
            if (stock.get(other).getAsInt() > 0) return "STORE_ORDER";
        }
        return "NO_STOCK";
    }

    /** A distant payment of the list: its totals, its store and its customer. */
    private static JsonObject distantPayment(RestStub.Request r, JsonObject payment) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"uid", "store_uid", "status_code", "payment_method", "deliveryMode", "created_at"}) o.add(k, payment.get(k));
        JsonObject customer = customer(r);
        o.add("first_name", customer.get("first_name"));
        o.add("last_name", customer.get("last_name"));
        o.addProperty("card_number", user(r));
        o.add("store_label", storeOf(payment.get("store_uid").getAsInt()).get("label"));
        o.addProperty("elements", payment.getAsJsonArray("products").size());
        double ht = totalHt(payment);
        o.addProperty("total_price_excluding_vat", ht);
        o.addProperty("total_price_including_vat", withVat(ht));
        o.addProperty("is_order", 0);
        o.addProperty("created_at_formatted", new SimpleDateFormat("dd/MM/yy HH:mm", Locale.ROOT).format(new Date(payment.get("created_at").getAsLong() * 1000)));
        return o;
    }

    private static final int PAGE = 20;

    /** The page of the list that the request asks for, of PAGE rows; all of it when it asks for none. */
    private static java.util.List<JsonObject> page(RestStub.Request r, java.util.List<JsonObject> all) {
        if (r.param("page") == null) return all;
        int page = Integer.parseInt(r.param("page"));
        return all.subList(Math.min(all.size(), (page - 1) * PAGE), Math.min(all.size(), page * PAGE));
    }
    private static final java.util.Set<Integer> CANCELLED = java.util.Set.of(9, 13, 29);

    private static JsonObject findOrder(RestStub.Request r, String uid) {
        for (JsonElement o : userList(r, "orders")) {
            if (o.getAsJsonObject().get("uid").getAsString().equals(uid)) return o.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject customer(RestStub.Request r) {
        return stub.data.getAsJsonObject("login").getAsJsonObject("users").getAsJsonObject(user(r));
    }

    private static JsonObject storeOf(int id) {
        for (JsonElement st : stub.data.getAsJsonObject("login").getAsJsonArray("stores")) {
            if (st.getAsJsonObject().get("uid").getAsInt() == id) return st.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject catalogueProduct(JsonElement id) {
        return stub.data.getAsJsonObject("catalogue").getAsJsonObject("products").getAsJsonObject(id.getAsString());
    }

    /** The sum of the order's lines at their catalogue prices, before tax. */
    private static double totalHt(JsonObject order) {
        double total = 0;
        for (JsonElement p : order.getAsJsonArray("products")) {
            total += catalogueProduct(p.getAsJsonObject().get("product_uid")).get("price").getAsDouble() * p.getAsJsonObject().get("quantity").getAsInt();
        }
        return Math.round(total * 100) / 100.0;
    }

    private static double withVat(double ht) {
        return Math.round(ht * 120) / 100.0;
    }

    /** An order's totals in the account's names: a placed order's those computed for its payment, else its lines' at catalogue prices. */
    private static JsonObject totals(JsonObject order) {
        if (order.has("totals")) return order.getAsJsonObject("totals");
        double ht = totalHt(order);
        JsonObject t = new JsonObject();
        t.addProperty("sub_total_price_excluding_v_a_t", ht);
        t.addProperty("total_price_excluding_v_a_t", ht);
        t.addProperty("total_standard_v_a_t", Math.round(ht * 20) / 100.0);
        t.addProperty("total_price_including_v_a_t", withVat(ht));
        return t;
    }

    /** An order of the order list: its totals and its store's name. */
    private static JsonObject orderItem(JsonObject order) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"uid", "store_id", "date", "status_raw_label", "status_code", "status_label", "delivery_mode"}) o.add(k, order.get(k));
        o.add("store", storeOf(order.get("store_id").getAsInt()).get("label"));
        for (String k : new String[]{"total_price_excluding_v_a_t", "total_price_including_v_a_t"}) o.add(k, totals(order).get(k));
        o.addProperty("currency_code", "EUR");
        return o;
    }

    /** A store's or an address's street, zip code and city on one line. */
    private static String oneLine(JsonObject a) {
        return a.get("address").getAsString() + " " + a.get("zip_code").getAsString() + " " + a.get("city").getAsString();
    }

    /** An order in full: customer, addresses, lines at catalogue prices and the totals. */
    private static JsonObject orderDetail(RestStub.Request r, JsonObject order) {
        JsonObject o = orderItem(order);
        JsonObject customer = customer(r);
        o.addProperty("customer", customer.get("first_name").getAsString() + " " + customer.get("last_name").getAsString());
        JsonObject store = storeOf(order.get("store_id").getAsInt());
        o.addProperty("invoice_address", oneLine(customer));
        // A placed delivery's own address, else the store's.
        JsonObject to = order.has("delivery_address") ? order.getAsJsonObject("delivery_address") : store;
        o.addProperty("delivery_address", order.get("delivery_mode").getAsInt() == 2 ? oneLine(to) : null);
        for (String k : new String[]{"payment_method", "delivery_date", "delivery_range", "ean", "comment", "track_id"}) {
            o.add(k, order.has(k) ? order.get(k) : com.google.gson.JsonNull.INSTANCE);
        }
        JsonArray lines = new JsonArray();
        double weight = 0;
        int n = 1;
        for (JsonElement e : order.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject product = catalogueProduct(p.get("product_uid"));
            double price = product.get("price").getAsDouble();
            int quantity = p.get("quantity").getAsInt();
            JsonObject line = new JsonObject();
            line.addProperty("id", n++);
            line.add("product_uid", p.get("product_uid"));
            line.add("label", product.get("label"));
            line.add("long_label", product.get("label"));
            line.add("short_label", product.get("label"));
            line.add("description", product.has("range_description") ? product.get("range_description") : product.get("label"));
            line.add("unit", product.has("sales_unit") ? product.get("sales_unit") : new com.google.gson.JsonPrimitive("pièce"));
            line.addProperty("unit_price", price);
            line.addProperty("total_v_a_t", Math.round(price * quantity * 20) / 100.0);
            line.addProperty("quantity", quantity);
            line.addProperty("type", 1);
            line.addProperty("weight", CartRoutes.productWeight(product));
            line.addProperty("v_a_t_code", 1);
            line.addProperty("out_offer", false);
            lines.add(line);
            weight += line.get("weight").getAsDouble() * quantity;
        }
        o.add("list_products", lines);
        for (java.util.Map.Entry<String, JsonElement> t : totals(order).entrySet()) o.add(t.getKey(), t.getValue());
        o.addProperty("total_weight", Math.round(weight * 100) / 100.0 + " kg");
        return o;
    }

    /** An invoice with its store's name and its amounts: its order's, or its own. */
    private static JsonObject invoiceOf(RestStub.Request r, JsonObject invoice) {
        JsonObject out = invoice.deepCopy();
        JsonObject order = findOrder(r, invoice.get("ref_web").getAsString());
        double ht = order != null ? totalHt(order) : invoice.get("amount_ht").getAsDouble();
        out.addProperty("amount_ht", ht);
        out.addProperty("amount_ttc", withVat(ht));
        out.add("store", storeOf(invoice.get("store_id").getAsInt()).get("label"));
        out.addProperty("delivery_mode", order != null ? order.get("delivery_mode").getAsInt() : 1);
        return out;
    }

    /** Whether the invoice meets the search's criteria: number, amounts, store, kind and dates ("dd/MM/yy"). */
    private static boolean matches(RestStub.Request r, JsonObject invoice) throws java.text.ParseException {
        String number = r.param("numDocument");
        if (number != null && !invoice.get("number").getAsString().contains(number)) return false;
        double ht = invoice.get("amount_ht").getAsDouble();
        if (r.param("priceFrom") != null && ht < Double.parseDouble(r.param("priceFrom"))) return false;
        if (r.param("priceTo") != null && ht > Double.parseDouble(r.param("priceTo"))) return false;
        if (r.param("code_depot") != null && !invoice.get("store_id").getAsString().equals(r.param("code_depot"))) return false;
        String kind = r.param("typeLivraison");
        if (kind != null && (invoice.get("delivery_mode").getAsInt() == 2) != kind.equals("livraison")) return false;
        SimpleDateFormat shortDate = new SimpleDateFormat("dd/MM/yy", Locale.ROOT);
        Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(invoice.get("date").getAsString());
        if (r.param("dateFrom") != null && date.before(shortDate.parse(r.param("dateFrom")))) return false;
        return r.param("dateTo") == null || !date.after(shortDate.parse(r.param("dateTo")));
    }

    /** An invoice as the accounting export sends it: each field a one-element array. */
    private static JsonObject facture(JsonObject invoice) {
        JsonObject f = new JsonObject();
        f.add("NumDocument", one(invoice.get("number")));
        JsonObject doc = new JsonObject();
        doc.add("id", one(invoice.get("doc_id")));
        f.add("Doc", one(doc));
        f.add("NomDepot", one(invoice.get("store")));
        f.add("DateDocument", one(invoice.get("date")));
        f.add("MontantHT", one(invoice.get("amount_ht")));
        f.add("MontantTTC", one(invoice.get("amount_ttc")));
        f.add("ReferenceWeb", one(invoice.get("ref_web")));
        return f;
    }

    private static JsonArray one(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    /** A one-page PDF that prints the invoice's number, date, store and amounts. */
    private static byte[] pdf(JsonObject invoice) {
        String text = "Facture " + invoice.get("number").getAsString() + " du " + invoice.get("date").getAsString() + " - "
                + invoice.get("store").getAsString() + " - " + invoice.get("amount_ht").getAsString() + " EUR HT, " + invoice.get("amount_ttc").getAsString() + " EUR TTC";
        String stream = "BT /F1 11 Tf 40 800 Td (" + text.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>"
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1).length;
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1).length;
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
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

    /** A customer list as the server sends it: its product count, and its products when asked, each with its colour's name and shade. */
    private static JsonObject customerList(JsonObject list, boolean withProducts) {
        JsonObject out = list.deepCopy();
        JsonArray products = out.remove("products").getAsJsonArray();
        out.addProperty("product_count", products.size());
        if (withProducts) {
            JsonArray lines = new JsonArray();
            for (JsonElement e : products) {
                JsonObject line = e.getAsJsonObject().deepCopy();
                line.addProperty("type", 1);
                JsonObject color = CatalogueRoutes.color(CatalogueRoutes.product(line.get("product_uid").getAsString()), line.get("code_color"));
                if (color != null) {
                    line.add("color_name", color.get("name"));
                    line.add("code_hexa", color.get("code_hexa"));
                }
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
