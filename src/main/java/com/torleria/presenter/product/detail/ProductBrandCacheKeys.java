/*
 * Holds a private constant naming the brand cache JSON file, the same name as in the home package.
 */
package com.torleria.presenter.product.detail;

import org.jetbrains.annotations.NotNull;

public final class ProductBrandCacheKeys {
    @NotNull
    private static final String brandCacheFileName = "PDB_Brand_Cache.json";
}
