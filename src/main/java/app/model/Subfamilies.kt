/*
 * Holds an optional id and key, either of which may be null.
 */
package app.model

data class Subfamilies (val id: String?, val key: String?)
