/*
 * Wraps FragmentManager transactions for flows. addFragmentToManager reuses a fragment found by
 * its tag and hides whatever the container showed. replaceFragmentInManager builds a new fragment
 * and can empty the back stack first. Both attach shared-element views through withSharedElements,
 * and setFragmentTransitions gives a step ChangeBounds for those views. The remaining helpers
 * install a toolbar as the action bar and build android.resource URIs.
 */
package com.torleria.view.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/*
 * Showing the steps of a flow in one container: a step is added over the one on show, which Back
 * brings back; the base step replaces them all. A step already in the manager under its tag is
 * shown again rather than created anew.
 */

/** Shows the fragment over the whole activity. */
fun AppCompatActivity.addFragmentToActivity(fragment: Fragment, tag: String) {
    // android.R.id.content is the activity's content root, so the fragment draws over its layout.
    // No back-stack entry is added, so Back does not remove it.
    supportFragmentManager.beginTransaction()
        .add(android.R.id.content, fragment, tag)
        .commit()
}

fun addFragmentToManager(
    manager: FragmentManager,
    containerId: Int,
    tag: String,
    factory: () -> Fragment,
    sharedElements: List<Pair<View, String>> = emptyList()
) {
    // The factory runs only when no fragment carries the tag, so a step reopened by its tag keeps
    // its state.
    val fragment = manager.findFragmentByTag(tag) ?: factory()
    manager.beginTransaction()
        .setReorderingAllowed(true)
        .withSharedElements(sharedElements)
        .apply { manager.findFragmentById(containerId)?.takeIf { it !== fragment }?.let { hide(it) } }
        .apply { if (fragment.isAdded) show(fragment) else add(containerId, fragment, tag) }
        .addToBackStack(tag)
        .commit()
}

fun replaceFragmentInManager(
    manager: FragmentManager,
    containerId: Int,
    tag: String,
    factory: () -> Fragment,
    sharedElements: List<Pair<View, String>> = emptyList(),
    clearBackStack: Boolean = false
) {
    // Popping with a null name and INCLUSIVE removes every entry; the count check skips the call
    // when the stack is empty.
    if (clearBackStack && manager.backStackEntryCount > 0) {
        manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
    manager.beginTransaction()
        .setReorderingAllowed(true)
        .withSharedElements(sharedElements)
        .replace(containerId, factory(), tag)
        .commit()
}

private fun FragmentTransaction.withSharedElements(sharedElements: List<Pair<View, String>>) = apply {
    // Views without a transition name are skipped, because addSharedElement requires one on the
    // source view.
    sharedElements.forEach { (view, name) ->
        if (ViewCompat.getTransitionName(view) != null) addSharedElement(view, name)
    }
}

/** The steps' shared views (the card, the login button) move from one step to the next. */
fun setFragmentTransitions(fragment: Fragment) {
    // ChangeBounds animates the shared view's position and size, and the same transition runs when
    // going back.
    fragment.sharedElementEnterTransition = android.transition.ChangeBounds()
    fragment.sharedElementReturnTransition = android.transition.ChangeBounds()
}

/** Opens the next step of a flow over the current one, in the current one's container. */
fun addFragment(fragment: Fragment, child: Fragment, screenTag: String, doAddToBackstack: Boolean = true) {
    // The child goes into the container holding fragment (fragment.id). The current step is hidden
    // rather than removed, so it keeps its view and, when the entry is kept, reappears on Back.
    fragment.parentFragmentManager.beginTransaction()
        .hide(fragment)
        .add(fragment.id, child, screenTag)
        .apply { if (doAddToBackstack) addToBackStack(screenTag) }
        .commit()
}

fun Fragment.prepareFragment() = setFragmentTransitions(this)

/** Makes the screen's toolbar the activity's action bar. */
fun setupToolbar(activity: FragmentActivity, root: View, toolbarId: Int): ActionBar? {
    // Returns null without touching the activity when the layout has no view with that id. The
    // cast that follows requires an AppCompatActivity.
    val toolbar = root.findViewById<Toolbar>(toolbarId) ?: return null
    (activity as AppCompatActivity).setSupportActionBar(toolbar)
    return activity.supportActionBar
}

/** The android.resource address of a drawable of the app, for those that take an image by Uri. */
fun buildResourceUri(context: Context, resId: Int): Uri = Uri.Builder()
    .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
    .authority(context.resources.getResourcePackageName(resId))
    .appendPath(context.resources.getResourceTypeName(resId))
    .appendPath(context.resources.getResourceEntryName(resId))
    .build()
