package com.torleria.view.tutorial

import android.content.Context

private const val PREFS_NAME = "tutorialPrefs"

/**
 * Keys are TutorialScreen.screenName, so renaming a screenName shows that screen's tutorial again.
 */
object TutorialPrefs {
    fun markScreenSeen(context: Context, screen: TutorialScreen) {
        // Mark the screen as seen so that the next time it is loaded the tutorial will not be shown
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit()
            .putBoolean(screen.screenName, false)
            .apply()
    }

    fun shouldShowScreen(context: Context, screen: TutorialScreen): Boolean {
        // Show tutorial until the screen has been seen
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getBoolean(screen.screenName, true)
    }
}
