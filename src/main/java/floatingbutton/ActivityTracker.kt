/*
 * Keeps a weak reference to the most recently started Activity and notifies every registered
 * listener whenever that reference is set or cleared. onActivityStarted replaces the reference
 * before notifying. onActivityStopped clears it only when the stopped Activity is the one still
 * held, so a late stop of an older Activity leaves a newer one in place.
 */
package floatingbutton

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.quavitro.conversation.sdk.feature.logger.Logger
import sdk.graylog.log
import java.lang.ref.WeakReference

class ActivityTracker(listener: TrackerListener) : Application.ActivityLifecycleCallbacks {

    interface TrackerListener {
        fun onActivityChanged()
    }

    /**
     * Weak, so the tracker does not keep a finished Activity alive; get() may return null after it
     * is collected.
     */
    var currentActivity: WeakReference<Activity>? = null
        private set
    val listeners: ArrayList<TrackerListener> = ArrayList()
    private var startedCount = 0

    init {
        listeners.add(listener)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        log(
            Logger.Level.VERBOSE,
            "onActivityStarted $startedCount"
        )
        // Set before listeners run, so they read the new Activity through currentActivity.
        currentActivity = WeakReference(activity)
        this.listeners.forEach { listener ->
            listener.onActivityChanged()
        }
        startedCount++
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        log(
            Logger.Level.VERBOSE,
            "onActivityStopped $currentActivity"
        )
        currentActivity?.let { previousActivity ->
            if (previousActivity.get() === activity) {
                currentActivity = null
                listeners.forEach { listener ->
                    listener.onActivityChanged()
                }
            }
            if (!activity.isChangingConfigurations) {

            }
            startedCount--
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
