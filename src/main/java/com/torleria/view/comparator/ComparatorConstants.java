package com.torleria.view.comparator;

public final class ComparatorConstants {
	private static final int maxColumns = 4;
}
