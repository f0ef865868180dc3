/*
 * Shared setup and polling for Robolectric tests that run the whole app. startServer resets the
 * REST stub and every process-wide store that a previous test could leave behind, and logIn writes
 * credentials into UserDatabase. launchStart, homeFromStart and openHome chain these to reach
 * HomeActivity through StartActivity. idle and waitFor pump the paused main looper while
 * background threads work, and every screen helper depends on them. assertReadable walks a
 * laid-out view tree looking for unsized, off-window, overlapping or unlabelled controls, while
 * composeRoot and semanticsNodes give access to Compose content held inside ordinary views.
 */
package com.torleria.testing

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.torleria.R
import com.torleria.data.source.user.UserDatabase
import com.torleria.data.utils.PDBCookieJar
import com.torleria.stubs.ChatRoutes
import com.torleria.stubs.RestStub
import com.torleria.view.login.StartActivity
import com.torleria.view.product.detail.ProductDetailFragment
import com.torleria.view.store.HomeActivity
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/**
 * Helpers for tests that run through the app as it starts: the REST stand-in with its data as
 * shipped, a customer logged in as the app stores one, the launcher activity, and waiting for the
 * work that the app does on its background threads.
 */
object AppTesting {

    /** A customer of stubs/data/rest/login.json, enabled, with the password below. */
    const val CARD_NUMBER = "2000000000003"
    const val PASSWORD = "Torleria1!"
    const val CUSTOMER_ID = 101

    /** Starts the REST stand-in with fresh data, and forgets what an earlier test stored. */
    fun startServer(): RestStub {
        val stub = RestStub.start()
        // reset brings the stub back to its data as shipped, even when start returned an already
        // running server.
        stub.reset()
        // The chat SDK reads its endpoint once, when a screen first touches it.
        System.setProperty(ChatRoutes.ENDPOINT_PROPERTY, stub.baseUrl())
        // Dropping the shared instance makes the next get open the database afresh.
        UserDatabase.setSharedInstance(null)
        PDBCookieJar.clearCookies()
        // The published values are cleared and then activated again, so only the defaults stay in
        // effect.
        FirebaseRemoteConfig.published.clear()
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        return stub
    }

    /** Publishes remote config values (for example "isMaintenance") as the console would. */
    fun publishRemoteConfig(vararg values: Pair<String, Any>) {
        FirebaseRemoteConfig.published.putAll(values)
        // Values pile up across calls, a key given again replaces its earlier value, and nothing
        // takes effect until it is activated.
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
    }

    /** Stores a customer as logged in, as the login step does. */
    fun logIn(cardNumber: String = CARD_NUMBER, password: String = PASSWORD, customerId: Int = CUSTOMER_ID) {
        val users = UserDatabase.get(ApplicationProvider.getApplicationContext())
        users.saveCustomerId(customerId)
        users.updateUserCredentials(cardNumber, password, false)
    }

    /** Launches StartActivity as the launcher does, and lets its start run. */
    fun launchStart(intent: Intent? = null): ActivityController<StartActivity> {
        val controller = if (intent == null) Robolectric.buildActivity(StartActivity::class.java)
        else Robolectric.buildActivity(StartActivity::class.java, intent)
        // setup takes the activity through create, start, post-create, resume and visible.
        controller.setup()
        idle()
        return controller
    }

    /** Starts the stand-in, logs the customer in and opens the home screen as the start screen hands on to it. */
    fun openHome(): HomeActivity {
        startServer()
        logIn()
        val home = homeFromStart()
        idle()
        return home
    }

    /**
     * Launches StartActivity, with the deeplink that a notification sends if one is given, and opens the home screen
     * that it hands on to.
     */
    fun homeFromStart(deeplink: String? = null): HomeActivity {
        val intent = deeplink?.let {
            Intent(ApplicationProvider.getApplicationContext(), StartActivity::class.java).putExtra("deeplink", it)
        }
        val start = launchStart(intent).get()
        // StartActivity finishes once it has handed on to the home screen.
        waitFor("the home screen") { start.isFinishing }
        // Robolectric only records started intents, so the recorded intent is consumed here and
        // used to build a real HomeActivity.
        return Robolectric.buildActivity(HomeActivity::class.java, org.robolectric.Shadows.shadowOf(start).nextStartedActivity).setup().get()
    }

    /** Opens a product sheet over the home screen, as the product strips and lists open it: a guest's or the customer's. */
    fun openSheet(home: HomeActivity, productId: String): Fragment {
        val sheet = ProductDetailFragment.newInstance(productId)
        // The back-stack entry lets a back press return to the home content.
        home.supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, sheet, "ProductDetailFragment")
            .addToBackStack("ProductDetailFragment")
            .commit()
        idle()
        return sheet
    }

    /** Opens the customer's product sheet over the home screen. */
    fun openProduct(home: HomeActivity, productId: String) = openSheet(home, productId) as ProductDetailFragment

    /** Runs what the main thread has queued, then gives the background threads a moment. */
    fun idle(rounds: Int = 3) {
        // Each round runs the main queue, then sleeps 20 ms so background threads can post their
        // results. With the default of 3 rounds, that makes four idles and about 60 ms of sleep.
        repeat(rounds) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // The last idle runs whatever arrived during the final sleep.
        ShadowLooper.idleMainLooper()
    }

    /** Waits until the condition holds, running the main thread's work meanwhile. */
    fun waitFor(what: String, timeoutMs: Long = 5000, condition: () -> Boolean) {
        // The deadline is wall-clock time. The condition is checked after every idle, so a
        // condition that already holds still costs one idle.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(20)
        }
        // fail throws an AssertionError that names what the test was waiting for.
        fail("Timed out waiting for $what")
    }

    /** The activity that the given one started last, or null. */
    fun startedActivity(activity: Activity): Intent? =
        org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity()

    /**
     * Fails unless the screen under [root] can be read and used: each text, image and control that shows has a size,
     * lies in the window (or in what scrolls), and covers no other one (a picture under a text, as a background, and a text field's own icons are allowed); each button
     * says what it does, by a word or an icon.
     */
    fun assertReadable(root: View) {
        // Laid out afresh at the window's size: a test may have laid a list out at another size to reach its rows.
        fun relayout(v: View) { v.forceLayout(); if (v is ViewGroup) for (i in 0 until v.childCount) relayout(v.getChildAt(i)) }
        // forceLayout on every view stops measure from returning cached results.
        relayout(root.rootView)
        // The window is measured exactly at its current size, then laid out at its current bounds.
        root.rootView.let { it.measure(View.MeasureSpec.makeMeasureSpec(it.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(it.height, View.MeasureSpec.EXACTLY)); it.layout(it.left, it.top, it.right, it.bottom) }
        val shown = mutableListOf<Pair<View, android.graphics.Rect>>()
        val problems = mutableListOf<String>()
        // A name is the resource entry name when the id is positive and resolves; otherwise it is
        // the class name, followed by the text for a TextView and empty quotes for any other view.
        fun name(v: View) = (if (v.id > 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null)
            ?.let { "${v.javaClass.simpleName} $it" } ?: "${v.javaClass.simpleName} \"${(v as? android.widget.TextView)?.text ?: ""}\""
        fun walk(v: View) {
            // Hidden, fully transparent or zero-scaled views are skipped together with their whole
            // subtree.
            if (v.visibility != View.VISIBLE || v.alpha == 0f || v.scaleX == 0f || v.scaleY == 0f) return
            // A screen laid over others with an opaque background hides what was drawn under it.
            val cover = android.graphics.Rect()
            // Because the walk is pre-order, any views already recorded were drawn earlier, and
            // those that an opaque group fully contains are dropped.
            if (v is ViewGroup && (v.background as? android.graphics.drawable.ColorDrawable)?.alpha == 255 && v.getGlobalVisibleRect(cover))
                shown.removeAll { cover.contains(it.second) }
            // A pull-to-refresh layout's spinner, once a load is over, is hidden by an animation's end that the host skips.
            if (v is ViewGroup && v !is android.widget.AdapterView<*>) { for (i in 0 until v.childCount) v.getChildAt(i).takeUnless {
                v is androidx.swiperefreshlayout.widget.SwipeRefreshLayout && !v.isRefreshing && it is android.widget.ImageView }?.let { walk(it) }; return }
            // A Button always counts as content, and a clickable ImageView counts even without a
            // drawable, so both get checked below.
            val content = when (v) {
                is android.widget.TextView -> !v.text.isNullOrEmpty() || !v.hint.isNullOrEmpty() || v is android.widget.Button ||
                    v.compoundDrawables.any { it != null }
                is android.widget.ImageView -> v.drawable != null || v.isClickable
                else -> false
            }
            if (!content) return
            // A zero or negative size is reported, and the view is not checked any further.
            if (v.width <= 0 || v.height <= 0) { problems += "${name(v)} is ${v.width}x${v.height} px"; return }
            // Check boxes and switches are exempt. Any other button needs text, a relative
            // compound drawable or a content description.
            if (v is android.widget.Button && v !is android.widget.CheckBox && v !is android.widget.Switch && v.text.isNullOrEmpty() &&
                v.compoundDrawablesRelative.all { it == null } && v.contentDescription.isNullOrEmpty()) problems += "${name(v)} has no word"
            if (v is android.widget.ImageView && v.isClickable && v.drawable == null) problems += "${name(v)} has no icon"
            val r = android.graphics.Rect()
            // A view with no visible rect is only reported when none of its ancestors can scroll
            // in any direction.
            if (v.getGlobalVisibleRect(r)) shown += v to r
            else if (generateSequence(v.parent) { it.parent }.none { it is View && (it.canScrollVertically(1) || it.canScrollVertically(-1) ||
                    it.canScrollHorizontally(1) || it.canScrollHorizontally(-1)) }) problems += "${name(v)} lies outside the window"
        }
        walk(root)
        // Every recorded pair is compared once, which makes n(n-1)/2 comparisons, 10 for five
        // views.
        for (i in shown.indices) for (j in i + 1 until shown.size) {
            val (a, ra) = shown[i]; val (b, rb) = shown[j]
            // A view counts as background to another when it is a non-clickable image whose rect
            // fully contains the other's rect.
            val background = { x: View, rx: android.graphics.Rect, ry: android.graphics.Rect ->
                x is android.widget.ImageView && !x.isClickable && rx.contains(ry) }
            // A text field's own icons (clear, error, password toggle) sit inside it.
            val field = { x: View -> generateSequence(x.parent) { it.parent }.firstOrNull { it is com.google.android.material.textfield.TextInputLayout } }
            // Rect.intersects uses strict comparisons, so two rects that only share an edge do not
            // overlap. A pair is exempt only when both views lie in the same TextInputLayout.
            if (android.graphics.Rect.intersects(ra, rb) && !background(a, ra, rb) && !background(b, rb, ra) &&
                (field(a) == null || field(a) != field(b)))
                problems += "${name(a)} $ra and ${name(b)} $rb overlap"
        }
        // Every problem is reported together in one failure.
        if (problems.isNotEmpty()) fail("Not readable:\n" + problems.joinToString("\n"))
    }

    /** What the laid-out view draws, pixel by pixel: two controls that draw the same can't be told apart. */
    fun drawn(view: View): List<Int> {
        // The view must already be laid out with a non-zero size, because a bitmap cannot be
        // created at 0 px.
        val bitmap = android.graphics.Bitmap.createBitmap(view.width, view.height, android.graphics.Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(bitmap))
        // Pixels are stored row by row, as width times height ARGB ints, so a 2 by 3 view gives 6
        // values.
        return IntArray(view.width * view.height).also { bitmap.getPixels(it, 0, view.width, 0, 0, view.width, view.height) }.toList()
    }

    /** Fails unless the last toast's own view can be read, laid out at the width of the window that shows it. */
    fun assertToastReadable(window: View) {
        // Both non-null assertions fail when no toast was shown, or when the toast has no custom
        // view.
        val toast = org.robolectric.shadows.ShadowToast.getLatestToast()!!.view!!
        // The width is exactly the window's, while an unspecified height lets the toast take its
        // natural height.
        toast.measure(View.MeasureSpec.makeMeasureSpec(window.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        toast.layout(0, 0, toast.measuredWidth, toast.measuredHeight)
        assertReadable(toast)
    }

    /** The compose view under this view, searched depth first, or null. */
    fun View.composeRoot(): ViewRootForTest? = this as? ViewRootForTest
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).composeRoot() } }

    /** Every semantics node of the laid-out compose view, its root first. */
    fun semanticsNodes(root: ViewRootForTest): List<SemanticsNode> {
        // Measuring first keeps the bounds and the list of children current before the tree is
        // read.
        root.measureAndLayoutForTest()
        // The list is in pre-order, starting from the unmerged root, so it includes every node and
        // not just merged ones.
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return all(root.semanticsOwner.unmergedRootSemanticsNode)
    }
}
