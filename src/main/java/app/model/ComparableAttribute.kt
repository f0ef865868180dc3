/*
 * Groups a named attribute with its list of string values.
 */
package app.model

data class ComparableAttribute(val name: String, val values : List<String>)
