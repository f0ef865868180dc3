package app.model

/**
 * A brand suggested by the autocompletion: its key, label and code, and whether it has a page.
 */
data class BrandDto(val key: String?, val brandLabel: String?, val brandCode: String?, val isClickable: Boolean?)
