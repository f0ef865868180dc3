/*
 * Enumerates three result states: everything already linked, no result, and no elements.
 */
package com.torleria.presenter.order;

public enum LinkResultState {
    ALL_IS_ALREADY_LINKED,
    NO_RESULT,
    NO_ELEMENTS;
}
