/*
 * Shows the app's version under a toolbar that closes on back. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.torleria.view.account.other

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.AboutAppBinding
import com.torleria.BuildConfig
import com.torleria.R
import com.torleria.view.BaseFragment
import com.torleria.view.utils.closeOnBack

/** About the app: its version, the company and the developer. */
class AboutAppFragment : BaseFragment() {

    companion object {
        /**
         * Tag used when the fragment is added, as OtherInfoFragment does.
         */
        const val TAG = "AboutAppFragment"
    }

    private var binding: AboutAppBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        AboutAppBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        // Cleared because the fragment outlives its view, so the binding must not keep the old
        // view alive.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        closeOnBack(b.aboutToolbar)
        // The version name from BuildConfig fills the format argument of the string resource.
        b.versionLabel.text = getString(R.string.aboutAppVersion, BuildConfig.VERSION_NAME)
    }
}
