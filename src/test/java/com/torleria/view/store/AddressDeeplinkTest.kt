package com.torleria.view.store

import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.torleria.R
import com.torleria.testing.AppTesting
import com.torleria.view.address.list.AddressDetailFragment
import com.torleria.view.login.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AddressDeeplinkTest {

    @Test
    fun addressDeeplinkFromTheStartOpensThatAddress() {
        AppTesting.startServer()
        AppTesting.logIn()
        val intent = Intent(ApplicationProvider.getApplicationContext(), StartActivity::class.java)
            .putExtra("deeplink", "torleria://address/32")
        val start = AppTesting.launchStart(intent).get()
        AppTesting.waitFor("the home screen") { start.isFinishing }
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()

        AppTesting.waitFor("the address") {
            home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is AddressDetailFragment
        }
        val detail = home.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
        assertEquals("Dépôt", detail.requireView().findViewById<TextView>(R.id.addressLabelEdit).text.toString())
        assertEquals("Olivet", detail.requireView().findViewById<TextView>(R.id.addressCityEdit).text.toString())
    }
}
