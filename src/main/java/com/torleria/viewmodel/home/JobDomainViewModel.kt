package com.torleria.viewmodel.home

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A job domain at the top of the category tree, with the ranges under it.
 */
@Parcelize
data class JobDomainViewModel(
    override val id: String,
    override val label: String,
    override val depth: Int,
    val labelKey: String,
    override val color: Int,
    override val subRanges: List<RangeViewModel>,
    val image: String
) : BaseRangeViewModel(id, label, depth, subRanges, color), Parcelable
