package com.torleria.presenter.search;

import ye.l_2;

/**
 * Three JSON cache file names sharing the PDB_ prefix; each name must stay distinct.
 */
public final class SearchCacheFiles {

    @l_2
    private static final String nomenclatureFileName = "PDB_nomenclature.json";
    @l_2
    private static final String brandSynonymsFileName = "PDB_brand_synonyms_file.json";
    @l_2
    private static final String landingSynonymsFileName = "PDB_landing_page_synonyms_cache.json";
}
