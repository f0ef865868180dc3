/*
 * Every open-screen helper goes through openInContainer. It begins a transaction on the activity's
 * supportFragmentManager, replaces into the main container or adds into the full-screen one, and
 * adds a back-stack entry named by the tag unless back navigation is off. When the activity has no
 * such container, containerOr falls back to the outermost ancestor fragment's id. The overloads
 * and @JvmName functions only forward, so the policy lives in openInContainer alone.
 */
package com.torleria.view.utils

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.torleria.R

/*
 * Opening a screen from another one. The home screen has a main container above its tabs and a
 * full-screen one over them (its "secondary" container); any other activity shows the new screen
 * in the container of the screen that opens it.
 */

private fun Fragment.hostScreen(): Fragment = parentFragment?.hostScreen() ?: this

/**
 * Looks in the activity's view tree, not the fragment's. When no such view exists, the screen goes
 * into the container holding this fragment's topmost ancestor.
 */
private fun Fragment.containerOr(containerId: Int): Int =
    if (requireActivity().findViewById<View>(containerId) != null) containerId else hostScreen().id

// The main container shows one screen at a time; the full-screen one lays screens over the others.
private fun Fragment.openInContainer(containerId: Int, fragToAdd: Fragment, tag: String, enableBackNav: Boolean) {
    requireActivity().supportFragmentManager.beginTransaction()
        .apply {
            // The test uses the requested id, so a main-container request still replaces even when
            // containerOr falls back to another container.
            if (containerId == R.id.fragmentContainer) replace(containerOr(containerId), fragToAdd, tag)
            else add(containerOr(containerId), fragToAdd, tag)
        }
        .apply { if (enableBackNav) addToBackStack(tag) }
        .commit()
}

fun Fragment.addFragmentToStoreMainFromFragment(fragToAdd: Fragment, tag: String, enableBackNav: Boolean = true) =
    openInContainer(R.id.fragmentContainer, fragToAdd, tag, enableBackNav)

/**
 * A call with two arguments resolves here, because Kotlin prefers the candidate that needs no
 * default value; both overloads open with a back-stack entry.
 */
fun Fragment.addFragmentToStoreMainFromFragment(fragment: Fragment, tagFragment: String) =
    openInContainer(R.id.fragmentContainer, fragment, tagFragment, true)

@JvmName("addFragmentToStoreMain")
fun addFragmentToStoreMainFromFragment(currentF: Fragment, destination: Fragment, tagTo: String, enableBackNav: Boolean = true) =
    currentF.addFragmentToStoreMainFromFragment(destination, tagTo, enableBackNav)

fun Fragment.addFragmentToStoreSecondaryFromFragment(fragToAdd: Fragment, tag: String, enableBackNav: Boolean = true) =
    openInContainer(R.id.fragmentContainerFull, fragToAdd, tag, enableBackNav)

@JvmName("addFragmentToStoreSecondary")
fun addFragmentToStoreSecondaryFromFragment(fragment: Fragment, fragmentToAdd: Fragment, tag: String, enableBackNav: Boolean = true) =
    fragment.addFragmentToStoreSecondaryFromFragment(fragmentToAdd, tag, enableBackNav)

/** Lays a screen over the current one, as an overlay tutorial; it closes by going back. */
fun Fragment.addFragmentFromFragment(fragToAdd: Fragment, tag: String) =
    addFragmentToStoreSecondaryFromFragment(fragToAdd, tag)

fun Fragment.addFragmentToStackFromFragment(fragToAdd: Fragment, tag: String) =
    addFragmentToStoreMainFromFragment(fragToAdd, tag)

/** The toolbar's back arrow, which closes this screen, back to the one under it. */
fun Fragment.closeOnBack(toolbar: Toolbar) {
    toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)
    // The pop undoes the top back-stack entry of the manager holding this fragment, so it closes
    // this screen only when opening it added an entry.
    toolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
}
