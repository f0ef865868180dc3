/*
 * Declares an empty sealed type whose subclasses must share this module and package.
 */
package com.torleria.viewmodel.search

sealed class SearchViewModelMarker
