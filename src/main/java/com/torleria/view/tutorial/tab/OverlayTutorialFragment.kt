/*
 * Shows a tap-through sequence of drawable images for one tutorial screen, taking the screen name
 * and image ids from the arguments set by newInstance. Each tap shows the next image. A tap on the
 * last image marks the screen as seen in TutorialPrefs and pops this fragment off the back stack.
 */
package com.torleria.view.tutorial.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.DrawableRes

import app.databinding.OverlayTutorialBinding
import app.model.Screen
import app.model.Screen2

import com.torleria.view.BaseFragment
import com.torleria.view.tutorial.TutorialPrefs
import com.torleria.view.tutorial.TutorialScreen
import com.torleria.view.utils.GlideHelper

class OverlayTutorialFragment : BaseFragment() {
    private var binding: OverlayTutorialBinding? = null

    /**
     * The when covers every TutorialScreen entry, so a new enum entry needs a branch here.
     */
    override val screenTag: Screen? by lazy {
        Screen(
            when (screen) {
                TutorialScreen.HOME -> Screen2.TUTORIAL_APP
                TutorialScreen.ACCOUNT -> Screen2.TUTORIAL_ACCOUNT
                TutorialScreen.PRODUCT -> Screen2.TUTORIAL_PRODUCTS
                TutorialScreen.STORE -> Screen2.TUTORIAL_STORE
                TutorialScreen.CART -> Screen2.TUTORIAL_CART
            }
        )
    }

    /**
     * Throws if the fragment has no arguments; a missing or unrecognised name resolves to HOME
     * through fromScreenName.
     */
    private val screen: TutorialScreen by lazy {
        val screenName = arguments!!.getString(ARG_SCREEN).orEmpty()
        TutorialScreen.fromScreenName(screenName)
    }

    /**
     * A missing array yields an empty list, which makes showImages close at once.
     */
    private val images: List<Int> by lazy {
        val images = arguments!!.getIntArray(ARG_IMAGES)
        images?.toList() ?: emptyList()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = OverlayTutorialBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    /**
     * Clearing the binding stops it holding the destroyed view, which is why every later access
     * uses binding?.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        showImages(images)
    }

    /**
     * The screen is marked seen before popping, so later shouldShowScreen calls return false.
     */
    private fun close() {
        val context = requireContext()
        TutorialPrefs.markScreenSeen(context, screen)
        fragmentManager?.popBackStack()
    }

    /**
     * Each call shows the head of the list and leaves the rest for the next tap. With [a, b, c]: a
     * shows, a tap shows b with [c] left, then c with nothing left, and a final tap passes an
     * empty list, which closes.
     */
    private fun showImages(images: List<Int>) {
        if (images.isEmpty()){
            close()
        }
        else{
            val imageRes = images.first()
            val imagesList = images.drop(1)

            binding?.tutorialImage?.setImageResource(imageRes)

            binding?.tutorialImage?.let {
                GlideHelper.getRequestManager(requireContext())
                    .load(imageRes)
                    .centerCrop()
                    .into(it)
            }

            // Each call replaces the previous listener, so a tap only ever advances from the
            // current image.
            binding?.tutorialImage?.setOnClickListener {
                showImages(imagesList)
            }
        }
    }


    companion object {
        const val TAG = "OverlayTutorialFragment"
        private const val ARG_SCREEN = "screen"
        private const val ARG_IMAGES = "images"

        /**
         * The vararg order is the display order. Passing no images closes the tutorial as soon as
         * its view is created.
         */
        fun newInstance(screen: TutorialScreen, @DrawableRes vararg images: Int): OverlayTutorialFragment {
            val instance = OverlayTutorialFragment()
            val args = Bundle()
            args.putIntArray(ARG_IMAGES, images)
            args.putString(ARG_SCREEN, screen.screenName)
            instance.arguments = args

            return instance
        }
    }
}
