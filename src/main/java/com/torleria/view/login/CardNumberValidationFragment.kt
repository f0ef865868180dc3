/*
 * Runs the card-number step of login. The view inflates its layout, wires the buttons and attaches
 * a presenter that validates the entered number, loads onboarding slides and the previous session,
 * and reports back through the ProfileView callbacks. A card number can be typed, scanned as a
 * barcode (the result arrives in onActivityResult), or taken from the Credentials API, either
 * directly or after a resolution dialog. When that request fails without a resolution, a stored
 * previous session is used instead. The retrieved number and password are kept so that a later
 * login can reuse the password, and every navigation step is handed to the host activity cast to
 * LoginStepView.
 */
package com.torleria.view.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat

import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.CredentialRequestResponse
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsClient
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.Task
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult
import com.torleria.BuildConfig
import com.torleria.R
import com.torleria.analytics.AnalyticsSource
import com.torleria.data.source.login.LoginSourceAPI
import com.torleria.data.source.user.UserDatabase
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.login.CardNumberValidationPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.exceptions.CardNumberIsNot13DigitsException
import com.torleria.view.exceptions.InvalidFieldException
import com.torleria.view.exceptions.MandatoryFieldException
import com.torleria.view.extensions.show
import com.torleria.view.scan.ScanActivity
import com.torleria.view.utils.addFragmentToStoreMainFromFragment
import com.torleria.view.utils.setFragmentTransitions

import app.databinding.CardNumberValidationBinding
import app.databinding.CardNumberValidationCardBinding
import app.presentation.ProfileView
import data.repository.CardLoginRepositoryImpl
import data.repository.LoginRepositoryImpl
import data.repository.UserRepositoryImpl
import session.UserSession
import app.model.Screen
import app.model.Screen2
import app.data.sample.OnBoardingTextViewModel

class CardNumberValidationFragment : BaseFragment(), ProfileView {
    companion object {
        const val TAG = "CardNumberValidationFragment"

        /**
         * The transitions are set on the instance before it is returned, so every caller of
         * newInstance gets the same enter and exit setup.
         */
        fun newInstance(): CardNumberValidationFragment = CardNumberValidationFragment().apply {
            setFragmentTransitions(this)
        }
    }

    /**
     * Built on first access, which must happen while the fragment is attached because
     * requireContext throws otherwise. One LoginSourceAPI instance backs both the login and the
     * card-login repositories.
     */
    private val presenter by lazy {
        val loginSource = LoginSourceAPI(requireContext().applicationContext)
        CardNumberValidationPresenter(
            SchedulerProvider.factory.instance,
            LoginRepositoryImpl(loginSource),
            CardLoginRepositoryImpl(loginSource),
            UserRepositoryImpl(UserDatabase.get(requireContext().applicationContext))
        )
    }
    /**
     * Both bindings exist only between onCreateView and onDestroyView, so callbacks read them with
     * safe calls, and anything arriving outside that window does nothing.
     */
    private var binding: CardNumberValidationBinding? = null
    private var viewCardNumberValidationCardBinding: CardNumberValidationCardBinding? = null

    /**
     * Set only by fillCredentials and read by proceedWithCardNumber to decide whether the
     * retrieved password may be passed on.
     */
    private var retrievedCardNumber: String? = null
    private var retrievedPassword: String? = null

    /**
     * Created once per fragment instance, so it outlives view recreation; showArticles refills it
     * and hands it to the pager.
     */
    private val presentationTextAdapter = SlideAdapter()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Later code casts the host activity to LoginStepView without checking, so a host
        // that does not implement it fails here instead.
        if (activity is LoginStepView) {
        } else {
            throw IllegalArgumentException("Parent activity must implement LoginStepView")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The intent is parsed for every request code. The scan result is used only when the code
        // equals 49374 and parsing returned a result; a null content leaves the field unchanged.
        val scanResult: IntentResult? = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (requestCode == 49374 && scanResult != null) {
            if (scanResult.contents != null) {
                viewCardNumberValidationCardBinding?.cardNumberEdit?.setText(scanResult.contents)
            }
        } else if (requestCode == 99) {
            if (resultCode == Activity.RESULT_OK) {
                //If we are here, everything processed successfully and we have an Intent from which we were able to retrieve the Credential object
                val credential: Credential? = data?.getParcelableExtra("com.google.android.gms.credentials.Credential")
                // A cancelled dialog or a missing credential leaves the fields untouched, and this
                // path does not fall back to the previous session.
                if (credential != null) {
                    fillCredentials(credential.id, credential.password)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CardNumberValidationBinding.inflate(inflater, container, false)
        // The nested card binding is cached so that listeners and callbacks can reach its fields
        // directly.
        viewCardNumberValidationCardBinding = binding?.cardNumberValidationCard
        return binding?.root
    }

    override fun onDestroy() {
        // The presenter outlives the view and is detached only when the fragment itself is
        // destroyed.
        presenter.detach()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Clearing the bindings here releases the destroyed view hierarchy while the fragment
        // instance stays alive.
        binding = null
        viewCardNumberValidationCardBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsSource.getInstance().trackScreen(Screen(Screen2.SCREEN_ENTER_PASSWORD_LOGIN))
        binding?.imagePresentation?.let {
            Glide.with(requireContext())
                .load(R.drawable.ic_background_presentation_small)
                .into(it)
        }
        // Listeners are wired before the presenter starts work. Attaching before the two loads
        // gives the presenter this view to call back with showArticles and showDetails.
        setupListeners()
        presenter.attach(this)
        presenter.loadOnBoardingTexts()
        presenter.loadPreviousUser()
    }

    override fun showDetails(previousUser: UserSession) {
        // The previous session is not applied directly; it serves only as a fallback when the
        // credential request fails.
        requestCredentialHints(previousUser)
    }

    /**
     * A validated card goes to showEmailError on a first connection and to the password step
     * otherwise, and an unvalidated card only shows a snackbar.
     */
    override fun showProfileUpdate(cardNumber: String, isCardValidated: Boolean, isFirstConnection: Boolean) {
        if (isCardValidated) {
            if (isFirstConnection) {
                notifyCardFound(cardNumber)
            } else {
                proceedWithCardNumber(cardNumber)
            }
        } else {
            showSnackbar(R.string.loginErrorCardNumberUnknow)
        }
    }

    override fun hideLoading() {
        showSnackbar(R.string.loginErrorCardNumberUnknow)
    }

    override fun showError(error: Exception?) {
        // Any other exception type, or null, maps to null, and setting a null error clears any
        // message still shown on the input layout.
        val errorMessage = when (error) {
            is MandatoryFieldException -> {
                getString(R.string.subscribeFieldErrorMandatoryField)
            }
            is CardNumberIsNot13DigitsException -> {
                getString(R.string.loginCardNumberErrorWrongLenght)
            }
            is InvalidFieldException -> {
                getString(R.string.loginCardNumberErrorInvalid)
            }
            else -> {
                null
            }
        }
        viewCardNumberValidationCardBinding?.cardNumberInputLayout?.error = errorMessage
    }

    override fun showArticles(onBoardingTextList: MutableList<OnBoardingTextViewModel>) {
        presentationTextAdapter.setSlides(onBoardingTextList)
        binding?.viewPager?.startAutoCycle()
        binding?.viewPager?.setSliderAdapter(presentationTextAdapter)
    }

    override fun showEmpty() {
        showSnackbar(R.string.loginErrorServiceUnavailable)
    }

    override fun showRetry() {
        showSnackbar(R.string.loginErrorNoInternet)
    }

    override fun showText(localizedMessage: String) {
        showEmpty()
    }

    override fun setRefreshing(success: Boolean) {
        if (success) {
            (requireActivity() as LoginStepView).showError()
        }
    }

    private fun setupListeners() {
        // Only for the build type named exactly dev, the switch is shown and the field is
        // prefilled. Checking the worker option, or any other option, then replaces the text with
        // a fixed value.
        if (BuildConfig.BUILD_TYPE.contentEquals("dev")) {
            viewCardNumberValidationCardBinding?.easySwitch?.show()
            viewCardNumberValidationCardBinding?.easySwitch?.setOnCheckedChangeListener { radioGroup, id ->
                if (id == R.id.worker) {
                    viewCardNumberValidationCardBinding?.cardNumberEdit?.setText("2000000000001")
                } else {
                    viewCardNumberValidationCardBinding?.cardNumberEdit?.setText("2000000000002")
                }
            }
            viewCardNumberValidationCardBinding?.cardNumberEdit?.setText("2000000000003")
        }
        viewCardNumberValidationCardBinding?.loginButton?.setOnClickListener {
            // The field's current text is sent as is, and validation and its errors come back
            // through showError or showProfileUpdate.
            presenter.validateCardNumber(viewCardNumberValidationCardBinding?.cardNumberEdit?.text.toString())
        }
        viewCardNumberValidationCardBinding?.scanButton?.setOnClickListener {
            // The scan is started from the fragment so its result is delivered to this fragment's
            // onActivityResult, restricted to one-dimensional barcodes and shown in ScanActivity.
            IntentIntegrator.forSupportFragment(this)
                .setOrientationLocked(true)
                .setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES)
                .setPrompt(getString(R.string.loginScanMessage, "carte"))
                .setCaptureActivity(ScanActivity::class.java)
                .initiateScan()
        }
        viewCardNumberValidationCardBinding?.cardLostButton?.setOnClickListener {
            (activity as LoginStepView).showLoading()
        }
        binding?.subscribeButton?.setOnClickListener {
            openNewCustomerFragment()
        }
        binding?.laterButton?.setOnClickListener {
            presenter.logInAsGuest()
        }
    }

    override fun setEnabled(loading: Boolean) {
    }

    private fun openNewCustomerFragment() {
        // The final true argument is passed through to addFragmentToStoreMainFromFragment, with
        // the string as the fragment's tag.
        addFragmentToStoreMainFromFragment(this, NewCustomerFragment.factory.newInstance(), "NewCustomerFragment", true)
    }

    private fun notifyCardFound(cardNumber: String) {
        (requireActivity() as LoginStepView).showEmailError(cardNumber)
    }

    private fun showSnackbar(messageId: Int) {
        // Messages are silently dropped when the view is absent, for example after onDestroyView.
        view?.let {
            Snackbar.make(
                it, messageId, Snackbar.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * If the card "A" was retrieved with password "p", validating "A" passes "p" on, while
     * validating "B" or having no stored password passes null and the user must type it.
     */
    private fun proceedWithCardNumber(cardNumber: String) {
        // Try to auto login
        var password: String? = null
        // If the user has not changed the login
        if (cardNumber == retrievedCardNumber && retrievedPassword != null) {
            password = retrievedPassword
        }
        (requireActivity() as LoginStepView).displayLogInStep(cardNumber, password, getTransitionViews())
    }

    private fun getTransitionViews(): List<Pair<View, String>> {
        // The not-null assertions mean this may only run while the view exists. The names set on
        // the views must equal the names in the returned pairs for the shared-element transition
        // to match them.
        ViewCompat.setTransitionName(binding!!.cardView, getString(R.string.transitionLoginCard))
        ViewCompat.setTransitionName(viewCardNumberValidationCardBinding!!.loginButton, getString(R.string.transitionLoginButton))
        return listOf(
            Pair(binding!!.cardView as View, getString(R.string.transitionLoginCard)),
            Pair(viewCardNumberValidationCardBinding!!.loginButton as View, getString(R.string.transitionLoginButton))
        )
    }

    /**
     * Three outcomes are possible. A success fills the credential if one came back, a failure that
     * needs a resolution opens the dialog and skips the fallback, and any other failure fills from
     * the previous session only when it holds stored credentials.
     */
    private fun requestCredentialHints(previousUser: UserSession) {
        val credentialsClient: CredentialsClient = Credentials.getClient(requireActivity())
        // Only password credentials are requested, since no account types are set on the builder.
        val hintRequest = CredentialRequest.Builder()
            .setPasswordLoginSupported(true)
            .build()
        credentialsClient
            .request(hintRequest)
            .addOnCompleteListener { task: Task<CredentialRequestResponse> ->
                val exception = task.exception
                if (task.isSuccessful) {
                    // A successful task can still have no credential, and in that case nothing is
                    // filled.
                    val finalTask = task.result
                    val credential = finalTask?.credential
                    credential?.let {
                        fillCredentials(it.id, it.password)
                    }
                } else {
                    if (exception is ResolvableApiException && exception.statusCode == CommonStatusCodes.RESOLUTION_REQUIRED) {
                        // A resolution is needed before the credential can be retrieved
                        beginResolution(exception)
                        return@addOnCompleteListener
                    }
                    if (previousUser is UserSession.UserCredentials) {
                        fillCredentials(previousUser.customerNumber, previousUser.password)
                    }
                }
            }
    }

    // We perform the actual resolution by calling startIntentSenderForResult() passing in the PendingIntent that will launch the dialog.
    // We use custom request codes here as a means of identifying the request.
    private fun beginResolution(exception: ResolvableApiException) {
        // The code 99 here must match the branch in onActivityResult that reads the chosen
        // Credential from a RESULT_OK intent; no fill-in intent or flags are passed.
        startIntentSenderForResult(exception.resolution.intentSender, 99, null, 0, 0, 0, null)
    }

    private fun fillCredentials(retrievedCardNumber: String?, retrievedPassword: String?) {
        // Both fields are overwritten even with null, so a retrieval without a password clears any
        // earlier one. The edit text changes only when a card number is present.
        this.retrievedCardNumber = retrievedCardNumber
        this.retrievedPassword = retrievedPassword
        retrievedCardNumber?.let {
            viewCardNumberValidationCardBinding?.cardNumberEdit?.setText(it)
        }
    }
}
