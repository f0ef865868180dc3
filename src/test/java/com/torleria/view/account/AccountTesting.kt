/*
 * Shared steps for the account tests. openAccountTab starts the stub REST server, logs in, opens
 * the home screen and selects the account tab. It must run first, because it sets server, which
 * serverLinks and the tests read. The other helpers all act on the last visible fragment, so they
 * follow whatever screen the previous tap opened. RecyclerView rows are read after a manual
 * measure and layout, because rows exist as child views only once laid out.
 */
package com.torleria.view.account

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.torleria.R
import com.torleria.stubs.RestStub
import com.torleria.testing.AppTesting
import com.torleria.view.account.update.AccountMenu
import com.torleria.view.store.HomeActivity
import com.torleria.view.worksite.detail.WorkSiteDetailFragment
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper

/** The account tab as a logged-in customer reaches it: the app's start, the home screen, the tab. */
object AccountTesting {

    /**
     * Set by openAccountTab; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var server: RestStub
        private set

    fun openAccountTab(): HomeActivity {
        server = AppTesting.startServer()
        AppTesting.logIn()
        val home = AppTesting.homeFromStart()
        home.binding.bottomNavigation.selectedItemId = R.id.navigationAccount
        AppTesting.idle()
        return home
    }

    /** The names in the work-site list, or none while another screen shows. */
    fun workSiteRows(home: HomeActivity): List<String> {
        // The safe-call return gives an empty list while the top screen has no work-site list, so
        // waitFor can keep polling while the list screen is still opening.
        val recycler = home.supportFragmentManager.fragments.last { it.isVisible }.requireView()
            .findViewById<RecyclerView>(R.id.workSiteListRecycler) ?: return emptyList()
        recycler.measure(0, 0)
        // A 4000-pixel-high box gives the RecyclerView room to bind every row of these short lists
        // as a child view.
        recycler.layout(0, 0, 1080, 4000)
        return (0 until recycler.childCount).map {
            recycler.getChildAt(it).findViewById<TextView>(R.id.workSiteItemName).text.toString()
        }
    }

    /** Opens a work site's page from the work-site list, by its name. */
    fun openWorkSite(home: HomeActivity, name: String): WorkSiteDetailFragment {
        clickMenu(home, AccountMenu.MY_WORKSITES)
        AppTesting.waitFor("the work sites") { name in workSiteRows(home) }
        val recycler = home.supportFragmentManager.fragments.last { it.isVisible }.requireView()
            .findViewById<RecyclerView>(R.id.workSiteListRecycler)
        // The index comes from workSiteRows, which reads the same laid-out children in the same
        // order, so name i belongs to child i.
        recycler.getChildAt(workSiteRows(home).indexOf(name)).performClick()
        AppTesting.idle()
        return home.supportFragmentManager.fragments.last { it.isVisible } as WorkSiteDetailFragment
    }

    /** The labels of a work-site page's linked documents, in one of its sections. */
    fun linkedRows(detail: WorkSiteDetailFragment, sectionId: Int): List<String> =
        detail.requireView().findViewById<ViewGroup>(sectionId).let { section ->
            (0 until section.childCount).map { section.getChildAt(it).findViewById<TextView>(R.id.workSiteLinkItemLabel).text.toString() }
        }

    /** What a work site of the test customer holds on the server under one kind of document. */
    fun serverLinks(workSiteId: Int, kind: String): JsonArray =
        server.data.getAsJsonObject("account").getAsJsonObject("work_sites").getAsJsonArray(AppTesting.CARD_NUMBER)
            .map { it as JsonObject }.first { it.get("id").asInt == workSiteId }.getAsJsonArray(kind)

    /** Taps an entry of the account menu. */
    fun clickMenu(home: HomeActivity, entry: AccountMenu) {
        val account = home.supportFragmentManager.fragments.last { it.isVisible }
        val recycler = account.requireView().findViewById<RecyclerView>(R.id.account_recycler)
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1080, 4000)
        // Menu rows follow the enum's declared order, so an entry's ordinal is its adapter
        // position; findViewHolderForAdapterPosition returns null for a row that wasn't laid out,
        // and the !! then fails the test.
        recycler.findViewHolderForAdapterPosition(entry.ordinal)!!.itemView.performClick()
        AppTesting.idle()
    }

    /** Fails unless the screen on top can be read and used (AppTesting.assertReadable), once its animations are over. */
    fun assertReadable(home: HomeActivity) {
        val screen = home.supportFragmentManager.fragments.last { it.isVisible }.requireView()
        // The top view is taken before the looper is moved one second ahead, so the check runs on
        // the screen shown at the call, with its animations finished.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        AppTesting.assertReadable(screen)
    }
}
