/*
 * Displays a card-number and password login form, passes the entered values to a LoginPresenter,
 * and turns the presenter's ContactView callbacks into error messages, host-activity calls, a
 * widget refresh and analytics events. Arguments from newInstance prefill the fields. In
 * onViewCreated the fragment either shows a maintenance dialog or builds the presenter and wires
 * up the views. The host activity must implement LoginStepView; this is checked once in
 * onActivityCreated, and later navigation casts to it directly. The view binding exists only
 * between onCreateView and onDestroyView, so most view access uses null-safe calls.
 */
package com.torleria.view.login

import android.content.IntentSender
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat

import app.databinding.FragmentLogInBinding
import app.model.Screen
import app.model.Screen2
import app.model.UserUniqueId

import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsOptions
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.Task
import com.torleria.BuildConfig
import com.torleria.R
import com.torleria.analytics.AnalyticsTracker
import com.torleria.controller.RemoteConfigManager
import com.torleria.data.source.login.LoginSourceAPI
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.login.LoginPresenter
import com.torleria.view.BaseActivity
import com.torleria.view.BaseFragment
import com.torleria.view.extensions.getDrawableFromFragment
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.invokeMenuAction
import com.torleria.view.extensions.setStartDrawable
import com.torleria.view.extensions.show
import com.torleria.view.store.MaintenanceDialogFragment
import com.torleria.view.utils.addFragment
import com.torleria.view.utils.buildResourceUri
import com.torleria.view.utils.prepareFragment
import com.torleria.view.utils.setupToolbar
import com.torleria.view.widget.UserCardWidgetProvider

import app.presentation.ContactView

import data.repository.CardLoginRepositoryImpl

/**
 * Log in form fragment
 */

class LoginFragment : BaseFragment(), ContactView {

    /**
     * Assigned only in initPresenter, which maintenance mode skips, so code that can run outside
     * the normal path must check isInitialized first.
     */
    private lateinit var loginPresenter: LoginPresenter

    /**
     * Read lazily from the arguments on first use. requireArguments throws IllegalStateException
     * when no arguments bundle was set, so these fields assume an instance built by newInstance.
     */
    private val cardNumber: String? by lazy { requireArguments().getString(cardNumberKey) }
    private val password: String? by lazy { requireArguments().getString(passwordKey) }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentLogInBinding? = null

    override val screenTag: Screen? =
        Screen(Screen2.SCREEN_ENTER_CARD_LOGIN)

    private fun setupViews() {
        // The password may be null when newInstance received none, and setText(null) leaves the
        // field empty.
        if (arguments != null) {
            binding?.cardNumberEdit?.setText(cardNumber)
            binding?.passwordEdit?.setText(password)
        }
        binding?.workflowErrorText?.let {
            it.setStartDrawable(getDrawableFromFragment(R.drawable.ic_login_password_error_ws))
        }

        if (BuildConfig.BUILD_TYPE.contentEquals("dev")) {
            binding?.passwordEdit?.setText("<password>")
        }

        // Listeners are attached only here, so in maintenance mode the buttons do nothing.
        binding?.loginButton?.setOnClickListener { view ->
            onLoginClicked(view)
        }
        binding?.passwordForgottenButton?.setOnClickListener { view ->
            onSecondaryButtonClicked(view)
        }
    }

    private fun onLoginClicked(view: View) {
        // The presenter answers later through the ContactView methods below.
        loginPresenter.logIn(binding?.cardNumberEdit?.text.toString(), binding?.passwordEdit?.text.toString())
    }

    private fun onSecondaryButtonClicked(view: View) {
        proceedWithCardNumber()
    }


    /**
     * A ResolvableApiException means the save needs user action, such as confirming a dialog, so
     * its resolution intent is launched for a result. Any other outcome, success included, needs
     * no handling here. A failed launch is dropped, and login continues without the save.
     */
    private fun onCredentialSaveResult(task: Task<Void>) {
        val exception = task.exception
        if (exception is ResolvableApiException) {
            // Try to resolve the save request.
            try {
                startIntentSenderForResult(exception.resolution.intentSender, 45, null, 0, 0, 0, null)
            } catch (e: IntentSender.SendIntentException) {
                // Could not resolve the request
            }
        }
    }

    /**
     * The passed message is not shown. A generic service-unavailable string appears instead, and
     * an app-open event is logged.
     */
    override fun showText(localizedMessage: String) {
        showError(R.string.loginErrorServiceUnavailable)
        AnalyticsTracker.getInstance().logAppOpen()
    }

    override fun showEmail(message: String) {
        showError(message)
    }

    /**
     * Runs once the presenter accepts the credentials. It offers them for saving, calls the host's
     * showError, asks the card widget to refresh and logs a login event.
     */
    override fun showAddress(userUniqueID: UserUniqueId, cardNumber: String, password: String) {
        saveCredentials(cardNumber, password)
        (activity as LoginStepView).showError()
        UserCardWidgetProvider.requestUpdate(requireContext())
        AnalyticsTracker.getInstance().logLogin("login", "connecté")
    }

    override fun showPhone(message: String) {
        (activity as? BaseActivity)?.applyUserName(message)
    }

    override fun showSent() {
        showError(R.string.loginErrorWrongCredentials)
    }

    override fun hideForm() {
        showError(R.string.loginErrorServiceUnavailable)
    }

    /**
     * Whatever the flag, this only hides the error panel, so a new attempt starts without the
     * previous message.
     */
    override fun setEnabled(loading: Boolean) {
        binding?.workflowError?.hide()
    }

    /**
     * A String is shown as plain text, and an Int is used as a string resource id through the
     * matching setText overload. Any other type is ignored. Nothing is shown once the binding is
     * gone.
     */
    private fun <T> showError(message: T) {
        if (message is String) {
            binding?.workflowError?.let { _ ->
                binding?.workflowError?.show()
                binding?.workflowErrorText?.setText(message)
            }
        } else if (message is Int) {
            binding?.workflowError?.let { _ ->
                binding?.workflowError?.show()
                binding?.workflowErrorText?.setText(message)
            }
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Every later `activity as LoginStepView` cast relies on this check, so a wrong
        // host activity fails here rather than at the first click.
        if (activity is LoginStepView) {
        } else {
            throw IllegalArgumentException(
                "Parent activity must implement LoginStepView"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLogInBinding.inflate(layoutInflater, container, false)
        inflater.inflate(R.layout.fragment_log_in, container, false)
        val actionBar = binding?.root?.let { setupToolbar(requireActivity(), it, R.id.toolbar) }
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setHomeAsUpIndicator(R.drawable.ic_close_black_24dp)
        return binding?.root
    }

    override fun onDestroy() {
        // the presenter is not created while in maintenance mode
        if (::loginPresenter.isInitialized) {
            // Paired with attach in initPresenter.
            loginPresenter.detach()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Dropping the binding releases the view hierarchy. The null-safe view calls elsewhere
        // then do nothing until a new view is created.
        binding = null
        super.onDestroyView()
    }

    /**
     * The toolbar's up button, drawn with a close icon, sends the host to its card-number
     * validation step.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> invokeMenuAction { navigateToNextScreen() }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In maintenance mode a maintenance child fragment, kept off the back stack, covers the
        // form. Neither the presenter nor the listeners are set up.
        if (RemoteConfigManager.isMaintenance) {
            addFragment(
                fragment = this,
                child = MaintenanceDialogFragment.newInstance(RemoteConfigManager.maintenancePage),
                screenTag = "MaintenanceDialogFragment",
                doAddToBackstack = false
            )
        } else {
            binding?.cardNumberEdit?.setText(cardNumber)
            initPresenter(view)
            setupViews()
        }
    }

    /**
     * Gives the card view and the login button transition names and returns the same view and name
     * pairs, so the next screen can match them as shared elements. The non-null assertions throw
     * if this is called while no view exists.
     */
    fun getTransitionElements(): List<Pair<View, String>> {
        // add view scenes for animation
        ViewCompat.setTransitionName(binding?.cardView!!, getString(R.string.transitionLoginCard))
        ViewCompat.setTransitionName(binding?.loginButton!!, getString(R.string.transitionLoginButton))
        return listOf(
            Pair(
                first = binding!!.cardView,
                second = getString(R.string.transitionLoginCard)
            ),
            Pair(
                first = binding!!.loginButton,
                second = getString(R.string.transitionLoginButton)
            )
        )
    }

    private fun navigateToNextScreen() {
        (activity as LoginStepView)
            .displayCardNumberValidationStep(
                getTransitionElements()
            )
    }

    /**
     * Builds the chain of API source, repository and presenter from the application context rather
     * than the view's context, then attaches this fragment as the presenter's view.
     */
    private fun initPresenter(view: View) {
        // create dependencies
        val applicationContext = view.context.applicationContext

        val cardLoginSource = LoginSourceAPI(applicationContext)

        val cardLoginRepository =
            CardLoginRepositoryImpl(
                loginSource = cardLoginSource
            )

        val schedulerProvider = SchedulerProvider.getInstance()

        // create presenter instance
        loginPresenter =
            LoginPresenter(schedulerProvider, cardLoginRepository)

        // attach presenter to view
        loginPresenter.attach(this)
    }

    /**
     * Bound to the forgotten-password button. It passes the current card-number text to the host's
     * showPasswordError.
     */
    private fun proceedWithCardNumber() {
        (activity as LoginStepView)
            .showPasswordError(
                binding?.cardNumberEdit?.text.toString()
            )
    }

    /**
     * The client is built with forceEnableSaveDialog so a save prompt is shown. The card number
     * serves as both the account identifier and the display name, and a bundled drawable serves as
     * the picture. The save result goes to onCredentialSaveResult.
     */
    private fun saveCredentials(cardNumber: String, password: String) {
        // save the login identifier
        val mCredentials = Credentials.getClient(
            requireActivity(), CredentialsOptions.Builder()
                .forceEnableSaveDialog()
                .build()
        )
        val credential: Credential = Credential.Builder(cardNumber)
            .setPassword(password)
            .setName(cardNumber)
            .setProfilePictureUri(buildResourceUri(requireContext(), R.drawable.ic_smart_lock))
            .build()
        mCredentials.save(credential)
            .addOnCompleteListener { task ->
                onCredentialSaveResult(task = task)
            }
    }

    companion object {
        const val TAG = "LoginFragment"
        private const val cardNumberKey = "KEY_CARD_NUMBER"
        private const val passwordKey = "KEY_PASSWORD"

        /**
         * The card number is required and the password is optional. Both go into the arguments
         * bundle that the lazy fields read. prepareFragment runs before the arguments are
         * attached.
         */
        fun newInstance(
            cardNumber: String,
            password: String? = null
        ): LoginFragment {
            val lArgs = Bundle()
            lArgs.putString(cardNumberKey, cardNumber)
            lArgs.putString(passwordKey, password)
            val fragment = LoginFragment()
            fragment.prepareFragment()
            fragment.arguments = lArgs
            return fragment
        }
    }
}
