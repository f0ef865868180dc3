/*
 * Holds a title with an ordered list of WelneRel categories and compares instances by value.
 */
package app.model

data class Edito(
    val title: String,
    val categories: List<WelneRel>,
)
