/*
 * Drives the start activity's login screens under Robolectric against a local REST stub, checking
 * both what the screens show and what the stub's JSON data records. setUp starts the stub,
 * launches the start activity and waits for the card-number step, so every test begins there.
 * step() then returns whichever fragment is visible in the start container after each click, and
 * AppTesting.waitFor polls until the expected fragment type appears. firstLoginDetails and
 * pickStores chain the first-login steps so several tests share one path, and user() reads back
 * what the app sent.
 */
package com.torleria.view.login

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.InitializationProvider
import com.torleria.R
import com.torleria.domain.interactor.user.ProgressState
import com.torleria.stubs.LocationStandIn
import com.torleria.stubs.RestStub
import com.torleria.testing.AppTesting
import com.torleria.view.store.StoreFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The first login, the lost card, the new customer's request and the foreground flag. */
@RunWith(RobolectricTestRunner::class)
class LoginScreensTest {
    private lateinit var stub: RestStub
    private lateinit var start: StartActivity

    @Before
    fun setUp() {
        stub = AppTesting.startServer()
        start = AppTesting.launchStart().get()
        // setUp returns only once the first step is shown, so tests may call step()!! right away.
        AppTesting.waitFor("the card-number step") { step() is CardNumberValidationFragment }
    }

    /**
     * The last visible fragment in R.id.startContent is the current step. Fragments in other
     * containers or hidden during a transition are skipped. The result is null while none is
     * shown, which the waitFor type checks treat as not yet.
     */
    private fun step(): Fragment? =
        start.supportFragmentManager.fragments.lastOrNull { it.isVisible && it.id == R.id.startContent }

    /**
     * The result is declared non-null, so a layout without that id throws at return rather than
     * handing back null.
     */
    private fun Fragment.view(id: Int): View = requireView().findViewById(id)

    /**
     * Reads the stub's current JSON on every call, so it sees what the app sent; a card absent
     * from login.users gives null and the caller's get fails.
     */
    private fun user(card: String) = stub.data.getAsJsonObject("login").getAsJsonObject("users").getAsJsonObject(card)

    /** The first login's card, its password created, up to the details step. */
    private fun firstLoginDetails(card: String): Fragment {
        (step()!!.view(R.id.cardNumberEdit) as EditText).setText(card)
        // With this card the login button leads to password creation rather than the password
        // step; the card stays disabled in the stub until the details step completes.
        step()!!.view(R.id.loginButton).performClick()
        AppTesting.waitFor("the password creation") { step() is FirstLoginPasswordCreationFragment }
        val creation = step()!!
        (creation.view(R.id.passwordCreationEditText) as EditText).setText("short")
        AppTesting.assertReadable(start.window.decorView)
        // The password rules' checklist is drawn.
        assertTrue((creation.view(R.id.passwordRequirementsRecyclerView) as androidx.recyclerview.widget.RecyclerView).childCount > 0)
        // The five-character password breaks the rules, so the next button stays disabled; the
        // valid password below enables it.
        assertTrue(!(creation.view(R.id.nextButton) as AppCompatButton).isEnabled)
        (creation.view(R.id.passwordCreationEditText) as EditText).setText("Nouveau9!")
        (creation.view(R.id.passwordConfirmationEditText) as EditText).setText("Nouveau9!")
        creation.view(R.id.nextButton).performClick()
        AppTesting.waitFor("the details step") { step() is LoginFragments }
        AppTesting.assertReadable(start.window.decorView)
        return step()!!
    }

    @Test
    fun firstLoginCreatesThePasswordThenActivatesTheCard() {
        val card = "2000000000002"
        val details = firstLoginDetails(card)
        (details.view(R.id.mailAddressEdit) as EditText).setText("ines.petit@example.com")
        (details.view(R.id.mailAddressConfirmEdit) as EditText).setText("ines.petit@example.com")
        (details.view(R.id.mainPhoneNumberEdit) as EditText).setText("0622334455")
        // Sending the details with matching mails activates the card and returns to the login
        // step.
        details.view(R.id.connectionButton).performClick()
        AppTesting.waitFor("the login step") { step() is LoginFragment }
        // The login step comes prefilled with the password created two steps earlier.
        assertEquals("Nouveau9!", (step()!!.view(R.id.passwordEdit) as EditText).text.toString())
        assertTrue(user(card).get("enabled").asBoolean)
        // The stub records the password along with the enabled flag, so the activation request
        // carried it.
        assertEquals("Nouveau9!", user(card).get("password").asString)
    }

    @Test
    fun firstLoginRefusesMailsThatDiffer() {
        val card = "2000000000002"
        val details = firstLoginDetails(card)
        (details.view(R.id.mailAddressEdit) as EditText).setText("ines.petit@example.com")
        (details.view(R.id.mailAddressConfirmEdit) as EditText).setText("ines.petit@example.org")
        (details.view(R.id.mainPhoneNumberEdit) as EditText).setText("0622334455")
        details.view(R.id.connectionButton).performClick()
        // The mismatch is caught on the screen with no step change, so the test only settles
        // pending work instead of waiting for a fragment.
        AppTesting.idle()
        assertEquals(start.getString(R.string.subscribeContactFieldErrorMailNotIdenticals),
            (details.view(R.id.mailAddressConfirmInputLayout) as com.google.android.material.textfield.TextInputLayout).error)
        assertTrue(!user(card).get("enabled").asBoolean)
    }

    /** Opens the details step's store picker, refuses the location if it asks for it, and returns it with its list. */
    private fun pickStores(details: Fragment): Pair<Fragment, androidx.recyclerview.widget.RecyclerView> {
        // The picker is opened only once the details step shows the card's current store, the
        // reference for the sort when no position is known.
        AppTesting.waitFor("the customer's store") { (details.view(R.id.storeItemName) as TextView).text == "Torleria Paris Nation" }
        details.view(R.id.modifyStore).performClick()
        AppTesting.idle()
        // The picker is a sheet in the details fragment's child manager under its TAG; the !!
        // fails the test if it did not open.
        val picker = details.childFragmentManager.findFragmentByTag(FirstLoginStorePickerBottomSheetFragment.TAG)!!
        // If the picker asked for a permission, the test refuses it through the activity's result
        // callback; with the permission already granted no request is recorded and nothing is
        // answered.
        org.robolectric.Shadows.shadowOf(start).lastRequestedPermission?.let { request ->
            start.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_DENIED))
        }
        val list = picker.view(R.id.storeList) as androidx.recyclerview.widget.RecyclerView
        // Waits for rows in the adapter, then settles once more so the RecyclerView lays out the
        // children that names() reads, in screen order.
        AppTesting.waitFor("the stores") { (list.adapter?.itemCount ?: 0) > 0 }
        AppTesting.idle()
        AppTesting.assertReadable(picker.requireView())
        return picker to list
    }

    private fun names(list: androidx.recyclerview.widget.RecyclerView) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.storeItemName).text.toString() }

    @Test
    fun firstLoginStorePickerListsTheOtherStoresNearestFirst() {
        val card = "2000000000002"
        val details = firstLoginDetails(card)
        // Without the location permission, the stores are sorted from the store shown.
        val (picker, list) = pickStores(details)
        // The current store is left out: only the two others are listed, nearest first.
        assertEquals(listOf("Torleria Lyon Gerland", "Torleria Bordeaux Lac"), names(list))
        list.getChildAt(0).performClick()
        picker.view(R.id.chooseStore).performClick()
        AppTesting.idle()
        assertEquals("Torleria Lyon Gerland", (details.view(R.id.storeItemName) as TextView).text.toString())
        (details.view(R.id.mailAddressEdit) as EditText).setText("ines.petit@example.com")
        (details.view(R.id.mailAddressConfirmEdit) as EditText).setText("ines.petit@example.com")
        (details.view(R.id.mainPhoneNumberEdit) as EditText).setText("0622334455")
        details.view(R.id.connectionButton).performClick()
        AppTesting.waitFor("the login step") { step() is LoginFragment }
        // The stub stores the chosen store's uid for the card, so the connection request carried
        // the new store.
        assertEquals(2, user(card).get("store_uid").asInt)
    }

    @Test
    fun firstLoginStorePickerSortsTheStoresFromTheDevicesLocation() {
        // The device stands in Bordeaux, and the app may read its location.
        System.setProperty(LocationStandIn.LOCATION_PROPERTY, "44.84,-0.58")
        // The finally clears the property so later tests in the same process see no position.
        try {
            // With the permission granted before the picker opens, pickStores finds no request to
            // refuse.
            org.robolectric.Shadows.shadowOf(start.application).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
            val (_, list) = pickStores(firstLoginDetails("2000000000002"))
            // With a position all three stores are listed, the card's current one included,
            // nearest the position first.
            assertEquals(listOf("Torleria Bordeaux Lac", "Torleria Lyon Gerland", "Torleria Paris Nation"), names(list))
        } finally {
            System.clearProperty(LocationStandIn.LOCATION_PROPERTY)
        }
    }

    @Test
    fun cardLostOpensTheStoresPage() {
        step()!!.view(R.id.cardLostButton).performClick()
        AppTesting.waitFor("the lost card page") { step() is CardLostFragment }
        AppTesting.assertReadable(start.window.decorView)
        step()!!.view(R.id.accessStore).performClick()
        AppTesting.waitFor("the stores") {
            (step() as? StoreFragment)?.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.storeListRecycler)?.adapter?.itemCount == 3
        }
        AppTesting.assertReadable(start.window.decorView)
        val list = step()!!.view(R.id.storeListRecycler) as androidx.recyclerview.widget.RecyclerView
        // The list is measured and laid out by hand in a 1000 by 2000 area so its first child
        // exists for the reads below.
        list.measure(1000, 2000)
        list.layout(0, 0, 1000, 2000)
        // Without a location, by name.
        assertEquals("Torleria Bordeaux Lac", list.getChildAt(0).findViewById<TextView>(R.id.storeItemName).text.toString())
        assertEquals("2 rue du Lac\n33300 Bordeaux", list.getChildAt(0).findViewById<TextView>(R.id.storeItemAddress).text.toString())
        // A store opens its page.
        list.getChildAt(0).performClick()
        AppTesting.waitFor("the store's page") {
            (step() as? com.torleria.view.store.detail.StoreDetailFragment)?.view?.findViewById<TextView>(R.id.storeDetailName)?.text == "Torleria Bordeaux Lac"
        }
    }

    @Test
    fun newCustomerSendsTheRequest() {
        step()!!.view(R.id.subscribeButton).performClick()
        AppTesting.waitFor("the request form") { step() is NewCustomerFragment }
        AppTesting.assertReadable(start.window.decorView)
        val form = step()!!
        // An empty send comes first: the owner field shows the mandatory-field error and nothing
        // reaches the stub.
        form.view(R.id.newCustomerSend).performClick()
        assertEquals(start.getString(R.string.subscribeFieldErrorMandatoryField), (form.view(R.id.newCustomerOwner) as EditText).error)
        mapOf(R.id.newCustomerOwner to "Lea Morel", R.id.newCustomerCompany to "Morel Bois", R.id.newCustomerZip to "44000",
            R.id.newCustomerCity to "Nantes", R.id.newCustomerPhone to "0655443322", R.id.newCustomerEmail to "lea@morel.example")
            .forEach { (id, value) -> (form.view(id) as EditText).setText(value) }
        form.view(R.id.newCustomerSend).performClick()
        AppTesting.waitFor("the confirmation") { (form.view(R.id.newCustomerResult) as TextView).text.toString() == start.getString(R.string.newCustomerSent) }
        // single() also proves the empty send above sent no request.
        val sent = stub.data.getAsJsonObject("login").getAsJsonArray("card_requests").single().asJsonObject
        assertEquals("Morel Bois", sent.get("companyName").asString)
        // No domain was picked, so the request carries the first entry of the domains array.
        assertEquals(start.resources.getStringArray(R.array.newCustomerDomains)[0], sent.get("domain").asString)
    }

    @Test
    fun cardWidgetShowsTheCustomersCard() {
        AppTesting.logIn()
        val manager = android.appwidget.AppWidgetManager.getInstance(start)
        val id = org.robolectric.Shadows.shadowOf(manager)
            .createWidget(com.torleria.view.widget.UserCardWidgetProvider::class.java, R.layout.user_card_widget)
        // The server's card image (640 by 400), turned upright by the widget.
        AppTesting.waitFor("the card image", 10000) {
            val image = org.robolectric.Shadows.shadowOf(manager).getViewFor(id)
                .findViewById<android.widget.ImageView>(R.id.widgetUserCardImage).drawable as? android.graphics.drawable.BitmapDrawable
            // A 640 by 400 image turned a quarter turn is 400 wide and 640 tall, the only size the
            // poll accepts. The widget's views are fetched again on every poll, so a later update
            // is seen.
            image?.bitmap?.width == 400 && image.bitmap.height == 640
        }
    }

    @Test
    fun comingToTheForegroundSetsTheLoginFlag() {
        // The flag is cleared first, so the true value read at the end was set after this point.
        ProgressState.getInstance().setLoggedIn(false)
        // The start provider of androidx.startup, which a device runs at the process's start and the host does not.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.torleria.androidx-startup")
        val process = ProcessLifecycleOwner.get()
        AppTesting.launchStart()
        AppTesting.idle()
        // Launching the start activity moves the process lifecycle to at least STARTED, and the
        // login flag is read after that move.
        assertTrue(process.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
        assertTrue(ProgressState.getInstance().get().value)
    }
}
