package style

/**
 * The banner (bandeau) that a job domain's code names: its label and its colour. The mapper of the
 * nomenclature reads it by code; no code is known to the app yet, so every code gives null and the
 * mapper's fallback (no label, black) applies.
 */
enum class Bandeau(val code: String, val label: String, val color: Int) {
    ;

    companion object {
        fun fromCode(code: String?): Bandeau? = entries.firstOrNull { it.code == code }
    }
}
