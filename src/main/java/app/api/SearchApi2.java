package app.api;

import io.reactivex.Single;

import java.util.List;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * SearchApi2
 * <p>
 * Search api.
 */
public interface SearchApi2 {

    /**
     * Gets the search history.
     */
    @NotNull Single<List<Pair<String, List<String>>>> getSearchHistory();

    /**
     * Counts the number of search results for a given query.
     */
    @NotNull Single<Integer> countSearchResults(
        @Nullable String query,
        @Nullable String filter1,
        @Nullable String filter2,
        @Nullable String filter3);
}
