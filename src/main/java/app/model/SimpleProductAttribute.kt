/*
 * Name and value attribute with an optional link, whose equality ignores both value and link.
 */
package app.model

data class SimpleProductAttribute(
    val name: String,
    val value: String,
    val link: String?,
) {
    // Attributes are identified by name alone
    override fun equals(other: Any?): Boolean {
        return other != null && other is SimpleProductAttribute && other.name == name
    }

    /**
     * Hashing only the name matches equals, so a set keeps one attribute per name.
     */
    override fun hashCode(): Int = name.hashCode()
}
