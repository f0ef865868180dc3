/*
 * Maps each domain code to a display label and an ARGB colour, which is parsed once when the class
 * loads.
 */
package style

import android.graphics.Color

/**
 * The banner (bandeau) that a job domain's code names: its label, by which a search names the
 * domain, and its colour. The mapper of the nomenclature reads it by code; an unknown code gives
 * null and the mapper's fallback (no label, black) applies.
 */
enum class Bandeau(val code: String, val label: String, val color: Int) {
    OUTILLAGE("OUT", "outillage", Color.parseColor("#B34700")),
    DECORATION("DEC", "decoration", Color.parseColor("#2E7D32")),
    CUISINE("CUI", "cuisine", Color.parseColor("#1565C0"));

    companion object {
        /**
         * An exact, case-sensitive match: "OUT" gives OUTILLAGE, while "out" or null give null.
         */
        fun fromCode(code: String?): Bandeau? = entries.firstOrNull { it.code == code }
    }
}
