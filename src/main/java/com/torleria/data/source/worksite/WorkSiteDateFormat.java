/*
 * Shares one day/month/two-digit-year SimpleDateFormat through a static getter, built once at
 * class load with the default locale of that moment, so a later locale change does not affect it.
 */
package com.torleria.data.source.worksite;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public final class WorkSiteDateFormat {

    @NotNull
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yy", Locale.getDefault());

    public static final SimpleDateFormat getDateFormat() {
        return WorkSiteDateFormat.dateFormat;
    }
}
