/*
 * Handles a failed credentials read for the widget by recording the error in Crashlytics and
 * loading the bundled launch-screen logo into the same widget target, which Glide's
 * AppWidgetTarget pushes to the widget itself.
 */
package com.torleria.view.widget

import android.content.Context
import com.bumptech.glide.request.target.AppWidgetTarget
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.R
import com.bumptech.glide.Glide

class WidgetLoadOnError( val context: Context,  val widgetTarget: AppWidgetTarget) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(error)

        Glide.with(context.applicationContext).asBitmap()
                .load(R.drawable.ic_logo_pdb_launch_screen)
                .into(widgetTarget)
    }
}
