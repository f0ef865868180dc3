/*
 * Pairs a title and nullable identifier with a list of WelneRelCard entries.
 */
package app.model

data class WelneRel(
        val identifier: Int?,
        val cards: List<WelneRelCard>,
        val title: String

)
