package com.torleria.data.source.worksite;

import java.text.SimpleDateFormat;
import java.util.Locale;

import ye.l_2;

public final class WorkSiteDateFormat {

    /**
     * One SimpleDateFormat shared by all callers, which is not thread-safe. The locale is fixed at
     * class load. Example output: 05/03/24.
     */
    @l_2
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yy", Locale.getDefault());

    public static final SimpleDateFormat getDateFormat() {
        return WorkSiteDateFormat.dateFormat;
    }
}
