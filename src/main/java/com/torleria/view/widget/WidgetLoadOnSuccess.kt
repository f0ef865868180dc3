/*
 * Renders a widget image once the user's credentials arrive: it loads the given URL with the
 * credentials as the Authorization header, rotates the bitmap 90 degrees into the shared widget
 * target, sets a background matching the URL and pushes the RemoteViews to all listed widgets.
 */
package com.torleria.view.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.target.AppWidgetTarget
import com.bumptech.glide.signature.ObjectKey
import com.torleria.R
import com.torleria.data.source.user.getCardUrl
import com.torleria.view.os.RotationTransformation
import com.bumptech.glide.Glide
import app.model.UserCredentialsHeader

class WidgetLoadOnSuccess( val url: String,  val context: Context,  val widgetTarget: AppWidgetTarget,  val remoteView: RemoteViews,  val appWidgetManager: AppWidgetManager,  val appWidgetIds: IntArray) : (Any?) -> Unit {
    override fun invoke(credentials: Any?) {
        val userCredentialsHeader = credentials as UserCredentialsHeader

        // The signature keys Glide's cache on the header value, so an image cached under one
        // credential is not served for another, and skipping the memory cache forces a fresh load
        // on each render.
        val glideUrl = GlideUrl(url, LazyHeaders.Builder()
                .addHeader("Authorization", userCredentialsHeader.credentialsHeader).build())

        // Instruct the widget manager to update the widget
        Glide.with(context.applicationContext).asBitmap()
                .load(glideUrl)
                .skipMemoryCache(true)
                .signature(ObjectKey(userCredentialsHeader.credentialsHeader))
                .transform(RotationTransformation(90.0f))
                .into(widgetTarget)

        // The card URL gets a transparent background; any other URL, such as the barcode, gets
        // white.
        if (getCardUrl() == url) {
            remoteView.setInt(R.id.widgetUserCardImage, "setBackgroundResource", android.R.color.transparent)
        } else {
            remoteView.setInt(R.id.widgetUserCardImage, "setBackgroundResource", android.R.color.white)
        }

        // This pushes the background change and the click intent set by the provider on the same
        // views object.
        appWidgetManager.updateAppWidget(appWidgetIds, remoteView)
    }


}
