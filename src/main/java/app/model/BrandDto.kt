package app.model

/** A brand suggested by the autocomplete; every field may be null, as in the API's answer. */
data class BrandDto(
    val key: String?,
    val brandLabel: String?,
    val brandCode: String?,
    val isClickable: Boolean?
)
