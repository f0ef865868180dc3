package app.api;

import io.reactivex.k0_2;

import java.util.List;

import kotlin.Pair;

import ye.l_2;
import ye.m_2;

/**
 * SearchApi2
 * <p>
 * Search api.
 */
public interface SearchApi2 {

    /**
     * Gets the search history.
     */
    @l_2 k0_2<List<Pair<String, List<String>>>> getSearchHistory();

    /**
     * Counts the number of search results for a given query.
     */
    @l_2 k0_2<Integer> countSearchResults(
        @m_2 String query,
        @m_2 String filter1,
        @m_2 String filter2,
        @m_2 String filter3);
}
