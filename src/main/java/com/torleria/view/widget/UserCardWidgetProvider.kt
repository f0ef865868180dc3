/*
 * Draws the user's card or barcode image into every placed instance of the home-screen widget and
 * switches between the two on each tap. The system update path (onUpdate) and the custom tap
 * broadcasts (onReceive) both lead to updateWidget, which builds one RemoteViews and hands it,
 * with a Glide widget target, to the success and error handlers of a credentials read. Each render
 * also attaches a click broadcast carrying the opposite action and the same widget ids.
 */
package com.torleria.view.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.bumptech.glide.request.target.AppWidgetTarget
import com.torleria.R
import com.torleria.data.source.user.getBarcodeUrl
import com.torleria.data.source.user.getCardUrl
import com.torleria.data.source.user.UserSourceSharePref
import com.torleria.presenter.SchedulerProvider
import io.reactivex.functions.Consumer

/**
 * Implementation of App Widget functionality.
 */
class UserCardWidgetProvider : AppWidgetProvider() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // super runs first so the standard update broadcast, including the one sent by
        // requestUpdate, still reaches onUpdate; below, only the two custom actions are handled
        // and any other action is ignored.
        super.onReceive(context, intent)
        if (context != null && intent != null) {
            when (intent.action) {
                "action_card" -> {
                    val appWidgetManager = AppWidgetManager.getInstance(context.applicationContext)
                    val appWidgetIds = intent.getIntArrayExtra("appWidgetIds")
                    updateWidget(context, appWidgetManager, appWidgetIds!!, "action_card")
                }
                "action_barcode" -> {
                    val appWidgetManager = AppWidgetManager.getInstance(context.applicationContext)
                    val appWidgetIds = intent.getIntArrayExtra("appWidgetIds")
                    updateWidget(context, appWidgetManager, appWidgetIds!!, "action_barcode")
                }
            }
        }
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        appWidgetIds?.let {
            context?.let {
                // A system refresh always starts from the card image, whatever the widget showed
                // before.
                updateWidget(context, appWidgetManager!!, appWidgetIds, "action_card")
            }
        }
    }

    private fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray, intentAction: String) {
        // There may be multiple widgets active, so update all of them
        // Construct the RemoteViews object
        val views = RemoteViews(context.packageName, R.layout.user_card_widget)
        val widgetTarget = AppWidgetTarget(context, R.id.widgetUserCardImage, views, *appWidgetIds)
        // The pair holds the image to load now and the action for the next tap: "action_card"
        // loads the card URL and arms "action_barcode", and any other action loads the barcode URL
        // and arms "action_card".
        val (url, action) = if (intentAction == "action_card") Pair(getCardUrl(), "action_barcode") else Pair(getBarcodeUrl(), "action_card")


        val userObservable = UserSourceSharePref.getInstance(context.applicationContext).userEntity

        // The read is subscribed on the io scheduler and observed on the ui scheduler; the success
        // handler pushes these views to the widgets, and the error handler falls back to a logo.
        userObservable
                .subscribeOn(SchedulerProvider.getSchedulersProvider().io())
                .observeOn(SchedulerProvider.getSchedulersProvider().ui())
                .subscribe(Consumer(WidgetLoadOnSuccess(url, context, widgetTarget, views, appWidgetManager, appWidgetIds)),
                        Consumer(WidgetLoadOnError(context, widgetTarget)))

        // On click
        val startServiceIntent = Intent(context, UserCardWidgetProvider::class.java)
        startServiceIntent.action = action
        // The ids travel with the tap so onReceive redraws exactly these widgets.
        startServiceIntent.putExtra("appWidgetIds", appWidgetIds)
        views.setOnClickPendingIntent(R.id.widgetUserCardImage,
                PendingIntent.getBroadcast(context, 0,
                        startServiceIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))

    }

    companion object {

        /**
         * Sends the standard update action with the ids of all placed instances, which the base
         * provider routes to onUpdate, resetting each to the card image.
         */
        fun requestUpdate(context: Context) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val thisWidgetComponentName = ComponentName(context, UserCardWidgetProvider::class.java)
            val appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidgetComponentName)
            val intent = Intent(context, UserCardWidgetProvider::class.java)
            intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
            context.sendBroadcast(intent)
        }
    }
}
