package com.torleria.stubs;

import com.google.gson.JsonObject;

/**
 * Stand-in for the editorial pages' endpoint of the REST server (stubs/): the categorized edito of a store, its title
 * and categories of cards, as stubs/data/rest/edito.json holds it for each store. Card visuals are relative paths,
 * which the app prefixes with its base URL.
 */
public final class EditoRoutes implements RestStub.Routes {
    @Override
    public void register(RestStub stub) {
        stub.route("GET", "/webservice/rest/v4/cms/categorized-edito", r -> {
            String store = r.param("store_uid");
            JsonObject editos = stub.data.getAsJsonObject("edito");
            if (store == null || !editos.has(store)) return RestStub.Response.envelope(404, null, "Unknown store");
            return RestStub.Response.envelope(200, editos.getAsJsonObject(store), "");
        });
    }
}
