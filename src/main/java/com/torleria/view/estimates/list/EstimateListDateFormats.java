package com.torleria.view.estimates.list;

import java.text.SimpleDateFormat;
import java.util.Locale;

import ye.l_2;

public final class EstimateListDateFormats {
	/**
	 * Shared and not thread-safe; the locale is fixed when the class loads.
	 */
	@l_2
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

	@l_2
	public static final SimpleDateFormat getDateFormat() {
		return dateFormat;
	}
}
