/*
 * Keeps a single zero-padded day, month and four-digit-year formatter, created at class load;
 * getDateFormat hands the same instance to every caller.
 */
package com.torleria.view.estimates.list;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public final class EstimateListDateFormats {
	@NotNull
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

	@NotNull
	public static final SimpleDateFormat getDateFormat() {
		return dateFormat;
	}
}
