package com.torleria.view.login

import com.torleria.R
import com.torleria.testing.AppTesting
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Before
    fun setUp() {
        AppTesting.startServer()
    }

    @Test
    fun loggedOutStartShowsTheCardNumberStep() {
        val start = AppTesting.launchStart().get()
        AppTesting.waitFor("the card-number step") {
            start.supportFragmentManager.findFragmentById(R.id.startContent) is CardNumberValidationFragment
        }
        assertTrue(true)
    }
}
