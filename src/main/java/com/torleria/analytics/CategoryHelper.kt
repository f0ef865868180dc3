/*
 * Flattens a tree of job domains and their nested ranges into one depth-to-range map per leaf,
 * then finds a leaf's map by the id of its range at depth 4. buildForest must run before
 * findCategoryTree, which searches only the list that collectLeaves stores and returns null until
 * then.
 */
package com.torleria.analytics

import com.torleria.viewmodel.home.BaseRangeViewModel
import com.torleria.viewmodel.home.JobDomainViewModel
import com.torleria.viewmodel.home.RangeViewModel

object CategoryHelper {
    private var leafTrees: List<Map<Int, BaseRangeViewModel>> = ArrayList()

    // Each leaf range stores a copy of the path (depth -> range) that leads to it.
    private fun collectLeaves(
        list: List<RangeViewModel>,
        acc: MutableMap<Int, BaseRangeViewModel>,
        leaves: MutableList<Map<Int, BaseRangeViewModel>>
    ) {
        list.forEach { vm ->
            if (vm.subRanges.isNotEmpty()) {
                acc[vm.depth] = vm
                collectLeaves(vm.subRanges, acc, leaves)
            } else {
                acc[vm.depth] = vm
                // toMap stores a snapshot, because acc is shared and overwritten by later siblings
                // and branches.
                leaves += acc.toMap()
            }
        }
        // leafTrees becomes the caller's forest list itself, so entries that buildForest adds
        // later are searched too.
        leafTrees = leaves
    }

    fun buildForest(
        domains: List<JobDomainViewModel>,
        tree: MutableMap<Int, BaseRangeViewModel>,
        forest: MutableList<Map<Int, BaseRangeViewModel>>
    ) {
        domains.forEach { vm ->
            if (vm.subRanges.isNotEmpty()) {
                tree[vm.depth] = vm
                collectLeaves(vm.subRanges, tree, forest)
            } else {
                tree[vm.depth] = vm
                forest += tree.toMap()
            }
        }
    }

    // Trees are matched on the range stored at depth 4.
    fun findCategoryTree(category: String): Map<Int, BaseRangeViewModel>? {
        for (tree in leafTrees) {
            if (tree[4]?.id == category) {
                return tree
            }
        }
        return null
    }
}
