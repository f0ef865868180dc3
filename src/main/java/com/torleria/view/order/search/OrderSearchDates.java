package com.torleria.view.order.search;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

/**
 * Defines the standard format used for parsing and formatting order search dates.
 */
public final class OrderSearchDates {

    /**
     * Default formatter for order search date strings.
     * Uses the <b>dd/MM/yyyy</b> pattern with the system's default locale.
     */
    @NotNull
    private static final SimpleDateFormat DATE_FORMAT =
            new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

    /**
     * Every caller gets the same shared instance, and SimpleDateFormat is not thread-safe; its
     * locale is fixed at class load.
     */
    public static final SimpleDateFormat getDateFormat() {
        return DATE_FORMAT;
    }
}
