package com.torleria.view.cart.pickup.viewmodel;

import ye.l_2;

/**
 * Labels are French display text for each part of the day.
 */
public enum PartOfDay {
	MORNING("Matin"),
	AFTERNOON("Après-midi"),
	EVENING("Soir"),
	WHOLE_DAY("");

	@l_2
	private final String partsOfDayName;

	private PartOfDay(String partsOfDayName) {
		this.partsOfDayName = partsOfDayName;
	}

	@l_2
	public final String getLabel() {
		return this.partsOfDayName;
	}
}
