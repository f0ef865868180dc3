/*
 * Serves one fixed filter list, ignoring every query parameter sent.
 */
package com.torleria.stubs;

/**
 * Stand-in for the paint search's endpoint of the REST server (stubs/): the paint filters (destination, support,
 * aspect, resin) with their values, from stubs/data/rest/tintable.json. The count and the list of the paint products
 * that the chosen values find are the catalogue's product search (CatalogueRoutes), which filters the products of
 * stubs/data/rest/catalogue.json by their paint_* and attr_teintable fields.
 */
public final class TintableRoutes implements RestStub.Routes {
    @Override
    public void register(RestStub s) {
        s.route("GET", "/catalogue/paint/filters", r -> RestStub.Response.ok(s.data.getAsJsonObject("tintable").get("filters")));
    }
}
