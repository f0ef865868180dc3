package com.torleria.viewmodel.home

/**
 * The energy renovation entry after the server's job domains: it opens its web page rather than a category tree.
 */
data class RenovJobDomainViewModel(
    override val label: String = "Rénov' énergétique",
    val imageUrl: String = ""
) : BaseRangeViewModel("renov", label, 0, emptyList(), 0)
