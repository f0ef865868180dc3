/*
 * Tracks navigation through the range tree under one selected branch, keeping a stack of labels
 * from the branch down to the current node. selectBranch must run first to set the root and push
 * its label. showNode then pushes each visited node, and goBack pops one level and shows the
 * parent it finds by label, or closes the view when fewer than two labels remain. showCurrentNode
 * needs showNode to have run, since currentNode is lateinit.
 */
package com.torleria.presenter.jobdomain

import android.graphics.Color
import com.torleria.presenter.BasePresenter
import com.torleria.viewmodel.home.JobDomainViewModel
import com.torleria.viewmodel.home.RangeViewModel
import contract.JobDomainDetailView

class JobDomainDetailPresenter : BasePresenter<JobDomainDetailView>() {

    private lateinit var isolatedBranch: JobDomainViewModel
    private lateinit var currentNode: RangeViewModel

    // Labels of the path from the selected branch down to the current node
    private val nodes = ArrayList<String>()

    /**
     * Depth-first search that checks each node before its descendants, so with duplicate labels
     * the earliest match in list order wins; null means no match.
     */
    private fun findNode(nodeList: List<RangeViewModel>, label: String): RangeViewModel? {
        for (node in nodeList) {
            if (label == node.label) return node
            findNode(node.subRanges, label)?.let {
                return it
            }
        }
        return null
    }

    fun selectBranch(branch: JobDomainViewModel) {
        isolatedBranch = branch
        nodes.add(branch.label)
    }

    fun goBack() {
        // The second-to-last label is the parent to return to: a stack [branch, A, B] looks up A,
        // while [branch] closes the view.
        if (nodes.isNotEmpty() && nodes.lastIndex - 1 >= 0) {
            findNode(isolatedBranch.subRanges, nodes[nodes.lastIndex - 1])?.run {
                view?.showNodes(subRanges)
                view?.setTitle(label)
            } ?: run {
                view?.showNodes(isolatedBranch.subRanges)
                view?.setTitle(isolatedBranch.label)
                view?.setColor(isolatedBranch.color)
            }
            nodes.removeLast()
        } else {
            view?.close()
        }
    }

    fun showNode(node: RangeViewModel) {
        currentNode = node
        nodes.add(node.label)

        // Descendants keep this colour because the label stays on the stack until goBack pops it.
        if (node.label == "Hilti" || nodes.contains("Hilti")) {
            view?.setColor(Color.parseColor("#D2051E"))
        }

        view?.setTitle(node.label)
    }

    fun showCurrentNode() {
        view?.renderNode(currentNode)
    }
}
