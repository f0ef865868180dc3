package com.torleria.viewmodel.home

/**
 * A job domain at the top of the category tree, with the ranges under it.
 */
data class JobDomainViewModel(
    override val id: String,
    override val label: String,
    override val depth: Int,
    val labelKey: String,
    override val color: Int,
    override val subRanges: List<RangeViewModel>,
    val image: String
) : BaseRangeViewModel(id, label, depth, subRanges, color)
