package com.torleria.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the catalogue endpoints of the REST server (stubs/): products, categories, stock by store, variants,
 * brands, images, attributes, search with its filters, facets and sorts, search suggestions and synonyms, the Roomvo products, the
 * last-seen and last-bought products of each user and the product sheet PDF, each answer computed from stubs/data/rest/catalogue.json.
 */
public final class CatalogueRoutes implements RestStub.Routes {
    private static final String V4 = "/webservice/rest/v4/";
    private static final Pattern FILTER = Pattern.compile("([\\w.]+)(<=>|!=|=)\"(.*)\"");
    private static final int[] PRICE_STEPS = {10, 20, 50, 100, 200, 500};
    private static RestStub stub;

    @Override
    public void register(RestStub s) {
        stub = s;
        s.route("GET", "/recherche/autocomplete", r -> RestStub.Response.ok(autocomplete(r.param("string"))));
        s.route("GET", "/recherche/json/products/(\\d+)", r -> {
            String store = r.match.group(1);
            List<JsonObject> found = search(r, store, r.param("query"), p -> true);
            JsonObject o = new JsonObject();
            o.add("cms_mobile", JsonNull.INSTANCE);
            o.add("search", listResponse(r, store, found));
            return RestStub.Response.ok(o);
        });
        s.route("GET", "/catalogue/json/products/(\\d+)/([^/]+)", r -> {
            String store = r.match.group(1);
            String domain = r.match.group(2);
            List<JsonObject> found = search(r, store, null, p -> inCategory(p, domain));
            JsonObject o = new JsonObject();
            o.add("facets", facets());
            o.addProperty("sort", sortOf(r));
            o.add("aggregations", aggregations(found));
            o.add("products", page(r, found, p -> catalogProduct(p, store)));
            o.addProperty("productsTotal", found.size());
            return ok(o);
        });
        s.route("GET", V4 + "catalog/roomvo/json/products", r -> {
            List<JsonObject> found = search(r, defaultStore(), null, p -> bool(p, "is_roomvo"));
            return RestStub.Response.ok(listResponse(r, defaultStore(), found));
        });
        // The product sheet: ids are "<product>_<store>"; one product asked alone is a visit of the user.
        s.route("GET", V4 + "catalog/search", r -> {
            JsonArray hits = new JsonArray();
            String[] ids = r.param("ids") == null ? new String[0] : r.param("ids").split(",");
            for (String id : ids) {
                String[] ps = id.split("_");
                JsonObject p = product(ps[0]);
                if (p != null) hits.add(hit(p, ps.length > 1 ? ps[1] : defaultStore()));
            }
            if (ids.length == 1 && hits.size() == 1) visit(r, ids[0].split("_")[0]);
            return ok(hitsResponse(hits, hits.size(), new JsonObject()));
        });
        s.route("GET", "/catalogue/product-image/([^/]+)/mobile_v3_(product_list|product_detail|offers)", r -> {
            JsonObject o = new JsonObject();
            boolean all = r.match.group(2).equals("product_detail");
            for (String id : r.match.group(1).split(",")) {
                JsonObject p = product(id.split("_")[0]);
                if (p == null) continue;
                JsonArray urls = new JsonArray();
                for (JsonElement u : p.getAsJsonArray("images")) {
                    urls.add(stub.baseUrl() + u.getAsString().substring(1));
                    if (!all) break;
                }
                o.add(id, urls);
            }
            return RestStub.Response.ok(o);
        });
        s.route("GET", V4 + "cms/brand/([^/]+)", r -> {
            JsonArray out = new JsonArray();
            for (String code : r.match.group(1).split(",")) {
                JsonObject b = data().getAsJsonObject("brands").getAsJsonObject(code);
                if (b == null) continue;
                JsonObject o = b.deepCopy();
                o.addProperty("code_mdm", code);
                out.add(o);
            }
            return ok(out);
        });
        s.route("GET", V4 + "attributes/(\\w+)", r -> {
            JsonObject p = product(r.match.group(1));
            return p == null ? notFound() : ok(p.getAsJsonArray("attributes"));
        });
        // A product's documents: the files that its attributes link to, by kind of file.
        s.route("GET", V4 + "products/documents/(\\w+)", r -> {
            JsonObject p = product(r.match.group(1));
            if (p == null) return notFound();
            JsonObject o = new JsonObject();
            JsonArray pdf = new JsonArray();
            for (JsonElement a : p.getAsJsonArray("attributes")) {
                JsonElement link = a.getAsJsonObject().get("link");
                if (link == null || link.isJsonNull() || !link.getAsString().endsWith(".pdf")) continue;
                JsonObject d = new JsonObject();
                d.add("label", a.getAsJsonObject().get("label"));
                d.add("src", link);
                pdf.add(d);
            }
            o.add("pdf", pdf);
            return RestStub.Response.ok(o);
        });
        // A tinted product's colours, each with the product's stock in the asked store.
        s.route("GET", V4 + "products/colors-available/(\\w+)/(\\d+)", r -> {
            JsonObject p = product(r.match.group(1));
            if (p == null || !p.has("colors")) return notFound();
            JsonArray colors = new JsonArray();
            for (JsonElement c : p.getAsJsonArray("colors")) {
                JsonObject o = c.getAsJsonObject().deepCopy();
                o.addProperty("base_uid", Long.parseLong(r.match.group(1)));
                o.addProperty("white_uid", Long.parseLong(r.match.group(1)));
                o.addProperty("stock", stock(p, r.match.group(2)));
                o.addProperty("available_stock", stock(p, r.match.group(2)));
                colors.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("colors", colors);
            return ok(o);
        });
        s.route("GET", "/webservice/rest/v3/stock/(\\w+)/(\\d+)", r -> {
            JsonObject p = product(r.match.group(1));
            if (p == null) return notFound();
            JsonObject o = new JsonObject();
            o.addProperty("product_uid", r.match.group(1));
            o.addProperty("store_uid", Integer.parseInt(r.match.group(2)));
            o.addProperty("stock", stock(p, r.match.group(2)));
            o.addProperty("delivery_stock", p.get("stock_delivery").getAsInt());
            return ok(o);
        });
        s.route("HEAD", "/webservice/rest/v3/stock/(\\w+)/(\\d+)", r ->
            new RestStub.Response(product(r.match.group(1)) == null ? 404 : 200, null, "application/json"));
        s.route("GET", V4 + "store/near-stock/(\\w+)", r -> {
            JsonObject p = product(r.match.group(1));
            if (p == null) return notFound();
            JsonArray out = new JsonArray();
            int n = 0;
            for (Map.Entry<String, JsonElement> st : data().getAsJsonObject("stores").entrySet()) {
                int stock = stock(p, st.getKey());
                if (stock <= 0) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", ++n);
                o.addProperty("product_uid", r.match.group(1));
                o.addProperty("store_uid", Integer.parseInt(st.getKey()));
                o.addProperty("label", st.getValue().getAsJsonObject().get("label").getAsString());
                for (String k : new String[]{"sales_unit", "sales_unit_plural", "storage_unit", "storage_unit_plural", "conversion_factor"}) o.add(k, p.get(k));
                o.addProperty("stock", stock);
                o.addProperty("delivery_stock", p.get("stock_delivery").getAsInt());
                out.add(o);
            }
            return ok(out);
        });
        // The bundles that hold the product, and the super bundles (mixed batches) that list it.
        s.route("GET", V4 + "products/bundles/(\\w+)/(\\d+)", r -> {
            String id = r.match.group(1);
            JsonArray bundles = new JsonArray();
            for (Map.Entry<String, JsonElement> e : data().getAsJsonObject("products").entrySet()) {
                JsonObject p = product(e.getKey());
                if (!p.has("bundle_components")) continue;
                for (JsonElement c : p.getAsJsonArray("bundle_components"))
                    if (c.getAsJsonObject().get("product_uid").getAsString().equals(id)) { bundles.add(hit(p, r.match.group(2))); break; }
            }
            JsonArray supers = new JsonArray();
            if (data().has("super_bundles")) for (JsonElement sb : data().getAsJsonArray("super_bundles"))
                for (JsonElement c : sb.getAsJsonObject().getAsJsonArray("products"))
                    if (c.getAsJsonObject().get("product_uid").getAsString().equals(id)) { supers.add(sb); break; }
            JsonObject o = new JsonObject();
            o.add("super_bundles", supers);
            o.add("bundles", bundles);
            return ok(o);
        });
        s.route("GET", V4 + "products/variant/([^/]+)/(\\d+)", r -> ok(variants(r.match.group(1), r.match.group(2))));
        s.route("GET", V4 + "last-visited-products", r -> {
            JsonArray out = new JsonArray();
            JsonArray seen = data().getAsJsonObject("visits").getAsJsonArray(r.user());
            if (seen != null) for (JsonElement id : seen) out.add(listHit(product(id.getAsString()), defaultStore()));
            return ok(out);
        });
        // The products of the customer's orders (account.json), the latest order first, each once; cancelled ones left out.
        s.route("GET", V4 + "last-purchased-products", r -> {
            JsonArray out = new JsonArray();
            JsonArray orders = stub.data.getAsJsonObject("account").getAsJsonObject("orders").getAsJsonArray(r.user());
            List<JsonObject> sorted = new ArrayList<>();
            if (orders != null) for (JsonElement o : orders) sorted.add(o.getAsJsonObject());
            sorted.sort((a, b) -> Long.compare(b.get("date").getAsLong(), a.get("date").getAsLong()));
            Set<String> ids = new LinkedHashSet<>();
            for (JsonObject o : sorted) if (o.get("status_code").getAsInt() != 9)
                for (JsonElement l : o.getAsJsonArray("products")) ids.add(l.getAsJsonObject().get("product_uid").getAsString());
            for (String id : ids) if (product(id) != null) out.add(listHit(product(id), defaultStore()));
            return ok(out);
        });
        s.route("GET", V4 + "ctsearch-reco/(\\d+)/(\\w+)", r -> {
            JsonObject p = product(r.match.group(2));
            String domain = p == null ? null : p.get("domain").getAsString();
            return ok(hits(r.match.group(1), q -> q != p && q.get("domain").getAsString().equals(domain)));
        });
        s.route("GET", V4 + "products-range/(\\d+)/([^/]+)/(\\w+)", r -> {
            JsonObject p = product(r.match.group(3));
            return ok(hits(r.match.group(1), q -> q != p && inCategory(q, r.match.group(2))));
        });
        s.route("GET", V4 + "linked-sales/(\\d+)/(\\w+)", r -> {
            JsonObject p = product(r.match.group(2));
            JsonArray linked = p == null ? new JsonArray() : p.getAsJsonArray("linked");
            return ok(hits(r.match.group(1), q -> linked.contains(new JsonPrimitive(idOf(q)))));
        });
        s.route("GET", V4 + "nomenclature/(\\d+)", r -> ok(node(null)));
        // The search's synonyms: terms that lead to a category's page, and misspelt brands.
        s.route("GET", V4 + "synonymes", r -> ok(data().get("synonyms")));
        // A product's document that its attributes link to, as a one-page PDF naming the product.
        s.route("GET", "/media/docs/(\\w+)\\.pdf", r -> {
            JsonObject p = product(r.match.group(1));
            return p == null ? notFound() : new RestStub.Response(200, pdf(p.get("label").getAsString()), "application/pdf");
        });
        // The product sheet as a one-page PDF, with the price when asked for.
        s.route("GET", "/catalogue/pdf/product/(true|false)/(\\w+)", r -> {
            JsonObject p = product(r.match.group(2));
            if (p == null) return notFound();
            String text = p.get("label").getAsString() + (r.match.group(1).equals("true") ? " - " + p.get("price").getAsString() + " EUR" : "");
            return new RestStub.Response(200, pdf(text), "application/pdf");
        });
    }

    private static JsonObject data() {
        return stub.data.getAsJsonObject("catalogue");
    }

    private static RestStub.Response ok(Object body) {
        return RestStub.Response.envelope(200, body, "");
    }

    private static RestStub.Response notFound() {
        return RestStub.Response.envelope(404, null, "Unknown product");
    }

    static String defaultStore() {
        return data().getAsJsonObject("stores").keySet().iterator().next();
    }

    static JsonObject product(String id) {
        JsonObject p = data().getAsJsonObject("products").getAsJsonObject(id);
        if (p != null && !p.has("product_uid")) p.addProperty("product_uid", id);
        return p;
    }

    /** The product's colour of that code, with its name and shade, or null. */
    static JsonObject color(JsonObject p, JsonElement code) {
        if (p != null && p.has("colors")) for (JsonElement k : p.getAsJsonArray("colors"))
            if (k.getAsJsonObject().get("code_color").equals(code)) return k.getAsJsonObject();
        return null;
    }

    private static String idOf(JsonObject p) {
        return p.get("product_uid").getAsString();
    }

    private static boolean bool(JsonObject p, String key) {
        return p.has(key) && p.get(key).getAsBoolean();
    }

    static int stock(JsonObject p, String store) {
        JsonObject s = p.getAsJsonObject("stock");
        return s.has(store) ? s.get(store).getAsInt() : 0;
    }

    private static void visit(RestStub.Request r, String id) {
        // The sheet is asked without credentials: the visitor is the one of the session cookie.
        String session = r.cookie("pdb_session");
        JsonElement user = session == null ? null : stub.data.getAsJsonObject("login").getAsJsonObject("sessions").get(session);
        if (user == null) return;
        JsonObject visits = data().getAsJsonObject("visits");
        JsonArray seen = visits.has(user.getAsString()) ? visits.getAsJsonArray(user.getAsString()) : new JsonArray();
        seen.remove(new JsonPrimitive(id));
        JsonArray out = new JsonArray();
        out.add(id);
        out.addAll(seen);
        while (out.size() > 20) out.remove(20);
        visits.add(user.getAsString(), out);
    }

    private static JsonObject category(String id) {
        for (JsonElement c : data().getAsJsonArray("categories")) {
            JsonObject o = c.getAsJsonObject();
            if (o.get("id").getAsString().equals(id) || o.get("uid").getAsString().equals(id)) return o;
        }
        return null;
    }

    /** Whether the product is in the category, one of its sub-categories or the domain of that name. */
    private static boolean inCategory(JsonObject p, String id) {
        if (p.get("domain").getAsString().equalsIgnoreCase(id)) return true;
        JsonObject c = category(p.getAsJsonArray("category_id").get(0).getAsString());
        while (c != null) {
            if (c.get("id").getAsString().equals(id) || c.get("uid").getAsString().equals(id)) return true;
            c = c.get("parent").isJsonNull() ? null : category(c.get("parent").getAsString());
        }
        return false;
    }

    static String categoryLabel(JsonObject p) {
        JsonObject c = category(p.getAsJsonArray("category_id").get(0).getAsString());
        return c == null ? "" : c.get("label").getAsString();
    }

    private static String normalize(String s) {
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    /** How many of the words the product's texts hold; 0 when one is missing. */
    private static int score(JsonObject p, String query) {
        if (query == null || query.isBlank()) return 1;
        String text = normalize(p.get("label").getAsString() + " " + p.get("brand").getAsString() + " "
            + p.get("range_description").getAsString() + " " + p.get("domain").getAsString() + " " + categoryLabel(p)
            + " " + p.get("ean").getAsString() + " " + idOf(p));
        int score = 0;
        for (String w : normalize(query).split("\\s+")) {
            if (w.isEmpty()) continue;
            if (!text.contains(w)) return 0;
            score += normalize(p.get("label").getAsString()).contains(w) ? 2 : 1;
        }
        return score;
    }

    /** The value a filter field reads from a product. */
    private static List<String> field(JsonObject p, String key, String store) {
        List<String> out = new ArrayList<>();
        switch (key) {
            case "brand.raw": out.add(p.get("brand").getAsString()); break;
            case "brand_code_analyzed": out.add(p.get("brand_code").getAsString()); break;
            case "category.raw": out.add(categoryLabel(p)); break;
            case "product_store_strategies":
                for (JsonElement e : p.getAsJsonArray(key)) out.add(e.getAsString());
                // Strategy 1 is sold online (delivered), 2 sold in store, 3 only in store.
                if (out.contains("1")) out.add("online");
                break;
            default:
                if (p.has(key) && p.get(key).isJsonPrimitive()) out.add(p.get(key).getAsString());
        }
        return out;
    }

    private static boolean matches(JsonObject p, String filter, String store) {
        Matcher m = FILTER.matcher(filter);
        if (!m.matches()) return true;
        List<String> values = field(p, m.group(1), store);
        switch (m.group(2)) {
            case "<=>": {
                String[] range = m.group(3).split(",");
                double price = p.get("price").getAsDouble();
                return price >= Double.parseDouble(range[0]) && (range.length < 2 || range[1].isEmpty() || price <= Double.parseDouble(range[1]));
            }
            case "!=": return !values.contains(m.group(3));
            default: return values.contains(m.group(3));
        }
    }

    /** The products that the query, the filters and the availability flags of the request keep, sorted as asked. */
    static List<JsonObject> search(RestStub.Request r, String store, String query, Predicate<JsonObject> scope) {
        List<String> filters = r.query.getOrDefault("filter[]", List.of());
        boolean delivery = "true".equals(r.param("delivery_availability"));
        boolean inStock = "true".equals(r.param("in_stock_availability"));
        Map<JsonObject, Integer> found = new LinkedHashMap<>();
        for (String id : data().getAsJsonObject("products").keySet()) {
            JsonObject p = product(id);
            int score = score(p, query);
            if (score == 0 || !scope.test(p)) continue;
            if (delivery && p.get("stock_delivery").getAsInt() <= 0) continue;
            if (inStock && stock(p, store) <= 0) continue;
            if (filters.stream().allMatch(f -> f.isEmpty() || matches(p, f, store))) found.put(p, score);
        }
        Comparator<JsonObject> order;
        switch (sortOf(r)) {
            case "price_asc": order = Comparator.comparingDouble(p -> p.get("price").getAsDouble()); break;
            case "price_desc": order = Comparator.comparingDouble((JsonObject p) -> p.get("price").getAsDouble()).reversed(); break;
            default: order = Comparator.comparingInt((JsonObject p) -> -found.get(p)).thenComparing(p -> p.get("label").getAsString());
        }
        List<JsonObject> out = new ArrayList<>(found.keySet());
        out.sort(order);
        return out;
    }

    private static String sortOf(RestStub.Request r) {
        String s = r.param("searchSort");
        return s == null ? "sort_value" : s;
    }

    private static JsonArray page(RestStub.Request r, List<JsonObject> found, Function<JsonObject, JsonObject> map) {
        int from = r.param("from") == null ? 0 : Math.max(0, Integer.parseInt(r.param("from")));
        int size = r.param("size") == null ? 20 : Integer.parseInt(r.param("size"));
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(found.size(), from + size); i++) out.add(map.apply(found.get(i)));
        return out;
    }

    private static JsonArray facets() {
        JsonArray out = new JsonArray();
        String[][] all = {{"Univers", "domain"}, {"Catégorie", "category.raw"}, {"Marque", "brand.raw"}, {"Prix", "price"}};
        for (String[] f : all) {
            JsonObject o = new JsonObject();
            o.addProperty("name", f[0]);
            o.addProperty("key", f[1]);
            out.add(o);
        }
        return out;
    }

    /** The facet counts over the products found: a bucket a value, and price by steps. */
    private static JsonObject aggregations(List<JsonObject> found) {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"domain", "category.raw", "brand.raw"}) {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject p : found) for (String v : field(p, key, null)) counts.merge(v, 1, Integer::sum);
            JsonArray buckets = new JsonArray();
            counts.forEach((k, n) -> {
                JsonObject b = new JsonObject();
                b.addProperty("key", k);
                b.addProperty("doc_count", n);
                buckets.add(b);
            });
            JsonObject agg = new JsonObject();
            agg.add("buckets", buckets);
            out.add(key, agg);
        }
        JsonArray buckets = new JsonArray();
        for (int i = 0; i <= PRICE_STEPS.length; i++) {
            Integer low = i == 0 ? null : PRICE_STEPS[i - 1];
            Integer high = i == PRICE_STEPS.length ? null : PRICE_STEPS[i];
            long n = found.stream().map(p -> p.get("price").getAsDouble())
                .filter(v -> (low == null || v >= low) && (high == null || v < high)).count();
            if (n == 0) continue;
            JsonObject b = new JsonObject();
            b.addProperty("key", (low == null ? "*" : low + ".0") + "-" + (high == null ? "*" : high + ".0"));
            b.addProperty("doc_count", n);
            if (low != null) { b.addProperty("from", low); b.addProperty("from_as_string", String.valueOf(low)); }
            if (high != null) { b.addProperty("to", high); b.addProperty("to_as_string", String.valueOf(high)); }
            buckets.add(b);
        }
        JsonObject price = new JsonObject();
        price.add("buckets", buckets);
        out.add("price", price);
        return out;
    }

    private static JsonObject hitsResponse(JsonArray hits, int total, JsonObject aggregations) {
        JsonObject results = new JsonObject();
        results.addProperty("total", total);
        results.addProperty("max_score", 1);
        results.add("hits", hits);
        JsonObject o = new JsonObject();
        o.add("hits", results);
        o.add("aggregations", aggregations);
        return o;
    }

    /** A search answer: its facets, its sort and a page of hits with the facet counts. */
    static JsonObject listResponse(RestStub.Request r, String store, List<JsonObject> found) {
        JsonObject o = new JsonObject();
        o.add("facets", facets());
        o.addProperty("sort", sortOf(r));
        o.add("response", hitsResponse(page(r, found, p -> listHit(p, store)), found.size(), aggregations(found)));
        return o;
    }

    private static JsonArray hits(String store, Predicate<JsonObject> which) {
        JsonArray out = new JsonArray();
        for (String id : data().getAsJsonObject("products").keySet()) {
            JsonObject p = product(id);
            if (which.test(p)) out.add(listHit(p, store));
        }
        return out;
    }

    private static final String[] SOURCE_KEYS = {"category_id", "label", "price", "sales_unit", "sales_unit_plural",
        "conversion_factor", "storage_unit", "storage_unit_plural", "attr_unite_conditionnement_commerciale",
        "attr_quantite_conditionnement_commerciale", "commercial_strikethrough_price", "brand", "brand_code", "eco_tax",
        "eco_mob", "domain", "range_description", "product_store_strategies", "price_type", "attr_teintable",
        "variant_code", "is_roomvo", "is_floor_or_wall", "bundle_components"};

    /** The product as the sheet's search by ids returns it: {"_source": {...}} with the stock of the store. */
    static JsonObject hit(JsonObject p, String store) {
        JsonObject src = new JsonObject();
        src.addProperty("product_uid", idOf(p));
        for (String k : SOURCE_KEYS) if (p.has(k)) src.add(k, p.get(k));
        // The price of the pack that the product is sold by (the parquet's pack of 2.13 m²), its own price without one
        double pack = p.has("attr_quantite_conditionnement_commerciale") ? p.get("attr_quantite_conditionnement_commerciale").getAsDouble() : 1;
        src.addProperty("commercial_price", p.get("price").getAsDouble() * pack);
        // The eco-participation, the sum of its eco taxes
        src.addProperty("eco_part", (p.has("eco_tax") ? p.get("eco_tax").getAsDouble() : 0) + (p.has("eco_mob") ? p.get("eco_mob").getAsDouble() : 0));
        src.addProperty("stock", stock(p, store));
        src.addProperty("stock_delivery", p.get("stock_delivery").getAsString());
        src.addProperty("store_uid", Integer.parseInt(store));
        boolean variant = p.has("variant_code");
        src.addProperty("is_variant", variant);
        if (variant) src.add("variant_data", variants(p.get("variant_code").getAsString(), store));
        else src.addProperty("variant_code", "");
        if (!p.has("is_roomvo")) src.addProperty("is_roomvo", false);
        JsonObject o = new JsonObject();
        o.add("_source", src);
        return o;
    }

    /**
     * The product as every list gives it: one sold by a unit other than its storage unit (the parquet, by m² in packs of
     * 2.13 m²) at the price of its storage unit, with the sales unit that its pack holds and that unit's price as its
     * commercial price, which the list reads first, the storage unit's price after it.
     */
    static JsonObject listHit(JsonObject p, String store) {
        JsonObject o = hit(p, store);
        JsonObject src = o.getAsJsonObject("_source");
        double factor = p.has("conversion_factor") ? p.get("conversion_factor").getAsDouble() : 1;
        if (factor != 1) {
            src.addProperty("price", p.get("price").getAsDouble() * factor);
            src.add("commercial_price", p.get("price"));
            src.add("attr_quantite_conditionnement_commerciale", p.get("conversion_factor"));
            src.add("attr_unite_conditionnement_commerciale", p.get("sales_unit"));
            src.remove("sales_unit");
        }
        return o;
    }

    private static JsonObject catalogProduct(JsonObject p, String store) {
        JsonObject src = listHit(p, store).getAsJsonObject("_source");
        JsonObject o = new JsonObject();
        for (String k : new String[]{"product_uid", "label", "price", "storage_unit", "brand", "brand_code",
            "attr_quantite_conditionnement_commerciale", "attr_unite_conditionnement_commerciale", "attr_teintable",
            "product_store_strategies", "stock", "stock_delivery", "variant_code", "variant_data", "is_roomvo", "is_floor_or_wall"}) {
            if (src.has(k)) o.add(k, src.get(k));
        }
        if (p.has("commercial_strikethrough_price")) o.add("strikethrough_price", p.get("commercial_strikethrough_price"));
        // The catalogue list always sends the packaging of the product, one unit when it has none.
        if (!o.has("attr_quantite_conditionnement_commerciale")) o.addProperty("attr_quantite_conditionnement_commerciale", "1");
        if (!o.has("attr_unite_conditionnement_commerciale")) o.add("attr_unite_conditionnement_commerciale", p.get("storage_unit"));
        return o;
    }

    /** The products sharing a variant code, each with its variant value and whether it can be had. */
    private static JsonArray variants(String code, String store) {
        JsonArray out = new JsonArray();
        for (String id : data().getAsJsonObject("products").keySet()) {
            JsonObject p = product(id);
            if (!p.has("variant_code") || !p.get("variant_code").getAsString().equals(code)) continue;
            JsonObject v = p.getAsJsonObject("variant");
            JsonObject o = new JsonObject();
            o.addProperty("product_uid", id);
            o.add("name", v.get("name"));
            o.add("value", v.get("value"));
            o.add("name_plural", v.get("name_plural"));
            boolean none = stock(p, store) <= 0 && p.get("stock_delivery").getAsInt() <= 0;
            o.addProperty("isUnavailable", none);
            o.addProperty("isUnaddableToCart", none);
            out.add(o);
        }
        return out;
    }

    /** The category tree below the given parent (the root when null). */
    private static JsonObject node(JsonObject parent) {
        JsonObject o = new JsonObject();
        if (parent != null) {
            JsonObject e = new JsonObject();
            e.add("id", parent.get("id"));
            e.add("uid", parent.get("id"));
            e.add("label", parent.get("label"));
            e.addProperty("autocomplete_label", normalize(parent.get("label").getAsString()));
            e.add("uri", parent.get("uri"));
            e.addProperty("depth", depth(parent));
            // A job domain names its banner (label and colour) by its code.
            e.add("bandeau_code", parent.get("bandeau_code"));
            e.add("image", JsonNull.INSTANCE);
            o.add("element", e);
        } else {
            o.add("element", JsonNull.INSTANCE);
        }
        JsonArray children = new JsonArray();
        for (JsonElement c : data().getAsJsonArray("categories")) {
            JsonElement up = c.getAsJsonObject().get("parent");
            if (parent == null ? up.isJsonNull() : !up.isJsonNull() && up.getAsInt() == parent.get("id").getAsInt()) {
                children.add(node(c.getAsJsonObject()));
            }
        }
        o.add("children", children);
        return o;
    }

    private static int depth(JsonObject c) {
        return c.get("parent").isJsonNull() ? 1 : 1 + depth(category(c.get("parent").getAsString()));
    }

    /** Suggestions for what is typed: products, categories, domains and brands that hold every word. */
    private static JsonObject autocomplete(String typed) {
        String q = typed == null ? "" : normalize(typed.trim());
        JsonArray products = new JsonArray();
        JsonArray categories = new JsonArray();
        JsonArray families = new JsonArray();
        JsonArray brands = new JsonArray();
        if (!q.isEmpty()) {
            List<JsonObject> found = new ArrayList<>();
            for (String id : data().getAsJsonObject("products").keySet()) if (score(product(id), q) > 0) found.add(product(id));
            found.sort(Comparator.comparingInt((JsonObject p) -> -score(p, q)));
            for (JsonObject p : found.subList(0, Math.min(5, found.size()))) products.add(listHit(p, defaultStore()));
            for (JsonElement c : data().getAsJsonArray("categories")) {
                JsonObject o = c.getAsJsonObject();
                if (!normalize(o.get("label").getAsString()).contains(q)) continue;
                long n = data().getAsJsonObject("products").keySet().stream().filter(id -> inCategory(product(id), o.get("id").getAsString())).count();
                JsonObject s = new JsonObject();
                s.add("key", o.get("label"));
                s.addProperty("doc_count", String.valueOf(n));
                s.add("id", o.get("id"));
                s.add("url", o.get("uri"));
                (o.get("parent").isJsonNull() ? families : categories).add(s);
            }
            for (Map.Entry<String, JsonElement> b : data().getAsJsonObject("brands").entrySet()) {
                JsonObject o = b.getValue().getAsJsonObject();
                if (!normalize(o.get("label").getAsString()).contains(q)) continue;
                JsonObject s = new JsonObject();
                s.add("key", o.get("label"));
                s.add("brand_label", o.get("label"));
                s.addProperty("brand_code", b.getKey());
                s.add("is_clickable", o.get("is_clickable"));
                brands.add(s);
            }
        }
        for (JsonElement f : families) f.getAsJsonObject().add("label", f.getAsJsonObject().get("key"));
        JsonObject response = new JsonObject();
        response.add("products", products);
        response.add("categories", categories);
        response.add("families", families);
        response.add("brands", brands);
        JsonObject o = new JsonObject();
        o.add("response", response);
        return o;
    }

    /** A one-page PDF showing the text. */
    private static String pdf(String text) {
        String content = "BT /F1 14 Tf 40 780 Td (" + text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)") + ") Tj ET";
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + content.getBytes(StandardCharsets.UTF_8).length + " >>\nstream\n" + content + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        };
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) out.append(String.format("%010d 00000 n \n", o));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString();
    }
}
