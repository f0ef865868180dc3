/*
 * Sealed parent declaring id, label, depth, color and nested sub-ranges for ranges.
 */
package com.torleria.viewmodel.home

sealed class BaseRangeViewModel(
        open val id: String,
        open val label: String,
        open val depth: Int,
        open val subRanges: List<BaseRangeViewModel>,
        open val color: Int
)
