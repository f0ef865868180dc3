/*
 * Checks an import only for a known region, a known source, a non-empty list of items, each item's
 * currency against the region's and a positive quantity. It keeps the import in the loaded data
 * under an id equal to its place in the list, and answers with a URL built on the stub's own base
 * URL. That URL's page is bare HTML listing the kept lines, with a total rounded to cents.
 */
package com.torleria.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in for Tolteck's material import (stubs/), the outside service that the order, list and estimate pages export
 * their lines to: an import is checked against its region's currency and its known sources from
 * stubs/data/rest/tolteck.json, kept, and answered with the page of its materials, which lists them with their total.
 * The app reaches it through the setting {@value #BASE_URL_PROPERTY}, pointed at the REST stand-in when it starts.
 */
public final class TolteckRoutes implements RestStub.Routes {
    public static final String BASE_URL_PROPERTY = "tolteck.baseUrl";
    private static RestStub stub;

    @Override
    public void register(RestStub s) {
        stub = s;
        s.route("POST", "/api/materials/import", r -> {
            JsonObject tolteck = stub.data.getAsJsonObject("tolteck");
            JsonObject region = r.param("region_id") == null ? null : tolteck.getAsJsonObject("regions").getAsJsonObject(r.param("region_id"));
            if (region == null) return error(400, "Unknown region");
            JsonObject body = r.json();
            if (!body.has("source") || !tolteck.getAsJsonArray("sources").contains(body.get("source"))) return error(400, "Unknown import source");
            JsonArray items = body.getAsJsonArray("items");
            if (items == null || items.isEmpty()) return error(400, "Nothing to import");
            for (JsonElement e : items) {
                JsonObject item = e.getAsJsonObject();
                if (!item.get("currency").equals(region.get("currency"))) return error(400, "Prices must be in " + region.get("currency").getAsString());
                if (item.get("quantity").getAsInt() <= 0) return error(400, "A material needs a quantity");
            }
            JsonArray imports = tolteck.getAsJsonArray("imports");
            JsonObject kept = new JsonObject();
            kept.addProperty("id", imports.size() + 1);
            kept.add("title", body.get("title"));
            kept.addProperty("page", r.param("utm_content"));
            kept.add("items", items);
            imports.add(kept);
            JsonObject out = new JsonObject();
            out.addProperty("url", stub.baseUrl() + "materials/imports/" + kept.get("id").getAsInt());
            return RestStub.Response.json(201, out);
        });
        s.route("GET", "/materials/imports/(\\d+)", r -> {
            JsonArray imports = stub.data.getAsJsonObject("tolteck").getAsJsonArray("imports");
            int id = Integer.parseInt(r.match.group(1));
            if (id < 1 || id > imports.size()) return error(404, "No such import");
            JsonObject kept = imports.get(id - 1).getAsJsonObject();
            StringBuilder html = new StringBuilder("<html><body><h1>").append(kept.get("title").getAsString()).append("</h1><ul>");
            double total = 0;
            for (JsonElement e : kept.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                double line = item.get("price").getAsDouble() * item.get("quantity").getAsInt();
                total += line;
                html.append("<li>").append(item.get("name").getAsString()).append(" : ").append(item.get("quantity").getAsInt()).append(' ')
                        .append(item.get("quantityUnit").getAsString()).append(" x ").append(item.get("price").getAsDouble()).append("</li>");
            }
            html.append("</ul><p>Total : ").append(Math.round(total * 100) / 100.0).append("</p></body></html>");
            return new RestStub.Response(200, html.toString(), "text/html");
        });
    }

    private static RestStub.Response error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return RestStub.Response.json(status, o);
    }
}
