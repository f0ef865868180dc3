package com.torleria.view.account

import androidx.recyclerview.widget.RecyclerView
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.plugins.RxJavaPlugins
import com.torleria.R
import com.torleria.analytics.AnalyticsSource
import com.torleria.view.account.update.AccountMenu
import com.torleria.stubs.RestStub
import com.torleria.testing.AppTesting
import com.torleria.view.store.HomeActivity
import org.robolectric.Robolectric

/** The account tab as a logged-in customer reaches it: the home screen, then the tab. */
object AccountTesting {

    lateinit var server: RestStub
        private set

    fun openAccountTab(): HomeActivity {
        server = AppTesting.startServer()
        // PDBApplication does these at the start of the app.
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext())
        AnalyticsSource.initialize(ApplicationProvider.getApplicationContext())
        RxJavaPlugins.setErrorHandler { FirebaseCrashlytics.getInstance().recordException(it) }
        AppTesting.logIn()
        // As StartActivity opens the home screen once the customer is logged in (the start's
        // own way there waits on PDBApplication, not in the build yet).
        val intent = Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java)
            .putExtra(HomeActivity.FROM_LOGIN, true)
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        home.binding.bottomNavigation.selectedItemId = R.id.navigationAccount
        AppTesting.idle()
        return home
    }

    /** Taps an entry of the account menu. */
    fun clickMenu(home: HomeActivity, entry: AccountMenu) {
        val account = home.supportFragmentManager.fragments.last { it.isVisible }
        val recycler = account.requireView().findViewById<RecyclerView>(R.id.account_recycler)
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1080, 4000)
        recycler.findViewHolderForAdapterPosition(entry.ordinal)!!.itemView.performClick()
        AppTesting.idle()
    }
}
