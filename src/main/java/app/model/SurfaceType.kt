/*
 * Maps surface name strings to enum constants by comparing against each constant's stringType.
 */
package app.model

enum class SurfaceType(val stringType: String) {

    FLOOR("floor"),
    WALL("wall"),
    UNKNOWN("unknown");

    companion object {
            // Method used to get an enum through a string
            fun fromStringType(stringType: String): SurfaceType {
                // Matching is exact and case-sensitive, so "Floor" or " floor" falls to else and
                // returns UNKNOWN, as does any unmatched string.
                return when (stringType) {
                    FLOOR.stringType -> FLOOR
                    WALL.stringType -> WALL
                    UNKNOWN.stringType -> UNKNOWN
                    else -> UNKNOWN
                }
            }
        }

}
