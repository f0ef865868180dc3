/*
 * Holds the comparator's column limit of four as a compile-time constant, which is inlined into
 * the classes that read it.
 */
package com.torleria.view.comparator;

public final class ComparatorConstants {
	public static final int maxColumns = 4;
}
