/*
 * Collects a contact name and phone number for a cart delivery, saves them onto the delivery
 * address and then opens the cart summary. `newInstance` packs the weight, address, chosen
 * date/hour and optional transport id into arguments, which the lazy properties read back.
 * `onViewCreated` attaches the presenter, keeps the confirm button disabled and reports text
 * changes to it, and `onStart` asks it for the address and company phone number. `showZone` and
 * `showTitle` fill lateinit fields that `showAddress` and the confirm click read, so both must run
 * first or reading them throws. `showRetry` enables and wires the confirm button, whose click
 * sends the built address model to `updateAddress`.
 */
package com.torleria.view.cart.delivery

import android.animation.ObjectAnimator
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.address.AddressRepositoryImpl
import app.cart.billing.CartDeliveryAddressBillingViewModel
import app.cart.view.AddressSelectView
import app.databinding.FragmentCartDeliveryInformationBinding
import app.errors.getErrorMessage
import com.torleria.R
import com.torleria.data.source.address.AddressSourceAPI
import com.torleria.data.source.store.StoreSourceAPI
import com.torleria.data.source.user.UserShareRepository
import com.torleria.domain.interactor.home.impl.StoreUserRepository
import com.torleria.domain.interactor.info.impl.UserProfileProvider
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.cart.delivery.CartDeliveryInformationPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.cart.pickup.CartSummaryFragment
import com.torleria.view.cart.pickup.viewmodel.DateHourSelected
import com.torleria.view.extensions.addAfterTextChangedListener
import com.torleria.view.extensions.disableButton
import com.torleria.view.extensions.enableButton
import com.torleria.view.extensions.getColorFromFragment
import com.torleria.view.extensions.trimmedText
import com.torleria.view.extensions.show
import com.torleria.view.instaply.InstaplyCapabilities
import com.torleria.view.utils.addFragmentToStoreMainFromFragment
import com.torleria.viewmodel.address.AddressViewModel
import com.torleria.viewmodel.cart.CartSummaryInformationViewModel
import com.torleria.viewmodel.cart.delivery.CartDeliveryAddressViewModel

class CartDeliveryInformationFragment: BaseFragment(), AddressSelectView, InstaplyCapabilities {

    companion object {
        const val TAG = "CartDeliveryInformationFragment"
        private const val CART_WEIGHT_KEY = "CART_WEIGHT"
        private const val ADDRESS_KEY = "ADDRESS"
        private const val DATE_HOUR_KEY = "SelectedDateHour"
        private const val DELIVERY_TRANSPORT_ID_KEY = "DELIVERY_TRANSPORT_ID"

        fun newInstance(
            totalWeight: Float, address: AddressViewModel,
            dateHourSelected: DateHourSelected, deliveryTransportId: Int?
        ): CartDeliveryInformationFragment {
            val fragmentArgs = Bundle()
            fragmentArgs.putFloat(CART_WEIGHT_KEY, totalWeight)
            fragmentArgs.putParcelable(ADDRESS_KEY, address)
            fragmentArgs.putParcelable(DATE_HOUR_KEY, dateHourSelected)
            // The key is written only for a non-null id, so the reader's default of 0 stands for
            // absence; a real id of 0 would also come back as null.
            if (deliveryTransportId != null)
                fragmentArgs.putInt(DELIVERY_TRANSPORT_ID_KEY, deliveryTransportId)

            return CartDeliveryInformationFragment().apply {
                arguments = fragmentArgs
            }
        }
    }

    /**
     * Lazy so `requireContext` runs only once the fragment is attached; the same presenter
     * outlives view recreation and is detached and reattached with each view.
     */
    private val cartDeliveryInformationPresenter by lazy {
        CartDeliveryInformationPresenter(
            SchedulerProvider.create(),
            StoreUserRepository(StoreSourceAPI(requireContext())),
            AddressRepositoryImpl(AddressSourceAPI(requireContext())),
            UserProfileProvider(UserShareRepository(requireContext()))
        )
    }

    /**
     * Throws `IllegalArgumentException` on first access if the argument is absent or not an
     * `AddressViewModel`, which first happens in `onStart`.
     */
    private val address by lazy {
        requireArguments().get(ADDRESS_KEY) as? AddressViewModel
            ?: throw IllegalArgumentException("$ADDRESS_KEY is missing or has the wrong type")
    }

    private val dateHourSelected by lazy {
        requireArguments().get(DATE_HOUR_KEY) as? DateHourSelected ?: throw IllegalArgumentException("$DATE_HOUR_KEY is missing or has the wrong type")
    }

    // A missing transport id is stored as 0 by the bundle and mapped back to null
    private val deliveryTransportId: Int? by lazy {
        requireArguments().getInt(DELIVERY_TRANSPORT_ID_KEY).let { if (it == 0) null else it }
    }

    /**
     * Nulled in `onDestroyView`, so view access goes through safe calls and silently does nothing
     * once the view is gone.
     */
    private var binding: FragmentCartDeliveryInformationBinding? = null
    /**
     * Set only by `showZone` and `showTitle`; reading them earlier throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var addressForDeliveryName: String
    private lateinit var addressForDeliveryAddress: String
    private lateinit var companyPhoneNumber: String

    override fun isRemoteEnabled(): Boolean = false

    /**
     * Styles only the part of the title that matches the substring resource: for a title "Note
     * (optional)" and substring "(optional)", indexOf gives 5 and the span covers 5 to 15. The
     * substring must occur in the title, since -1 is not a valid span start.
     */
    private fun buildCommentTitle(): Spannable {
        val commentTitleText =
            getString(R.string.cartCommentTitle)
        val spanStart =
            getString(R.string.cartCommentTitleSubString)
        val spanEnd = spanStart.length
        val spanFrom = commentTitleText.indexOf(spanStart)
        val commentTitle = SpannableString(commentTitleText)
        commentTitle.setSpan(StyleSpan(Typeface.NORMAL), spanFrom, spanFrom + spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        commentTitle.setSpan(RelativeSizeSpan(0.8f), spanFrom, spanFrom + spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        commentTitle.setSpan(ForegroundColorSpan(getColorFromFragment(R.color.greyBasic)), spanFrom, spanFrom + spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return commentTitle
    }

    /**
     * Copies the argument address field by field and appends the company phone plus the two
     * trimmed contact fields; the `!!` throws if the binding is already null.
     */
    private fun buildDeliveryAddressViewModel(
        address: AddressViewModel,
        companyPhoneNumber: String
    ) = CartDeliveryAddressViewModel(
    address.id,
        address.label,
        address.country,
        address.civilityId,
        address.lastName,
        address.firstName,
        address.street,
        address.zipCode,
        address.city,
        address.complement,
        address.specialMention,
        companyPhoneNumber,
        binding?.cartDeliveryContactEdit?.trimmedText!!,
        binding?.cartDeliveryContactNumberEdit?.trimmedText!!
    )

    /**
     * Bound only from `showRetry`, so clicks do nothing until the presenter calls it; calling it
     * again replaces the listener.
     */
    private fun bindConfirmButton() {
        binding?.cartAccessSummary?.setOnClickListener { cartDeliveryInformationPresenter.updateAddress(buildDeliveryAddressViewModel(address, companyPhoneNumber)) }
    }

    private fun setupToolbar() {
        (requireActivity() as AppCompatActivity).run {
            // Makes the layout's toolbar the activity's action bar, then shows its up arrow.
            setSupportActionBar(binding?.toolBar)
            val bar: ActionBar? = supportActionBar
            bar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * One dialog for load, save and delete errors; `getErrorMessage` turns the exception, possibly
     * null, into the message text.
     */
    private fun showErrorDialog(error: Exception?, title: String) {
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(getErrorMessage(requireContext(), error))
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the fragment receive options-menu callbacks, such as the up arrow enabled in
        // `setupToolbar`.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCartDeliveryInformationBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // The binding is cleared before `detach`, so any view callback arriving meanwhile finds no
        // views.
        binding = null
        cartDeliveryInformationPresenter.detach()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the address and phone number are requested again each time the
        // fragment returns to the foreground, including when it comes back from the summary.
        cartDeliveryInformationPresenter.showDeliveryAddress(address)
        cartDeliveryInformationPresenter.loadCompanyPhoneNumber()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        binding?.deliveryCommentTitle?.text = buildCommentTitle()
        // Must precede the presenter calls below so they have a view to report to.
        cartDeliveryInformationPresenter.attach(this)
        cartDeliveryInformationPresenter.showGenericError()
        // The button starts disabled and only `showRetry` enables it.
        binding?.cartAccessSummary?.disableButton()
        binding?.cartAccessSummary?.show()
        // Each field reports only whether its trimmed-independent text is non-empty, and each
        // feeds a different readiness flag on the presenter.
        binding?.cartDeliveryContactEdit?.addAfterTextChangedListener { cartDeliveryInformationPresenter.setCartReady(it.isNotEmpty()) }
        binding?.cartDeliveryContactNumberEdit?.addAfterTextChangedListener { cartDeliveryInformationPresenter.setAddressReady(it.isNotEmpty()) }
    }

    override fun setEnabled(loading: Boolean) { /* no-op */
    }

    override fun showLoading() { /* no-op */
    }

    override fun showLoadError(error: Exception?, title: String) {
        showErrorDialog(error, title)
    }

    /**
     * Kept for `showAddress`, which forwards this name and full address to the summary.
     */
    override fun showZone(addressDelivery: CartDeliveryAddressBillingViewModel) {
        addressForDeliveryName = addressDelivery.name
        addressForDeliveryAddress = addressDelivery.fullAdress
    }

    /**
     * The parameter is not used; the summary is built from the stored zone fields and the fragment
     * arguments.
     */
    override fun showAddress(convertToAddressViewModel: AddressViewModel) {
        val name = addressForDeliveryName
        val deliveryAddress = addressForDeliveryAddress
        val addressId = address.id.toString()
        val selectedStoreDate = dateHourSelected
        // Falls back to an empty comment when the binding or its text is null.
        val comment = binding?.deliveryCommentEdit?.trimmedText.orEmpty()
        val postcode = address.zipCode
        // The address model holds no delivery zone or region; the summary carries none.
        val zone: String? = null
        val region: String? = null
        // Pushes the summary onto the store's main container under a fixed tag, carrying the
        // optional transport id through.
        addFragmentToStoreMainFromFragment(
            CartSummaryFragment.newInstance(
                CartSummaryInformationViewModel(
                    1, name, deliveryAddress, addressId, selectedStoreDate, comment, postcode, zone, region,
                    deliveryTransportId
                )
            ),
            "CartSummaryFragment"
        )
    }

    /**
     * Called by the presenter to make confirmation possible; it both enables the button and
     * attaches the click handler.
     */
    override fun showRetry() {
        binding?.cartAccessSummary?.enableButton()
        bindConfirmButton()
    }

    override fun showProgress(progress: Int) {
        // Animates the bar's progress property from its current value to the given one over two
        // seconds.
        ObjectAnimator.ofInt(binding?.contentLoadingProgressBar, "progress", progress)
            .setDuration(2000L)
            .start()
    }

    override fun showText(localizedMessage: String) { /*no-op */
    }

    override fun showNoAddresses() {
        // Only disables the button; a click listener bound earlier stays attached.
        binding?.cartAccessSummary?.disableButton()
    }

    override fun showTitle(companyPhoneNumber: String) {
        // Stored for `buildDeliveryAddressViewModel`; the confirm click fails if this has not run
        // yet.
        this.companyPhoneNumber = companyPhoneNumber
    }

    override fun showSaveError(error: Exception?, title: String) {
        showErrorDialog(error, title)
    }

    override fun showDeleteError(error: Exception?, title: String) {
        showErrorDialog(error, title)
    }
}
