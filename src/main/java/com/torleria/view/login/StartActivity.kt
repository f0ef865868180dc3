/*
 * Runs the app's start screen, which gates entry behind a security provider install, an app update
 * check and a login check. In onCreate it shows a remote-config maintenance page, or else it
 * optionally logs out, attaches both presenters and asks Google Play services to install the
 * security provider. Once the install succeeds, refreshLogin starts the update check, and the view
 * callbacks then place a login step fragment in the startContent container or open HomeActivity. A
 * failed install that the user can resolve shows a Play services dialog with request code 1;
 * onActivityResult raises a flag, and onPostResume retries the install once. The back button
 * returns the steps to card-number validation.
 */
package com.torleria.view.login

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import usermode.UserMode
import app.api.UserApi
import app.databinding.ActivityStartBinding
import app.presentation.LoginView
import usecase.AppUpdateUseCase
import com.torleria.R
import com.torleria.controller.RemoteConfigManager
import com.torleria.data.quavitro.QuaviTroHelper
import com.torleria.data.source.login.ConnectionLoginSource
import com.torleria.data.source.login.LoginSourceAPI
import com.torleria.data.source.push.PushTokenRemoteSource
import com.torleria.data.source.push.PushTokenStorage
import com.torleria.data.source.update.AppUpdateChecker
import com.torleria.data.source.user.UserDatabase
import com.torleria.domain.interactor.info.impl.LoginStatusInteractor
import com.torleria.domain.interactor.push.impl.PushTokenRegistrar
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.login.AppStartPresenter
import com.torleria.presenter.push.PushController
import com.torleria.view.BaseActivity
import com.torleria.view.extensions.getColorCompat
import com.torleria.view.os.createPlayStoreIntent
import com.torleria.view.store.HomeActivity
import com.torleria.view.store.MaintenanceDialogFragment
import com.torleria.view.store.StoreProvider
import com.torleria.view.store.StoreStyle
import com.torleria.view.utils.addFragmentToActivity
import com.torleria.view.utils.addFragmentToManager
import com.torleria.view.utils.replaceFragmentInManager
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.security.ProviderInstaller
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The presenters call back into this screen through its view interfaces, and it listens to the
 * provider install result itself.
 */
class StartActivity : BaseActivity(), StoreStyle, LoginStepView, LoginView,
    StoreProvider, ProviderInstaller.ProviderInstallListener {

    companion object {
        /**
         * onCreate compares the launching intent's action with this value.
         */
        const val ACTION_DISCONNECT = "com.sampleapp_ACTION_DISCONNECT"
    }

    /**
     * Built on first access. The presenter's interactor, the disconnect branch of onCreate and
     * onSignOut all use this same instance.
     */
    private val userSourceSharePref: UserApi by lazy {
        UserDatabase.get(applicationContext)
    }

    /**
     * Assigned in onCreate before setContentView. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityStartBinding

    // region injection
    /*********************************
     * Presenters
     ***********************************/
    val presenter: AppStartPresenter by lazy {
        // Created lazily on its first use, the attach call in onCreate. It combines a scheduler, a
        // login status interactor over three login sources, and the app update use case.
        AppStartPresenter(
            SchedulerProvider.factory.create(), LoginStatusInteractor(userSourceSharePref, ConnectionLoginSource(applicationContext), LoginSourceAPI(applicationContext)),
            AppUpdateUseCase.Impl(
                AppUpdateChecker(
                    application
                )
            )
        )
    }

    private val pushPresenter: PushController by lazy {
        // Registration joins a remote push token source with local token storage.
        PushController(
            PushTokenRegistrar(
                PushTokenRemoteSource(
                    applicationContext
                ),
                PushTokenStorage(applicationContext)
            )
        )
    }

    // endregion

    // region override fun
    /**********************************************************
     * override fun
     ************************************************************/
    override fun showError() {
        // Registers push, then opens HomeActivity with FROM_LOGIN set to true and the launching
        // intent's data URI attached.
        pushPresenter.register()
        val data = this.intent.data
        val intent = Intent(this, HomeActivity::class.java)
        intent.putExtra("FROM_LOGIN", true)
        // This is false when the intent or its extras are null, so no DEEPLINK extra is added.
        val hasDeepLink = this.intent?.extras?.containsKey("deeplink") ?: false
        if (hasDeepLink) {
            intent.putExtra(
                "DEEPLINK",
                this.intent!!.extras!!.getString(getString(R.string.deeplinkKey))
            )
        }
        intent.data = data
        startActivity(intent)
        // The start screen is finished, so back from HomeActivity does not return to it.
        finish()
    }

    override fun showLoading() {
        addFragmentToManager(
            supportFragmentManager,
            R.id.startContent,
            "CardLostFragment",
            {
                CardLostFragment.newInstance()
            })
    }

    override fun showText(localizedMessage: String) {
        // Nothing to do
    }

    /**
     * Delegates to hideProgress6, so this also ends on the card-number step.
     */
    override fun hideProgress() = hideProgress6()

    fun refreshLogin() {
        // This is the first link of the start chain: the update check runs, then the login check
        // through showSignUp or the update dialog.
        presenter.checkAppUpdate()
    }

    // No update to install, or none that must be: the login check follows.
    override fun showSignUp() {
        presenter.checkUserLoggedIn()
    }

    /**
     * Pushes the password creation step for the given card number.
     */
    override fun showEmailError(cardNumber: String) {
        addFragmentToManager(
            supportFragmentManager,
            R.id.startContent,
            "FirstLoginPasswordCreationFragment",
            {
                FirstLoginPasswordCreationFragment.newInstance(cardNumber)
            })
    }

    /**
     * The update check, then the login check, wait until the security provider install has
     * finished.
     */
    override fun onProviderInstalled() {
        refreshLogin()
    }

    /**
     * The message is ignored, and the remote-config maintenance page is shown the same way
     * onCreate shows it.
     */
    override fun applyUserName(message: String) {
        addFragmentToActivity(
            MaintenanceDialogFragment.newInstance(RemoteConfigManager.maintenancePage),
            "MaintenanceDialogFragment"
        )
    }

    override fun showPasswordError(cardNumber: String) {
        addFragmentToManager(
            supportFragmentManager,
            R.id.startContent,
            "PasswordLostFragment",
            {
                PasswordLostFragment.newInstance(cardNumber)
            })
    }

    /**
     * Shows the login step for a card number, with an optional pre-filled password. The shared
     * element pairs drive the fragment transition.
     */
    override fun displayLogInStep(
        cardNumber: String,
        retrievedPassword: String?,
        transitionSharedElementsList: List<Pair<View, String>>
    ) {
        addFragmentToManager(
            supportFragmentManager,
            R.id.startContent,
            "LoginFragment",
            {
                LoginFragment.newInstance(
                    cardNumber,
                    retrievedPassword
                )
            },
            transitionSharedElementsList
        )
    }

    override fun displayCardNumberValidationStep(transitionSharedElementsList: List<Pair<View, String>>) {
        // Unlike the other steps, which are added, this one uses replaceFragmentInManager.
        replaceFragmentInManager(
            supportFragmentManager,
            R.id.startContent,
            "CardNumberValidationFragment",
            {
                CardNumberValidationFragment.newInstance()
            },
            transitionSharedElementsList,
            true
        )
    }

    /**
     * Sets the Crashlytics user id before returning to the card-number step.
     */
    override fun hideProgress6() {
        FirebaseCrashlytics.getInstance().setUserId("")
        displayCardNumberValidationStep()
    }

    override fun showEmptyState() = Unit

    override fun onSignOut() {
        // Loads the stored user on the io scheduler and sets its customer number as the
        // Crashlytics user id on the main thread. A failure is only logged.
        userSourceSharePref.getUser().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ FirebaseCrashlytics.getInstance().setUserId(it.customerNumber) }) {
                Log.i("Throwable", it.localizedMessage.toString())
            }
        // Runs right away, without waiting for the user load, so navigation to HomeActivity does
        // not depend on that load.
        showError()
    }

    override fun getBackgroundColor(): Int = R.id.startContent
    override fun getTextColor(): Int = R.id.startContent

    override fun getStore(): UserMode = UserMode.GUEST

    override fun setEnabled(enabled: Boolean) {
        // Nothing to do
    }

    /**
     * A resolvable error opens the Play services dialog with request code 1, and cancelling that
     * dialog shows the security dialog. Any other error shows the security dialog directly.
     */
    override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) {
        val availability: GoogleApiAvailability = GoogleApiAvailability.getInstance()
        if (availability.isUserResolvableError(errorCode)) {
            availability.showErrorDialogFragment(
                this,
                errorCode,
                1
            ) { this.showSecurityBreachDialog() }
        } else {
            this.showSecurityBreachDialog()
        }
    }

    /**
     * A mandatory update only opens the store and leaves this screen as it is. An optional one
     * goes on to the login check.
     */
    override fun showMessage(mandatoryUpdate: Boolean, message: String) {
        // The dialog cannot be cancelled, so the user has to press OK to leave it.
        AlertDialog.Builder(this)
            .setCancelable(false)
            .setTitle(R.string.updateAppTitle)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                if (mandatoryUpdate) startActivity(createPlayStoreIntent(applicationContext)) else showSignUp()
            }
            .show()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // The superclass is called first so that fragments still get their own results.
        super.onActivityResult(requestCode, resultCode, data)
        // 1 is the request code of the Play services error dialog
        if (requestCode == 1) {
            retryProviderInstall = true
        }
    }

    /**
     * This is set only by onActivityResult and is cleared on every resume.
     */
    private var retryProviderInstall: Boolean = false

    override fun onBackPressed() {
        // A LoginFragment goes back to card-number validation with its own transition elements.
        // The other listed step fragments go back to it without a transition, a maintenance page
        // closes the screen, and anything else gets the default behaviour.
        val fragment: Fragment? = supportFragmentManager.findFragmentById(R.id.startContent)

        if (fragment is LoginFragment) {
            displayCardNumberValidationStep(fragment.getTransitionElements())
        } else if (fragment is CardLostFragment || fragment is LoginFragments || fragment is PasswordLostFragment || fragment is NewCustomerFragment) {
            displayCardNumberValidationStep()
        } else if (fragment is MaintenanceDialogFragment) {
            finish()
        } else super.onBackPressed()
    }

    override fun onPostResume() {
        super.onPostResume()
        if (retryProviderInstall) { // back from the error resolution, so try the install again
            ProviderInstaller.installIfNeededAsync(
                this,
                this
            )
        }
        // Clearing the flag on every resume means each dialog result triggers at most one retry.
        retryProviderInstall = false
    }

    override fun onDestroy() {
        // Both presenters are detached before the activity is torn down.
        pushPresenter.detach()
        presenter.detach()
        super.onDestroy()
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated and its root set as the content view before anything touches the
        // startContent container.
        binding = ActivityStartBinding.inflate(layoutInflater)
        val view: View  = binding.root
        setContentView(view)
        window.statusBarColor = this.getColorCompat(R.color.colorPrimary)
        // Forces light mode for the whole app, not only for this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // In maintenance mode the presenters are never attached and the provider install never
        // starts, so no update or login check runs.
        if (RemoteConfigManager.isMaintenance) {
            addFragmentToActivity(
                MaintenanceDialogFragment.newInstance(RemoteConfigManager.maintenancePage),
                "MaintenanceDialogFragment"
            )
        } else {
            // A caller that ends the session starts this screen with ACTION_DISCONNECT: the stored
            // login and cookies are cleared and the chat SDK is told, so the card-number step shows.
            if (intent?.action == ACTION_DISCONNECT) {
                userSourceSharePref.logout().subscribe()
                QuaviTroHelper.getInstance().logout()
            }
            // Attaching happens before the install starts, because onProviderInstalled calls
            // straight into the presenter.
            presenter.attach(this)
            pushPresenter.attach(this)
            // The bundle is null only on a fresh start. After a recreation the install, and with
            // it the update and login checks, is not restarted.
            if (savedInstanceState == null) {
                ProviderInstaller.installIfNeededAsync(
                    this@StartActivity,
                    this
                )
            }
        }
    }

    private fun showSecurityBreachDialog() {
        // The dialog cannot be cancelled, and its only button closes the screen.
        AlertDialog.Builder(this)
            .setTitle(R.string.securityBreachTitle)
            .setMessage(R.string.securityBreachMessage)
            .setPositiveButton(R.string.securityBreachButton) { _, _ -> finish() }
            .setCancelable(false)
            .show()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Pops the fragment back stack and returns false.
        supportFragmentManager.popBackStack()
        return false
    }
    // endregion
}
