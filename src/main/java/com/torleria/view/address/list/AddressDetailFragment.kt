/*
 * Shows a form for creating or editing a single address and hands the result to
 * AddressDetailPresenter for saving. The fragment arguments carry an optional address and a title.
 * onCreate reads the address, and onViewCreated sets up the toolbar, fills the form, attaches the
 * presenter and asks it for civilities and a phone number. The send menu item builds an
 * AddressViewModel from the fields and passes it to saveAddress. The AddressView callbacks then
 * show the civility list, field errors or a success toast; success also sets a fragment result and
 * pops the fragment off the back stack.
 */
package com.torleria.view.address.list

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import ui.viewmodel.CivilityViewModel
import com.torleria.R
import com.torleria.data.source.address.AddressSourceAPI
import com.torleria.data.source.subscribe.SubscribeSourceAPI
import com.torleria.data.source.user.UserShareRepository
import com.torleria.domain.interactor.info.impl.UserProfileProvider
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.address.AddressDetailPresenter
import com.torleria.presenter.address.CivilityAdapter
import com.torleria.view.BaseFragment
import com.torleria.view.extensions.trimmedText
import com.torleria.view.extensions.hideKeyboard
import com.torleria.view.instaply.InstaplyCapabilities
import com.torleria.viewmodel.address.AddressViewModel
import app.address.view.AddressView
import app.databinding.FragmentAddressDetailBinding
import app.errors.showError
import app.address.AddressRepositoryImpl
import app.source.ProductListSource
import app.model.Screen
import app.model.Screen2

open class AddressDetailFragment : BaseFragment(), AddressView, InstaplyCapabilities {
    /**
     * Non-null only between onCreateView and onDestroyView, so the fragment keeps no reference to
     * destroyed views.
     */
    private var _binding: FragmentAddressDetailBinding? = null
    /**
     * Because this accessor is nullable, each use goes through a safe call and quietly does
     * nothing once the view is gone.
     */
    private val binding get() = _binding
    /**
     * A null value means the form starts empty; setAddress can replace it later.
     */
    private var currentAddress: AddressViewModel? = null
    /**
     * Built lazily because requireContext throws before attachment. It is first touched in
     * onViewCreated and then outlives view recreation until onDestroy detaches it.
     */
    protected val presenter by lazy {
        AddressDetailPresenter(
            SchedulerProvider.getInstance(),
            AddressRepositoryImpl(AddressSourceAPI(requireContext())),
            ProductListSource(SubscribeSourceAPI()),
            UserProfileProvider(
                UserShareRepository(
                    requireContext()
                )
            )
        )
    }

    override val screenTag: Screen? = Screen(Screen2.ADDRESS_DETAIL)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu is never invoked, so the send item would not
        // appear.
        setHasOptionsMenu(true)
        // This stays null when newInstance was given no address.
        currentAddress = arguments?.getParcelable<AddressViewModel>(ADDRESS_ARG)
    }

    override fun setEnabled(enabled: Boolean) {
        // The value passes straight to the refresh indicator, so true shows the loading spinner.
        binding?.addressLoadingView?.isRefreshing = enabled
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_address_detail, menu) // Chargement du menu (ajoute des items dans l'appBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAddressDetailBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar()
        // Pull-to-refresh is turned off, so the indicator appears only through setEnabled.
        binding?.addressLoadingView?.isEnabled = false
        // This runs after onCreateView, so the binding already exists to receive the values.
        populateForm()
        // The presenter is attached on every view creation but detached only in onDestroy.
        presenter.attach(this)
        presenter.loadCivilities()
        presenter.loadCompanyPhoneNumber()
    }

    override fun setAddress(address: AddressViewModel) {
        currentAddress = address
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detach()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        view?.hideKeyboard() // Fermeture du clavier s'il était affiché
        when (item.itemId) {       // Traitement de l'item sélectionné
            R.id.sendAddressMenu -> {
                // The form is read at click time, when the binding is expected to be present.
                presenter.saveAddress(buildFormAddress())
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onAddressCreated() {
        Toast.makeText(requireContext(), getString(R.string.addressCreated), Toast.LENGTH_SHORT)
            .show()
        // The bundle is empty, so only the key matters to whoever listens for BACK_STACK_KEY.
        setFragmentResult(BACK_STACK_KEY, bundleOf())
        parentFragmentManager.popBackStack()
    }

    override fun onAddressUpdated() {
        Toast.makeText(requireContext(), getString(R.string.addressUpdated), Toast.LENGTH_SHORT)
            .show()
        setFragmentResult(BACK_STACK_KEY, bundleOf())
        parentFragmentManager.popBackStack()
    }

    override fun showCivilities(civilities: List<CivilityViewModel>) {
        val currentId = currentAddress?.civilityId
        // For example, with currentId 3 and ids [1, 3, 5], firstOrNull finds the second item and
        // indexOf gives 1. With no match, indexOf(null) gives -1, which coerceAtLeast turns into
        // 0.
        val selectedIndex = if (currentId != null) {
            civilities.indexOf(civilities.firstOrNull { it.id == currentId }).coerceAtLeast(0)
        } else {
            0
        }
        val civilitiesAdapter = CivilityAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            civilities
        )
        civilitiesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding?.addressCivilitySpinner?.adapter = civilitiesAdapter
        // The selection is set after the adapter, because it indexes into that adapter's list.
        binding?.addressCivilitySpinner?.setSelection(selectedIndex)
    }

    override fun showPhoneNumber(phoneNumber: String) {
    }

    override fun showLastNameError(lastNameError: Exception?) {
        binding?.addressLastNameInputLayout.showError(lastNameError)
    }

    override fun showFirstNameError(firstNameError: Exception?) {
    }

    override fun showZipError(zipError: Exception?) {
        binding?.addressZipCodeInputLayout.showError(zipError)
    }

    override fun showStreetError(streetError: Exception?) {
        binding?.addressInputLayout.showError(streetError)
    }

    override fun onNotesError(notesError: Exception?) {
    }

    override fun showCityError(cityError: Exception?) {
        binding?.addressCityInputLayout.showError(cityError)
    }

    override fun showNumberError(numberError: Exception?) {
    }

    override fun showCountryError(countryError: Exception?) {
        binding?.addressComplementInputLayout.showError(countryError)
    }

    override fun onCompanyError(companyError: Exception?) {
    }

    override fun showText(text: String) {
    }

    /*
         ================ Fonctions privées  ===================
     */
    private fun setupToolbar() {
        // Injection de la toolbar pour avoir accès au bouton de navigation (flèche retour)
        val toolbarActivity = requireActivity() as AppCompatActivity
        // The fragment's own toolbar becomes the activity's action bar, which is where the send
        // menu item and the back arrow appear.
        toolbarActivity.setSupportActionBar(binding?.addressDetailToolbar)
        toolbarActivity.supportActionBar?.apply {
            // requireArguments throws if arguments are missing; newInstance always puts TITLE_ARG.
            title = requireArguments().getString(TITLE_ARG)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun buildFormAddress(): AddressViewModel {
        // The id is -1 when no address was passed in.
        val id = currentAddress?.id ?: -1
        // Each !! throws a NullPointerException if this is called after onDestroyView.
        val label = binding?.addressLabelEdit!!.trimmedText
        // selectedItem is null until showCivilities installs an adapter with items, and the cast
        // then throws.
        val civilityId = (binding?.addressCivilitySpinner!!.selectedItem as CivilityViewModel).id
        val firstName = binding?.addressFirstNameEdit!!.trimmedText
        val lastName = binding?.addressLastNameEdit!!.trimmedText
        val street = binding?.addressEdit!!.trimmedText
        val city = binding?.addressCityEdit!!.trimmedText
        val number = binding?.addressZipCodeEdit!!.trimmedText
        val country = binding?.addressComplementEdit!!.trimmedText
        val notes = binding?.addressSpecialMentionEdit!!.trimmedText
        val company = binding?.addressCommentEdit!!.trimmedText
        // The arguments are positional, so their order must match the AddressViewModel
        // constructor.
        return AddressViewModel(
            id,
            label,
            civilityId,
            firstName,
            lastName,
            street,
            city,
            number,
            country,
            notes,
            company
        )
    }


    private fun populateForm() {
        // Text fields are prefilled only for an existing address; the civility spinner is set
        // separately in showCivilities.
        currentAddress?.let { address ->
            binding?.apply {
                addressLabelEdit.setText(address.label)
                addressFirstNameEdit.setText(address.firstName)
                addressLastNameEdit.setText(address.lastName)
                addressEdit.setText(address.street)
                addressCityEdit.setText(address.city)
                addressZipCodeEdit.setText(address.zipCode)
                addressComplementEdit.setText(address.complement)
                addressSpecialMentionEdit.setText(address.specialMention)
                addressCommentEdit.setText(address.comment)
            }
        }

        // Done makes the keyboard action close input on the last field instead of moving on.
        binding?.addressCommentEdit?.imeOptions = EditorInfo.IME_ACTION_DONE
        // setRawInputType changes only the keyboard's input type, not the view's, so Done can show
        // even if the layout declares the field multi-line.
        binding?.addressCommentEdit?.setRawInputType(InputType.TYPE_CLASS_TEXT)

    }

    companion object {
        /**
         * A public tag for callers.
         */
        const val TAG = "AddressDetailFragment"
        /**
         * ADDRESS_ARG and TITLE_ARG are argument keys shared by newInstance, onCreate and
         * setupToolbar.
         */
        private const val ADDRESS_ARG = "ADDRESS"
        private const val TITLE_ARG = "KEY_FRAGMENT_TITLE"
        const val BACK_STACK_KEY = "KEY_FRAGMENT_BACK_STACK"

        /**
         * The title is required, while the address is optional; when it is null, ADDRESS_ARG is
         * simply not put, and onCreate reads null.
         */
        fun newInstance(address: AddressViewModel? = null, title: String): AddressDetailFragment {
            val detailFragment = AddressDetailFragment()
            val args = Bundle()
            address?.let { args.putParcelable(ADDRESS_ARG, it) }
            args.putString(TITLE_ARG, title)
            detailFragment.arguments = args
            return detailFragment
        }
    }
}
