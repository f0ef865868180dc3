/*
 * Declares a private integer constant, five, as a default search limit.
 */
package com.torleria.data.source.search;

public final class SearchDefaults {

    private static final int defaultLimit = 5;
}
