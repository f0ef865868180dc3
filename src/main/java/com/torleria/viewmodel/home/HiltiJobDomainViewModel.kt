package com.torleria.viewmodel.home

/**
 * The partner's entry after the server's job domains: it opens the partner's web page rather than a category tree.
 */
data class HiltiJobDomainViewModel(
    override val label: String = "Hilti",
    val imageUrl: String = ""
) : BaseRangeViewModel("hilti", label, 0, emptyList(), 0)
