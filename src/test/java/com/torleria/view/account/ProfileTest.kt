/*
 * Robolectric tests of the customer profile: the account tab's card, and the edit screen for
 * e-mail and mobile number. Each test starts on the account tab through setUp. The helpers read
 * the current screen's views and the test server's stored customer, and drive the edit screen's
 * toggle-and-save buttons. One test saves valid details and checks both the server and the card.
 * The other checks each validation message and that nothing reaches the server.
 */
package com.torleria.view.account

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.torleria.R
import com.torleria.testing.AppTesting
import com.torleria.view.account.update.infos.EditAccountInformationFragment
import com.torleria.view.store.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The customer's profile: the account tab's card and the screen that edits the e-mail and cell phone. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    /**
     * Set in setUp before every test, because lateinit throws if it is read earlier.
     */
    private lateinit var home: HomeActivity

    @Before
    fun setUp() {
        home = AccountTesting.openAccountTab()
    }

    /**
     * The current screen is the last visible fragment, looked up again on every call.
     */
    private fun screen() = home.supportFragmentManager.fragments.last { it.isVisible }

    private fun text(id: Int) = screen().requireView().findViewById<TextView>(id).text.toString()

    /**
     * Reads the customer record from the server's data on each call, so it shows what the app
     * actually sent.
     */
    private fun customer() = AccountTesting.server.data.getAsJsonObject("login").getAsJsonObject("users").getAsJsonObject(AppTesting.CARD_NUMBER)

    /**
     * Waits for the card's name before clicking, because the edit button only works once the
     * profile is loaded. It then waits until the e-mail field holds the stored address.
     */
    private fun openEdit(): EditAccountInformationFragment {
        AppTesting.waitFor("the profile card") { screen().view?.findViewById<TextView>(R.id.user_name)?.text == "Camille Martin" }
        screen().requireView().findViewById<View>(R.id.edit_infos).performClick()
        AppTesting.idle()
        val edit = screen() as EditAccountInformationFragment
        AppTesting.waitFor("the profile's details") { text(R.id.userProfilePhoneEmailValueEdit) == "camille.martin@example.com" }
        return edit
    }

    /** Opens both fields, types the details and saves them with the e-mail's button. */
    private fun save(email: String, phone: String) {
        val view = screen().requireView()
        view.findViewById<View>(R.id.userProfileEmailEdit).performClick()
        view.findViewById<View>(R.id.userProfileCellPhoneNumberEdit).performClick()
        view.findViewById<EditText>(R.id.userProfilePhoneEmailValueEdit).setText(email)
        view.findViewById<EditText>(R.id.userProfileCellPhoneNumberEditValue).setText(phone)
        // A second click on the e-mail button saves both fields; the first click only made them
        // editable.
        view.findViewById<View>(R.id.userProfileEmailEdit).performClick()
        AppTesting.idle()
    }

    /**
     * Null when the field's TextInputLayout shows no error.
     */
    private fun error(id: Int) = screen().requireView().findViewById<TextInputLayout>(id).error?.toString()

    @Test
    fun accountCardShowsTheProfileAndTheEditSavesNewDetails() {
        AppTesting.waitFor("the profile card") { screen().view?.findViewById<TextView>(R.id.user_name)?.text == "Camille Martin" }
        assertEquals("camille.martin@example.com", text(R.id.user_mail))
        assertEquals("0612345678", text(R.id.user_phone_number))
        AppTesting.assertReadable(screen().requireView())

        openEdit()
        assertEquals("Camille Martin", text(R.id.userProfileInvoiceName))
        assertEquals("4 rue des Lilas\n75011 Paris", text(R.id.userProfileInvoiceAddress))
        AppTesting.assertReadable(screen().requireView())
        save("camille@martin-renovation.fr", "0799887766")
        AppTesting.waitFor("the saved details") { customer().get("cell_phone").asString == "0799887766" }
        assertEquals("camille@martin-renovation.fr", customer().get("email_address").asString)
        // After saving, the fields become read-only again, so the phone input being disabled marks
        // the end of the save.
        AppTesting.waitFor("the fields closed") { !screen().requireView().findViewById<View>(R.id.userProfileCellPhoneNumberEditValue).isEnabled }

        // Back on the account tab, the card reads the new details.
        home.onBackPressedDispatcher.onBackPressed()
        // The account card has to reload after the back press to show the saved e-mail.
        AppTesting.waitFor("the new details") { screen().view?.findViewById<TextView>(R.id.user_mail)?.text == "camille@martin-renovation.fr" }
        assertEquals("0799887766", text(R.id.user_phone_number))
    }

    @Test
    fun wrongDetailsAreRefusedBeforeAnythingIsSent() {
        openEdit()
        save("camille.martin", "0611223344")
        assertEquals(home.getString(R.string.profileInvalidEmail), error(R.id.userProfileEmailValue))
        // The mail is wrong, so the phone is not checked yet.
        assertNull(error(R.id.userProfileCellPhoneNumberValue))

        // A valid e-mail clears its error, and the phone is then checked; a fixed-line number is
        // refused as not a mobile.
        save("camille.martin@example.com", "0140000000")
        assertNull(error(R.id.userProfileEmailValue))
        assertEquals(home.getString(R.string.profileInvalidMobile), error(R.id.userProfileCellPhoneNumberValue))
        save("camille.martin@example.com", "0606060606")
        // This number is refused with its own message, not the generic invalid-mobile message.
        assertEquals(home.getString(R.string.profileTestNumber), error(R.id.userProfileCellPhoneNumberValue))
        save("camille.martin@example.com", "")
        assertEquals(home.getString(R.string.profileMandatoryField), error(R.id.userProfileCellPhoneNumberValue))
        // The server still holds the original number, so none of the refused saves sent anything.
        assertEquals("0612345678", customer().get("cell_phone").asString)
    }
}
