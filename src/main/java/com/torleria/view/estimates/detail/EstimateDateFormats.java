/*
 * Shares one dd/MM/yyyy formatter, built once when the class loads with the default locale of that
 * moment, and returned by getDateFormat.
 */
package com.torleria.view.estimates.detail;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public final class EstimateDateFormats {
	@NotNull
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

	public static final SimpleDateFormat getDateFormat() {
		return dateFormat;
	}
}
