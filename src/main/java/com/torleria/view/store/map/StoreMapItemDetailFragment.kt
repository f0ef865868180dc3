/*
 * Shows one store picked on the store map as a card from which the user can call it, navigate to
 * it, open its full detail or make it their default store. newInstance puts the StoreMapViewModel
 * in the arguments. onCreateView inflates the binding and builds the presenter, and
 * onActivityCreated attaches this view and asks the presenter to display that store. The presenter
 * then pushes each field back through the StoreMessageView callbacks, which write into the
 * binding. onDestroyView detaches the presenter and drops the binding, so later null-safe
 * callbacks change nothing.
 */
package com.torleria.view.store.map

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import app.databinding.StoreMapItemDetailBinding
import app.model.ShippingStatus
import app.store.view.StoreMessageView
import app.store2.StoreDataSource
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.torleria.R
import com.torleria.analytics.AnalyticsTracker
import com.torleria.data.source.store.StoreSourceAPI
import com.torleria.data.source.user.UserDatabase
import com.torleria.data.source.user.UserShareRepository
import com.torleria.domain.interactor.info.impl.UserInfoRepository
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.store.map.StoreMapItemDetailPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.extensions.getDrawableFromView
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.show
import com.torleria.view.os.callPhoneNumber
import com.torleria.view.os.createMapIntent
import com.torleria.view.store.detail.StoreDetailFragment
import com.torleria.view.utils.addFragmentToStoreSecondaryFromFragment
import com.torleria.viewmodel.home.StoreMapViewModel

class StoreMapItemDetailFragment : BaseFragment(), StoreMessageView {

    /**
     * Holds views only between onCreateView and onDestroyView; it is null outside that span.
     */
    private var binding: StoreMapItemDetailBinding? = null
    /**
     * Assigned by initPresenter in onCreateView; onActivityCreated and onDestroyView rely on that
     * having run first.
     */
    private lateinit var storeMapItemDetailPresenter: StoreMapItemDetailPresenter

    companion object {

        const val TAG = "StoreMapItemDetailFragment"
        private const val ARG_STORE_MAP_ITEM = "STORE_MAP_ITEM"

        fun newInstance(storeMapViewModel: StoreMapViewModel): StoreMapItemDetailFragment {
            val bundle = Bundle()
            bundle.putParcelable(ARG_STORE_MAP_ITEM, storeMapViewModel)

            val fragment = StoreMapItemDetailFragment()
            fragment.arguments = bundle

            return fragment
        }
    }

    /**
     * Wires the presenter to the shared SchedulerProvider, a user repository over the local user
     * database and shared storage, and a store source over the API client; a new presenter is made
     * for each created view.
     */
    private fun initPresenter() {
        val source = StoreDataSource(
            StoreSourceAPI(
                context = requireContext()
            )
        )
        storeMapItemDetailPresenter = StoreMapItemDetailPresenter(
            schedulers = SchedulerProvider.getInstance(),
            UserInfoRepository(
                UserDatabase.Companion.get(requireContext()),
                UserShareRepository(
                    context = requireContext()
                )
            ),
            source
        )
    }

    /**
     * Default look: white check and text on the active outline, with the listener removed so
     * tapping the current default does nothing.
     */
    private fun showDefaultStoreState() {
        binding?.let { binding ->
            with(binding.storeUserDefault) {
                setOnClickListener(null)
                icon = getDrawableFromView(R.drawable.ic_check_white_24dp)
                setIconTintResource(android.R.color.white)
                background = getDrawableFromView(
                    R.drawable.bkg_btn_outline_round_primary_active
                )
                setTextColor(Color.WHITE)
            }
        }
    }

    /**
     * Keeps any existing click listener, unlike the default look; showStore sets its own right
     * after.
     */
    private fun showNotDefaultStoreState() {
        binding?.let { binding ->
            with(binding.storeUserDefault) {
                icon = getDrawableFromView(R.drawable.ic_check_grey_16dp)
                background = getDrawableFromView(
                    R.drawable.bkg_btn_outline_round_grey
                )
                setTextColor(Color.LTGRAY)
            }
        }
    }

    /**
     * Messages from the presenter are not shown in this view.
     */
    override fun showText(localizedMessage: String) {}

    /**
     * Navigation works only after the presenter supplies coordinates; a tap opens a map intent for
     * that point and address.
     */
    override fun setDirections(latitude: Double, longitude: Double, address: String) {
        binding?.storeNavigate?.setOnClickListener {
            startActivity(
                createMapIntent(latitude, longitude, address)
            )
        }
    }

    /**
     * Tapping the card adds StoreDetailFragment for this id to the secondary store container under
     * the tag StoreDetailFragment.
     */
    override fun setStoreId(id: Int) {
        binding?.cardView?.setOnClickListener {
            addFragmentToStoreSecondaryFromFragment(
                fragment = this,
                fragmentToAdd = StoreDetailFragment.newInstance(id),
                tag = "StoreDetailFragment",
                true
            )
        }
    }

    /**
     * Switches the button to the default look, which also drops its listener, and passes the reset
     * on only when the parent is a StoreMapFragment.
     */
    override fun resetDefaultStore() {
        showDefaultStoreState()
        (parentFragment as? StoreMapFragment)?.resetDefaultStore()
    }

    override fun setSomeStoreName(name: String) {
        binding?.storeName?.text = name
    }

    /**
     * The default-store button appears only for NORMAL stores the user may change to; for example
     * NORMAL, canChangeStore true and isUserStore false give a grey button whose tap logs the
     * choice and asks the presenter to select storeId.
     */
    override fun showStore(
        storeId: Int,
        storeName: String,
        isUserStore: Boolean,
        canChangeStore: Boolean,
        storeType: ShippingStatus
    ) {
        if (storeType == ShippingStatus.NORMAL) {
            if (canChangeStore) {
                // This branch requires the binding to exist, so it must run between onCreateView
                // and onDestroyView.
                binding!!.storeUserDefault.run {
                    visibility = View.VISIBLE
                    if (isUserStore) {
                        showDefaultStoreState()
                    } else {
                        showNotDefaultStoreState()
                    }
                    setOnClickListener {
                        // A tap on the current default store is ignored, so only another store is
                        // logged and selected.
                        if (!isUserStore) {
                            AnalyticsTracker.getInstance().logStoreSelected(
                                "connexion_depot",
                                storeId.toString(),
                                storeName,
                                "Map"
                            )
                            storeMapItemDetailPresenter.selectStore(storeId = storeId)
                        }
                    }
                }
            } else {
                binding?.storeUserDefault?.hide()
            }
        } else {
            binding?.storeUserDefault?.hide()
        }
    }

    override fun setOpeningHours(openingHours: String) {
        binding?.storeDetailOpeningContent?.text = openingHours
    }

    override fun setAddress(address: String) {
        binding?.storeAddress?.text = address
    }

    override fun clear() {}

    /**
     * The loading flag swaps the default-store button for the progress indicator and back.
     */
    override fun setEnabled(loading: Boolean) {
        if (loading) {
            binding?.storeUserDefault?.hide()
            binding?.switchStoreLoading?.show()
        } else {
            binding?.switchStoreLoading?.hide()
            binding?.storeUserDefault?.show()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no arguments nothing is attached or displayed; the cast expects the
        // StoreMapViewModel that newInstance stored.
        arguments?.let {
            val storeMapViewModel = it[ARG_STORE_MAP_ITEM] as StoreMapViewModel
            storeMapItemDetailPresenter.attach(this)
            storeMapItemDetailPresenter.displayStoreInformation(
                storeMapViewModel = storeMapViewModel
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = StoreMapItemDetailBinding.inflate(layoutInflater, container, false)
        // On large screens the navigate button takes its width from its constraints
        if (resources.configuration.smallestScreenWidthDp >= 720) {
            binding?.storeMapItemConstraintLayout?.let {
                ConstraintSet().apply {
                    // Copying the inflated layout first means applying the set back changes only
                    // the navigate button's width.
                    clone(it)
                    constrainWidth(R.id.storeNavigate, 0)
                    applyTo(it)
                }
            }
        }
        // Built after the binding exists and before onActivityCreated attaches this view to it.
        initPresenter()

        return binding?.root
    }

    override fun onDestroyView() {
        // Detaching happens while the binding is still set, before it is cleared.
        storeMapItemDetailPresenter.detach()
        binding = null
        super.onDestroyView()
    }

    /**
     * Glide loads the URL and center-crops it into the store image view.
     */
    override fun loadImage(imageUrl: String) {
        binding?.storeImage?.let { imageView ->
            Glide.with(requireContext())
                .load(imageUrl)
                .apply(RequestOptions.centerCropTransform())
                .into(imageView)
        }
    }

    override fun setPhoneNumber(phoneNumber: String) {
        // A blank number hides the phone control instead of giving it a call listener.
        if (phoneNumber.isBlank()) {
            binding?.storePhone?.hide()
        } else {
            binding?.storePhone?.setOnClickListener {
                callPhoneNumber(requireContext(), phoneNumber)
            }
        }
    }

}
