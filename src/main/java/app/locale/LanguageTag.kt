/*
 * Wraps a platform locale and exposes its language, region, script and language tag, comparing and
 * hashing instances by the tag string.
 */
package app.locale

import androidx.compose.runtime.l1_2

@l1_2
public class LanguageTag(locale: PlatformLocale) {
    /**
     * Parses the string through the delegate from LocaleSource and hands the parsed locale to the
     * primary constructor.
     */
    public constructor(value: String) : this(locale = LocaleSource.delegate().parseLanguageTag(value))

    public val locale: PlatformLocale =
            locale

    public val language: String
        get() = locale.getLanguage()

    public val region: String
        get() = locale.getRegion()

    public val script: String
        get() = locale.getScript()

    public val tag: String
        get() = locale.toLanguageTag()

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other !is LanguageTag) {
            return false
        }
        if (this === other) {
            return true
        }
        // Instances built from different locale objects are equal when toLanguageTag gives the
        // same string; hashCode uses that tag so equal objects hash alike.
        return (tag == other.tag)
    }

    override fun hashCode(): Int {
        return tag.hashCode()
    }

    override fun toString(): String {
        return tag
    }

    public companion object Factory {
        /**
         * Takes the element at index 0 of the delegate's current list, read anew on each access.
         */
        public val current: LanguageTag
            get() = LocaleSource.delegate().getCurrent().get(0)
    }
}
