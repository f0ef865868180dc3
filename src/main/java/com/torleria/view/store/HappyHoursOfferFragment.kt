/*
 * Fills a banner from a new StoreHappyHoursPresenter for each view. onViewCreated builds and
 * attaches the presenter, then asks it to load. The presenter answers with showHappyHours or
 * hideHappyHours, and it is detached in onDestroyView before the binding is cleared.
 */
package com.torleria.view.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.FragmentHappyHoursOfferBinding
import com.torleria.R
import com.torleria.data.source.store.StoreSourceAPI
import com.torleria.data.source.user.UserDatabase
import com.torleria.data.source.user.UserShareRepository
import com.torleria.domain.interactor.home.impl.StoreStatusRepository
import com.torleria.domain.interactor.info.impl.UserInfoRepository
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.home.StoreHappyHoursPresenter
import com.torleria.view.BaseFragment
import db.HappyHoursView

/** The home tab's banner of the customer's store's happy hours, in the offer's colours; employees get none. */
class HappyHoursOfferFragment : BaseFragment(), HappyHoursView {

    /**
     * Set only while the view exists.
     */
    private var binding: FragmentHappyHoursOfferBinding? = null

    /** One for each view: a detached presenter cancels what it is asked later. */
    private lateinit var presenter: StoreHappyHoursPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        FragmentHappyHoursOfferBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built only after the view exists, so the first answer finds the binding set;
        // loadHappyHours is called only after attach.
        presenter = StoreHappyHoursPresenter(
            SchedulerProvider.factory.create(),
            StoreStatusRepository(StoreSourceAPI(requireContext())),
            UserInfoRepository(UserDatabase(requireContext()), UserShareRepository(requireContext()))
        ).also { it.attach(this) }
        presenter.loadHappyHours()
    }

    override fun onDestroyView() {
        presenter.detach()
        binding = null
        super.onDestroyView()
    }

    override fun showHappyHours(title: String, time: Int, textColor: Int, bkgColor: Int) {
        // Ignored once the view is gone.
        val offer = binding?.offerText ?: return
        // The title and the time fill the offer string's arguments in that order.
        offer.text = getString(R.string.happyHoursOffer, title, time)
        offer.setTextColor(textColor)
        offer.setBackgroundColor(bkgColor)
        offer.visibility = View.VISIBLE
    }

    override fun hideHappyHours() {
        // GONE, so the hidden banner takes no room.
        binding?.offerText?.visibility = View.GONE
    }
}
