/*
 * Registers cart, delivery and payment handlers on a RestStub and keeps their state in the stub's
 * "cart" data, with each user's cart created on first use by userCart. Each route that changes a
 * cart ends by rebuilding the whole answer through cart(), which turns the lines into product
 * entries, sums totals, splits VAT at a rate of 20, takes the largest threshold discount and adds
 * the transport's price. A payment goes through set steps: POST payment/order stores it unpaid
 * under its token, setPaid marks it paid, then the payment page redirects. A paid payment's
 * redirect creates the order once through order() and empties the cart; an unpaid one redirects to
 * the refused page. The stub field is static and set by register, so register must run before
 * setPaid or any handler.
 */
package com.torleria.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the cart and checkout endpoints of the REST server (stubs/): the cart held per user, its products those
 * of the catalogue (stubs/data/rest/catalogue.json), with its totals, eco taxes, VAT, delivery price and discount
 * computed from them and from stubs/data/rest/cart.json; delivery modes, pickup
 * calendar and hours, bank cards, payment methods and the orders placed. Payment is a billing service: its page is a plain
 * stand-in page that answers unpaid unless a test's own call to {@link #setPaid} set it paid, and the order is created
 * only on a paid answer.
 */
public final class CartRoutes implements RestStub.Routes {
    private static final String V4 = "/webservice/rest/v4/";
    private static RestStub stub;

    @Override
    public void register(RestStub s) {
        stub = s;
        s.route("GET", V4 + "panier/get", r -> ok(cart(r, null)));
        s.route("PUT", V4 + "panier/update", r -> {
            JsonObject cart = userCart(r);
            for (JsonElement e : r.json().getAsJsonArray("updates")) update(cart, e.getAsJsonObject());
            return ok(cart(r, null));
        });
        s.route("PUT", V4 + "aside_product/update", r -> {
            JsonObject cart = userCart(r);
            for (JsonElement e : r.json().getAsJsonArray("updates")) aside(cart, e.getAsJsonObject());
            return ok(cart(r, null));
        });
        s.route("GET", V4 + "cart/get-eligibility/([^/]+)", r -> {
            String zip = r.match.group(1);
            if (!zip.matches("\\d{5}") || !deliverable(zip)) return RestStub.Response.envelope(500, null, "Too far for delivery");
            String transport = r.param("deliveryTransportId");
            return ok(cart(r, transport == null || transport.isEmpty() ? null : transport(Integer.parseInt(transport))));
        });
        s.route("PUT", V4 + "panier/set", r -> {
            JsonObject cart = userCart(r);
            for (JsonElement e : com.google.gson.JsonParser.parseString(r.body).getAsJsonArray()) {
                JsonObject u = e.getAsJsonObject();
                String id = u.get("product_uid").getAsString();
                JsonObject l = line(cart.getAsJsonArray("lines"), id, u.get("code_color"));
                add(cart.getAsJsonArray("lines"), id, u.get("quantity").getAsInt() - (l == null ? 0 : l.get("quantity").getAsInt()), u.get("code_color"));
            }
            return ok(cart(r, null));
        });
        // The cart (panier) and put-aside lists changed by a difference of quantity.
        s.route("PUT", V4 + "(panier/product|aside_product)/(\\d+)/(add|delete|quantity)", r -> {
            JsonObject cart = userCart(r);
            int q = Integer.parseInt(r.param("quantity"));
            String list = r.match.group(1).equals("panier/product") ? "lines" : "aside";
            add(cart.getAsJsonArray(list), product(r.match.group(2)) == null ? null : r.match.group(2), r.match.group(3).equals("delete") ? -q : q, color(r));
            return ok(cart(r, null));
        });
        s.route("PUT", V4 + "panier/product", r -> {
            JsonObject u = new JsonObject();
            if (r.param("product_uid") != null) u.addProperty("product_uid", r.param("product_uid"));
            u.addProperty("quantity", Integer.parseInt(r.param("quantity")));
            u.add("code_color", color(r));
            if (r.param("ean") != null) u.addProperty("ean", r.param("ean"));
            update(userCart(r), u);
            return ok(cart(r, null));
        });
        s.route("PUT", V4 + "panier/product/(\\d+)/delivery", r -> {
            if (!deliverable(r.param("zip_code"))) return RestStub.Response.envelope(500, null, "Too far for delivery");
            // The request names no colour: the product's line, whatever its colour.
            add(userCart(r).getAsJsonArray("lines"), r.match.group(1), Integer.parseInt(r.param("quantity")), null);
            return ok(cart(r, null));
        });
        s.route("GET", V4 + "cart/stock/([^/]+)", r -> {
            JsonObject out = new JsonObject();
            JsonObject cart = userCart(r);
            for (String id : r.match.group(1).split(",")) {
                int missing = 0;
                for (JsonElement l : cart.getAsJsonArray("lines")) {
                    JsonObject p = product(l.getAsJsonObject().get("product_uid").getAsString());
                    if (CatalogueRoutes.stock(p, id) < l.getAsJsonObject().get("quantity").getAsInt()) missing++;
                }
                out.addProperty(id, missing == 0 ? 3 : missing < cart.getAsJsonArray("lines").size() ? 2 : 1);
            }
            return ok(out);
        });
        s.route("GET", V4 + "cart/delivery-transports/([^/]+)", r -> {
            JsonArray out = new JsonArray();
            if (deliverable(r.match.group(1))) {
                double weight = weight(userCart(r));
                for (JsonElement t : data().getAsJsonArray("delivery_transports")) {
                    JsonObject o = t.getAsJsonObject().deepCopy();
                    o.addProperty("status", weight <= o.remove("max_weight").getAsDouble() ? "available" : "unavailable");
                    out.add(o);
                }
            }
            return RestStub.Response.ok(out);
        });
        s.route("GET", V4 + "cart/(pickup|delivery)-calendar(/\\d+)?", r -> ok(calendar()));
        s.route("GET", V4 + "cart/delivery-calendar-vl/(\\d+)/(\\d+)", r -> {
            JsonObject c = calendar(), o = new JsonObject();
            o.add("startDate", c.get("startDate"));
            o.add("endDate", c.get("endDate"));
            o.add("datesDisabled", c.get("datesDisabled"));
            return ok(o);
        });
        s.route("GET", V4 + "cart/(pickup|delivery)-hours(/\\d+)?/([^/]+)", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("special_offer_activated", false);
            o.add("special_offers", new JsonArray());
            o.add("ranges", open(r.match.group(3)) ? data().getAsJsonArray("hours") : new JsonArray());
            return ok(o);
        });
        s.route("GET", V4 + "cart/time-slots/(\\d+)/(\\d+)/([^/]+)", r -> {
            JsonArray out = new JsonArray();
            JsonObject transport = transport(Integer.parseInt(r.match.group(2)));
            int i = 0;
            for (JsonElement h : data().getAsJsonArray("hours")) {
                JsonObject o = new JsonObject();
                o.addProperty("id", i++);
                o.add("value", h);
                o.addProperty("isAvailable", transport != null);
                out.add(o);
            }
            return RestStub.Response.ok(out);
        });
        s.route("GET", V4 + "customer/bank-cards", r -> {
            JsonObject cards = data().getAsJsonObject("bank_cards");
            return ok(cards.has(r.user()) ? cards.get(r.user()) : new JsonArray());
        });
        // The fulfilment's code: 1 a pickup (collect), 2 a delivery.
        s.route("GET", V4 + "payment-methods/(1|2)", r -> {
            JsonArray out = new JsonArray();
            String fulfillment = r.match.group(1).equals("1") ? "pickup" : "delivery";
            for (JsonElement m : data().getAsJsonArray("payment_methods")) {
                JsonObject o = m.getAsJsonObject().deepCopy();
                if (o.remove("fulfillments").getAsJsonArray().contains(new com.google.gson.JsonPrimitive(fulfillment))) out.add(o);
            }
            return ok(out);
        });
        s.route("GET", V4 + "payment/session/(livraison|retrait)", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("uid", "S" + userCart(r).get("cart_id").getAsInt());
            o.addProperty("token", UUID.randomUUID().toString());
            return ok(o);
        });
        s.route("POST", V4 + "payment/order/([^/]+)", r -> {
            JsonObject order = r.json();
            if (userCart(r).getAsJsonArray("lines").size() == 0) return RestStub.Response.envelope(400, null, "Empty cart");
            JsonObject payment = new JsonObject();
            payment.addProperty("user", r.user());
            payment.addProperty("method", r.match.group(1));
            payment.add("order", order);
            payment.addProperty("paid", false);
            payment.addProperty("store", store(r, userCart(r)));
            // The cart's totals as the summary computed them, a delivery's with the transport sent.
            JsonElement transport = order.get("delivery_transport_id");
            payment.add("totals", cart(r, transport == null || transport.isJsonNull() ? null : transport(transport.getAsInt())));
            data().getAsJsonObject("payments").add(order.get("token").getAsString(), payment);
            JsonObject o = new JsonObject();
            o.addProperty("url", stub.baseUrl() + "paiement/page/" + order.get("token").getAsString());
            return ok(o);
        });
        // The billing service's page: the outcome is known at once; paid creates the order from the user's cart.
        s.route("GET", "/paiement/page/([^/]+)", r -> {
            JsonObject payment = data().getAsJsonObject("payments").getAsJsonObject(r.match.group(1));
            if (payment == null) return new RestStub.Response(404, "<html><body>Paiement inconnu</body></html>", "text/html");
            String next = payment.get("paid").getAsBoolean() ? "paiement/effectue?uid=" + order(payment) : "paiement/refuse";
            return new RestStub.Response(302, "", "text/html").header("Location", stub.baseUrl() + next);
        });
        // A paid order's page links to the order itself.
        s.route("GET", "/paiement/(effectue|refuse|annule)", r -> new RestStub.Response(200, "<html><body>Paiement "
                + Map.of("effectue", "effectué", "refuse", "refusé", "annule", "annulé").get(r.match.group(1))
                + (r.param("uid") == null ? "" : " <a href=\"" + stub.baseUrl() + "order/" + r.param("uid") + "\">Commande</a>") + "</body></html>", "text/html"));
    }

    /** A test's own call: the billing service answers paid for the payment with this token. */
    public static synchronized void setPaid(String token) {
        synchronized (stub) {
            data().getAsJsonObject("payments").getAsJsonObject(token).addProperty("paid", true);
        }
    }

    private static JsonObject data() {
        return stub.data.getAsJsonObject("cart");
    }

    private static RestStub.Response ok(Object body) {
        return RestStub.Response.envelope(200, body, "");
    }

    private static JsonObject userCart(RestStub.Request r) {
        JsonObject carts = data().getAsJsonObject("carts");
        String user = r.user();
        if (!carts.has(user)) {
            JsonObject c = new JsonObject();
            c.addProperty("cart_id", 1000 + carts.size());
            c.addProperty("store_uid", data().get("default_store").getAsString());
            c.add("lines", new JsonArray());
            c.add("aside", new JsonArray());
            carts.add(user, c);
        }
        return carts.getAsJsonObject(user);
    }

    private static JsonObject product(String id) {
        return CatalogueRoutes.product(id);
    }

    private static String productByEan(String ean) {
        for (Map.Entry<String, JsonElement> e : stub.data.getAsJsonObject("catalogue").getAsJsonObject("products").entrySet()) {
            if (ean.equals(e.getValue().getAsJsonObject().get("ean").getAsString())) return e.getKey();
        }
        return null;
    }

    /** The product's line in the colour, each colour its own line; with no colour named (null), the product's line. */
    private static JsonObject line(JsonArray lines, String id, JsonElement color) {
        for (JsonElement l : lines) {
            JsonObject o = l.getAsJsonObject();
            if (o.get("product_uid").getAsString().equals(id) && (color == null || color.equals(o.get("code_color")))) return o;
        }
        return null;
    }

    /** Adds the quantity (a difference) to the line, creating or dropping it. */
    private static void add(JsonArray lines, String id, int delta, JsonElement color) {
        if (id == null) throw new IllegalArgumentException("Unknown product");
        JsonObject l = line(lines, id, color);
        if (l == null) {
            if (delta <= 0) return;
            l = new JsonObject();
            l.addProperty("product_uid", Integer.parseInt(id));
            l.addProperty("quantity", 0);
            l.add("code_color", color);
            lines.add(l);
        }
        int q = l.get("quantity").getAsInt() + delta;
        if (q <= 0) lines.remove(l);
        else l.addProperty("quantity", q);
    }

    private static void update(JsonObject cart, JsonObject u) {
        String id = u.has("product_uid") && !u.get("product_uid").isJsonNull() ? u.get("product_uid").getAsString() : null;
        if (u.has("ean") && !u.get("ean").isJsonNull() && !u.get("ean").getAsString().isEmpty()) id = productByEan(u.get("ean").getAsString());
        if (id == null || product(id) == null) throw new IllegalArgumentException("Unknown product");
        add(cart.getAsJsonArray("lines"), id, u.get("quantity").getAsInt(), u.get("code_color"));
    }

    /** is_aside picks the put-aside list, else the cart; the quantity is a difference. */
    private static void aside(JsonObject cart, JsonObject u) {
        add(cart.getAsJsonArray(u.get("is_aside").getAsBoolean() ? "aside" : "lines"), u.get("product_uid").getAsString(), u.get("quantity").getAsInt(), u.get("code_color"));
    }

    private static JsonElement color(RestStub.Request r) {
        String c = r.param("code_color");
        return c == null ? com.google.gson.JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(c);
    }

    /** Whether the day (dd/MM/yyyy, a time may follow) is an open day of the calendar. */
    private static boolean open(String day) {
        String d = java.net.URLDecoder.decode(day, java.nio.charset.StandardCharsets.UTF_8).split(" ")[0];
        JsonObject c = calendar();
        return !c.getAsJsonArray("datesDisabled").contains(new com.google.gson.JsonPrimitive(d));
    }

    private static boolean deliverable(String zip) {
        for (JsonElement p : data().getAsJsonArray("delivery_zip_prefixes")) if (zip.startsWith(p.getAsString())) return true;
        return false;
    }

    private static JsonObject transport(int id) {
        for (JsonElement t : data().getAsJsonArray("delivery_transports")) {
            if (t.getAsJsonObject().get("id").getAsInt() == id) return t.getAsJsonObject();
        }
        return null;
    }

    private static double weight(JsonObject cart) {
        double w = 0;
        for (JsonElement l : cart.getAsJsonArray("lines")) {
            w += productWeight(product(l.getAsJsonObject().get("product_uid").getAsString())) * l.getAsJsonObject().get("quantity").getAsInt();
        }
        return w;
    }

    /** A product's weight: a bundle weighs what its components do. */
    static double productWeight(JsonObject product) {
        if (!product.has("bundle_components")) return product.get("weight").getAsDouble();
        double w = 0;
        for (JsonElement c : product.getAsJsonArray("bundle_components")) w += c.getAsJsonObject().get("weight").getAsDouble() * c.getAsJsonObject().get("quantity").getAsInt();
        return w;
    }

    private static float round(double v) {
        return (float) (Math.round(v * 100) / 100.0);
    }

    /**
     * The lines with their catalogue product in the cart's form: its price, and before a promotion (the catalogue's
     * struck price) its initial price, the stock in the cart's store and for delivery, deliverable when its store strategies
     * say so, and the name and shade of the line's colour.
     */
    private static JsonArray products(JsonArray lines, String store) {
        JsonArray out = new JsonArray();
        for (JsonElement e : lines) {
            JsonObject l = e.getAsJsonObject();
            JsonObject c = product(l.get("product_uid").getAsString()), p = new JsonObject();
            int q = l.get("quantity").getAsInt();
            double price = c.get("price").getAsDouble();
            double initial = c.has("commercial_strikethrough_price") ? c.get("commercial_strikethrough_price").getAsDouble() : price;
            for (String k : new String[]{"product_uid", "quantity", "code_color"}) p.add(k, l.get(k));
            for (String k : new String[]{"ean", "label", "sales_unit", "storage_unit", "eco_mob", "vat_value"}) p.add(k, c.get(k));
            p.add("long_label", c.get("label"));
            p.add("short_label", c.get("label"));
            p.addProperty("type", 1);
            p.addProperty("category_id", c.getAsJsonArray("category_id").get(0).getAsInt());
            p.addProperty("category", CatalogueRoutes.categoryLabel(c));
            p.add("product_store_id", l.get("product_uid"));
            p.addProperty("weight", productWeight(c));
            p.addProperty("conversion_factor", c.get("conversion_factor").getAsDouble());
            p.add("eco_part", c.get("eco_tax"));
            p.addProperty("vat_code", c.get("vat_value").getAsDouble() < 20 ? 2 : 1);
            p.addProperty("price", price);
            if (initial != price) p.addProperty("promo_price", price);
            p.addProperty("discount", Math.round((1 - price / initial) * 100));
            p.addProperty("store_stock", CatalogueRoutes.stock(c, store));
            p.add("delivery_stock", c.get("stock_delivery"));
            p.addProperty("is_enabled", true);
            p.addProperty("is_available", true);
            p.addProperty("is_active_pickup", true);
            p.addProperty("is_active_delivery", c.getAsJsonArray("product_store_strategies").contains(new com.google.gson.JsonPrimitive(1)));
            p.addProperty("show_employee_price", false);
            p.addProperty("out_offer", false);
            p.addProperty("total_price", round(price * q));
            p.addProperty("initial_price", initial);
            p.addProperty("initial_total_price", round(initial * q));
            p.addProperty("is_stock_available", p.get("store_stock").getAsInt() >= q);
            p.addProperty("is_delivery_stock_available", p.get("delivery_stock").getAsInt() >= q);
            p.add("deliverable", p.get("is_active_delivery"));
            JsonObject color = CatalogueRoutes.color(c, l.get("code_color"));
            if (color != null) {
                p.add("color_name", color.get("name"));
                p.add("code_hexa", color.get("code_hexa"));
            }
            p.add("bundle_components", c.has("bundle_components") ? c.get("bundle_components") : new JsonArray());
            out.add(p);
        }
        return out;
    }

    /** The user's cart in the server's form, every total computed from its lines; transport adds its price. */
    /** The cart is for the customer's store of the login data, which the change of store sets. */
    private static String store(RestStub.Request r, JsonObject cart) {
        JsonObject users = stub.data.getAsJsonObject("login").getAsJsonObject("users");
        JsonElement store = users.has(r.user()) ? users.getAsJsonObject(r.user()).get("store_uid") : null;
        return store == null || store.isJsonNull() ? cart.get("store_uid").getAsString() : store.getAsString();
    }

    private static JsonObject cart(RestStub.Request r, JsonObject transport) {
        JsonObject cart = userCart(r);
        String store = store(r, cart);
        JsonArray products = products(cart.getAsJsonArray("lines"), store);
        double sub = 0, ecoPart = 0, ecoMob = 0, vatStd = 0, vatRed = 0, subStd = 0, subRed = 0;
        int articles = 0, noPickup = 0, noDelivery = 0;
        for (JsonElement e : products) {
            JsonObject p = e.getAsJsonObject();
            int q = p.get("quantity").getAsInt();
            double line = p.get("total_price").getAsDouble();
            double eco = (p.get("eco_part").getAsDouble() + p.get("eco_mob").getAsDouble()) * q;
            ecoPart += p.get("eco_part").getAsDouble() * q;
            ecoMob += p.get("eco_mob").getAsDouble() * q;
            sub += line;
            articles += q;
            if (!p.get("is_stock_available").getAsBoolean()) noPickup++;
            if (!p.get("is_delivery_stock_available").getAsBoolean() || !p.get("deliverable").getAsBoolean()) noDelivery++;
            if (p.get("vat_value").getAsDouble() < 20) { subRed += line + eco; vatRed += (line + eco) * p.get("vat_value").getAsDouble() / 100; }
            else { subStd += line + eco; vatStd += (line + eco) * p.get("vat_value").getAsDouble() / 100; }
        }
        double discount = 0;
        for (JsonElement d : data().getAsJsonArray("discounts")) {
            JsonObject o = d.getAsJsonObject();
            if (sub >= o.get("threshold").getAsDouble()) discount = Math.max(discount, sub * o.get("rate").getAsDouble());
        }
        double delivery = transport == null ? 0 : transport.get("price").getAsDouble();
        double discountVat = discount * 0.2, deliveryVat = delivery * 0.2;
        double totalHt = sub + ecoPart + ecoMob - discount + delivery;
        double vat = vatStd + vatRed - discountVat + deliveryVat;
        JsonObject o = new JsonObject();
        o.add("cart_id", cart.get("cart_id"));
        o.addProperty("store_uid", store);
        o.addProperty("product_count", products.size());
        o.addProperty("article_count", articles);
        o.addProperty("total_weight", round(weight(cart)));
        o.addProperty("sub_total_price_excluding_vat", round(sub));
        // The eco-participation in all, of which the products' own eco tax (DEEE) and the eco-furniture.
        o.addProperty("total_eco_taxes", round(ecoPart));
        o.addProperty("total_eco_mobs", round(ecoMob));
        o.addProperty("total_eco_part", round(ecoPart + ecoMob));
        o.addProperty("total_eco_pmcb", 0);
        o.addProperty("total_eco_aut", 0);
        o.addProperty("total_eco_abj", 0);
        o.addProperty("discount_price_excluding_vat", round(discount));
        o.addProperty("delivery_price_excluding_vat", round(delivery));
        o.addProperty("total_price_excluding_vat", round(totalHt));
        o.addProperty("total_vat", round(vat));
        o.addProperty("total_price_including_vat", round(totalHt + vat));
        o.addProperty("delivery_standard_vat", round(deliveryVat));
        o.addProperty("discount_standard_vat", round(discountVat));
        o.addProperty("sub_total_reduced_vat", round(subRed));
        o.addProperty("sub_total_standard_vat", round(subStd));
        o.addProperty("total_reduced_vat", round(vatRed));
        o.addProperty("total_standard_vat", round(vatStd));
        o.add("special_offer", null);
        o.addProperty("unavailable_pickup_products", noPickup);
        o.addProperty("unavailable_delivery_products", noDelivery);
        o.add("products", products);
        o.add("aside_products", products(cart.getAsJsonArray("aside"), store));
        o.addProperty("is_pdb_employee", 0);
        o.addProperty("total_employee_discount", 0);
        o.addProperty("isAvailableVL", noDelivery == 0 && products.size() > 0);
        return o;
    }

    /** From tomorrow on for the configured number of days, the closed week days disabled. */
    private static JsonObject calendar() {
        JsonObject c = data().getAsJsonObject("calendar");
        java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy");
        JsonArray closed = new JsonArray();
        java.time.LocalDate first = java.time.LocalDate.now().plusDays(1), day = first;
        for (int i = 0; i < c.get("days").getAsInt(); i++, day = day.plusDays(1)) {
            if (c.getAsJsonArray("closed_week_days").contains(new com.google.gson.JsonPrimitive(day.getDayOfWeek().getValue()))) closed.add(day.format(f));
        }
        JsonObject o = new JsonObject();
        o.addProperty("format", "dd/MM/yyyy");
        o.add("datesDisabled", closed);
        o.addProperty("startDate", first.format(f));
        o.addProperty("endDate", day.minusDays(1).format(f));
        return o;
    }

    /**
     * Turns the paid payment into an order of the user's cart among the account's orders (account.json), in their form,
     * with the totals computed for the payment, empties the cart, gives the order's id.
     */
    private static String order(JsonObject payment) {
        if (payment.has("order_id")) return payment.get("order_id").getAsString();
        String user = payment.get("user").getAsString(), method = payment.get("method").getAsString();
        JsonObject cart = data().getAsJsonObject("carts").getAsJsonObject(user), sent = payment.getAsJsonObject("order");
        int n = 50001;
        for (Map.Entry<String, JsonElement> p : data().getAsJsonObject("payments").entrySet()) if (p.getValue().getAsJsonObject().has("order_id")) n++;
        String id = String.valueOf(n);
        JsonObject o = new JsonObject();
        o.addProperty("uid", id);
        o.addProperty("store_id", payment.get("store").getAsInt());
        o.addProperty("date", System.currentTimeMillis() / 1000);
        // The urgency sent: 1 a pickup, 2 a delivery, 3 a VL delivery; the account knows a delivery as mode 2.
        o.addProperty("delivery_mode", Math.min(2, sent.get("deliveryMode").getAsInt()));
        // A new order, submitted: paid online, or to be paid at the depot, as the app names that method and status.
        o.addProperty("status_code", 12);
        o.addProperty("status_raw_label", "STATUS_SUBMITTED");
        o.addProperty("status_label", method.equals("store") ? "Validée, à régler en dépôt" : "Transmise");
        o.addProperty("payment_method", method.equals("store") ? "A REGLER EN DEPOT" : method);
        for (String k : new String[]{"delivery_date", "delivery_range", "comment"}) o.add(k, sent.get(k));
        o.add("products", cart.getAsJsonArray("lines").deepCopy());
        // The payment's totals in the account's names: its eco-participation, and its standard VAT with the discount's and the delivery's.
        JsonObject paid = payment.getAsJsonObject("totals"), totals = new JsonObject();
        for (String k : new String[]{"sub_total_price_excluding_vat", "sub_total_standard_vat", "sub_total_reduced_vat", "discount_price_excluding_vat", "discount_standard_vat",
                "delivery_price_excluding_vat", "delivery_standard_vat", "total_eco_mobs", "total_price_excluding_vat", "total_reduced_vat", "total_price_including_vat"}) {
            totals.add(k.replace("_vat", "_v_a_t"), paid.get(k));
        }
        totals.add("total_eco_taxes", paid.get("total_eco_part"));
        totals.addProperty("total_standard_v_a_t", round(paid.get("total_vat").getAsDouble() - paid.get("total_reduced_vat").getAsDouble()));
        o.add("totals", totals);
        // A delivery carries its address as the customer's addresses hold it, with the contact on site.
        JsonArray addresses = stub.data.getAsJsonObject("account").getAsJsonObject("addresses").getAsJsonArray(user);
        JsonElement addressId = sent.get("delivery_address_id");
        for (JsonElement a : addresses == null || addressId == null || addressId.isJsonNull() ? new JsonArray() : addresses) {
            if (a.getAsJsonObject().get("id").getAsString().equals(addressId.getAsString())) o.add("delivery_address", a.deepCopy());
        }
        JsonObject orders = stub.data.getAsJsonObject("account").getAsJsonObject("orders");
        if (!orders.has(user)) orders.add(user, new JsonArray());
        orders.getAsJsonArray(user).add(o);
        cart.add("lines", new JsonArray());
        payment.addProperty("order_id", id);
        return id;
    }
}
