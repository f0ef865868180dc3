/*
 * Pairs each part of the day with a fixed label string that is set once by the constructor and
 * returned by getLabel, so labels never change at runtime.
 */
package com.torleria.view.cart.pickup.viewmodel;

import org.jetbrains.annotations.NotNull;

public enum PartOfDay {
	MORNING("Matin"),
	AFTERNOON("Après-midi"),
	EVENING("Soir"),
	WHOLE_DAY("");

	@NotNull
	private final String partsOfDayName;

	private PartOfDay(String partsOfDayName) {
		this.partsOfDayName = partsOfDayName;
	}

	@NotNull
	public final String getLabel() {
		return this.partsOfDayName;
	}
}
