/*
 * Shows an offline notice whose text comes from the presenter, built on a callback network
 * monitor. The presenter is attached and asked once at start. It answers with either the offline
 * text or the service-unavailable text, and both go through show. The button hides the notice and
 * asks again, so the notice comes back only if another answer arrives.
 */
package com.torleria.view.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.OfflineStateBinding
import app.store.view.StoreSearchView
import com.torleria.R
import com.torleria.data.source.network.NetworkMonitor
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.home.StoreOfflineAccessPresenter
import com.torleria.view.BaseFragment

/**
 * The home tab's notice that the device is offline (the cart and the loyalty card stay at hand); its button
 * checks the network again and goes back online once it is there.
 */
class OfflineStateFragment : BaseFragment(), StoreSearchView {

    private var binding: OfflineStateBinding? = null

    /** One for each view: a detached presenter cancels what it is asked later. */
    private lateinit var presenter: StoreOfflineAccessPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        OfflineStateBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = StoreOfflineAccessPresenter(SchedulerProvider.factory.create(), NetworkMonitor.CallbackNetworkMonitor(requireContext()))
        // The listener is set before attach, so the button works from the first answer on.
        binding?.goToOnlineMode?.setOnClickListener {
            // Hides the whole notice at once; show makes it visible again if the check still
            // answers with a text.
            view.visibility = View.GONE
            presenter.checkOfflineAccess()
        }
        presenter.attach(this)
        presenter.checkOfflineAccess()
    }

    override fun onDestroyView() {
        presenter.detach()
        binding = null
        super.onDestroyView()
    }

    override fun showOfflineAccess() = show(R.string.offlineStateDesc)

    override fun showServiceUnavailable() = show(R.string.loginErrorServiceUnavailable)

    /**
     * Sets the text and the visibility together, so the notice never appears with stale text;
     * after onDestroyView the null binding makes it a no-op.
     */
    private fun show(text: Int) {
        val b = binding ?: return
        b.offlineStateDesc.setText(text)
        b.root.visibility = View.VISIBLE
    }
}
