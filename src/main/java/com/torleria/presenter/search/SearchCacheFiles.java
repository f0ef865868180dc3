/*
 * Declares three private constants naming JSON cache files: a nomenclature file, a brand synonyms
 * file and a landing page synonyms file.
 */
package com.torleria.presenter.search;

import org.jetbrains.annotations.NotNull;

public final class SearchCacheFiles {

    @NotNull
    private static final String nomenclatureFileName = "PDB_nomenclature.json";
    @NotNull
    private static final String brandSynonymsFileName = "PDB_brand_synonyms_file.json";
    @NotNull
    private static final String landingSynonymsFileName = "PDB_landing_page_synonyms_cache.json";
}
