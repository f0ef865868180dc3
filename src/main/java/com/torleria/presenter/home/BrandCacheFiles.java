package com.torleria.presenter.home;

import ye.l_2;

/**
 * Holds the same file name as ProductBrandCacheKeys, so both must change together.
 */
public final class BrandCacheFiles {
    @l_2
    private static final String brandCacheFileName = "PDB_Brand_Cache.json";
}
