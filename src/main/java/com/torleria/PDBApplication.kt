/*
 * Sets up app-wide services when the process starts. It stores itself in a static instance, starts
 * Firebase, fixes the theme to light mode, sends RxJava errors that cannot be delivered to
 * Crashlytics, and initialises analytics, the QuaviTro helper and the progress state. It ends by
 * registering a process lifecycle observer that is handed the progress state instance.
 */
package com.torleria

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.analytics.AnalyticsSource
import com.torleria.data.quavitro.QuaviTroHelper
import com.torleria.domain.interactor.user.ProgressState
import io.reactivex.plugins.RxJavaPlugins

open class PDBApplication : MultiDexApplication() {

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Set first so that anything initialised below can read it. Reading it before onCreate
        // throws, because it is lateinit.
        instance = this
        // Firebase's own start provider runs only where the libraries' manifests are merged.
        FirebaseApp.initializeApp(this)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        val errorHandler: (Throwable) -> Unit = { e ->
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        // RxJava errors that cannot reach a subscriber are recorded here instead of going through
        // the default handling.
        RxJavaPlugins.setErrorHandler(errorHandler)
        AnalyticsSource.initialize(this)
        QuaviTroHelper.init(this)
        FirebaseAnalytics.getInstance(this)
        // Must run before the observer below calls ProgressState.getInstance().
        ProgressState.initialize()

        ProcessLifecycleOwner.get().lifecycle.addObserver(
            UserLifecycleObserver(ProgressState.getInstance())
        )
    }

    companion object {
        lateinit var instance: PDBApplication
            private set
    }
}
