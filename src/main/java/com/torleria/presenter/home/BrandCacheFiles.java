/*
 * Declares a private constant naming a brand cache JSON file.
 */
package com.torleria.presenter.home;

import org.jetbrains.annotations.NotNull;

public final class BrandCacheFiles {
    @NotNull
    private static final String brandCacheFileName = "PDB_Brand_Cache.json";
}
