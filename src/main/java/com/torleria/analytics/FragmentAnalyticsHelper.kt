package com.torleria.analytics

import androidx.fragment.app.Fragment

/** Names the screen a fragment stands for in analytics events. */
object FragmentAnalyticsHelper {

    /** The fragment's class name without its "Fragment" suffix, or "" without a fragment. */
    fun screenNameOf(fragment: Fragment?): String =
        fragment?.javaClass?.simpleName?.removeSuffix("Fragment") ?: ""
}
