package com.torleria.view.tintable.filters;

import java.util.List;

import androidx.annotation.NonNull;

/**
 * Interface to be used for listening to tint filter selection.
 */
public interface FilterListener {
    /**
     * Called with a non-null list of the currently selected filter strings.
     */
    void onFiltersChanged(@NonNull List<String> filters);
}
