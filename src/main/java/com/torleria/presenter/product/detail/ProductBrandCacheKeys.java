package com.torleria.presenter.product.detail;

import ye.l_2;

/**
 * Holds the same file name as BrandCacheFiles, so both must change together.
 */
public final class ProductBrandCacheKeys {
    @l_2
    private static final String brandCacheFileName = "PDB_Brand_Cache.json";
}
