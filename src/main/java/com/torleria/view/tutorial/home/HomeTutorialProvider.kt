/*
 * Builds the home tutorial as a pager fragment whose pages come from HomePagerAdapter; each page
 * is a TutorialPageFragments built from a parcelable TutorialPage. The close icon and a tap on the
 * page button from the last page both go through close(). close() records the home screen as seen
 * in TutorialPrefs and then pops the back stack, so the tutorial ends the same way either way.
 */
package com.torleria.view.tutorial.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.HomeTutorialBinding
import app.databinding.HomeTutorialContentBinding
import com.torleria.R
import com.torleria.view.tutorial.TutorialPrefs
import com.torleria.view.tutorial.TutorialScreen

/**
 * The home tutorial: the pages of HomePagerAdapter, shown once over the home screen.
 */
object HomeTutorialProvider {
    fun createFragment(): Fragment = HomeTutorialPagerFragment()
}

class HomeTutorialPagerFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = HomeTutorialBinding.inflate(inflater, container, false)
        val pager = binding.homeTutorialPager
        // childFragmentManager keeps the page fragments nested in this fragment, so they go away
        // with it.
        pager.adapter = HomePagerAdapter(childFragmentManager)
        binding.homeTutorialClose.setOnClickListener { close() }
        // The button turns the pages, and closes the tutorial from the last one.
        binding.homeTutorialPagerButton.setOnClickListener {
            // With 3 pages the button moves 0→1→2, and on item 2 (count - 1) it closes. The
            // adapter is set a few lines above, so the !! holds.
            if (pager.currentItem < pager.adapter!!.count - 1) pager.currentItem += 1 else close()
        }
        return binding.root
    }

    private fun close() {
        TutorialPrefs.markScreenSeen(requireContext(), TutorialScreen.HOME)
        // The seen flag is written before the pop, so it is kept whichever entry the pop removes.
        parentFragmentManager.popBackStack()
    }
}

/** One page of the home tutorial: its title, image and description. */
class TutorialPageFragments : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = HomeTutorialContentBinding.inflate(inflater, container, false)
        // The page must come through newInstance. A fragment created without the argument throws
        // here, from requireArguments or from the !!.
        val page = requireArguments().getParcelable<TutorialPage>(ARG_PAGE)!!
        binding.pageTitle.setText(page.titleRes)
        binding.pageImage.setImageResource(page.imageRes)
        binding.pageDescription.setText(page.descriptionRes)
        return binding.root
    }

    companion object {
        private const val ARG_PAGE = "page"

        fun newInstance(page: TutorialPage) = TutorialPageFragments().apply {
            arguments = Bundle().apply { putParcelable(ARG_PAGE, page) }
        }
    }
}
