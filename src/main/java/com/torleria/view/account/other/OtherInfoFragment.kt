/*
 * Shows the account's information rows and, for cards the presenter allows, a server switch.
 * onViewCreated wires each row, hides the switch and attaches the presenter, which answers through
 * OtherInfosView. showEditPermission reveals the switch and asks for the current server, which
 * comes back through showEnv. Picking a server in the dialog hands its name back to the presenter.
 */
package com.torleria.view.account.other

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import app.databinding.AboutFragmentBinding
import com.torleria.R
import com.torleria.data.source.user.UserDatabase
import com.torleria.data.source.user.UserShareRepository
import com.torleria.domain.interactor.info.impl.UserInfoRepository
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.info.OtherInfosPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.show
import com.torleria.view.store.news.WebViewFragment
import com.torleria.view.utils.addFragment
import info.OtherInfosView
import com.torleria.view.utils.closeOnBack

/**
 * The account's "about" page: the app, the general conditions, the legal mentions, the personal
 * data page and rating the app. A card allowed to test also switches the server here.
 */
class OtherInfoFragment : BaseFragment(), OtherInfosView {

    companion object {
        const val TAG = "OtherInfoFragment"
        /**
         * The store's scheme prefix, to which rateApp appends the app's own package name.
         */
        private const val STORE_URL = "market://details?id="

        fun newInstance() = OtherInfoFragment()
    }

    private var binding: AboutFragmentBinding? = null

    /**
     * Created on first use in onViewCreated and then kept across view recreations, attached and
     * detached with each view.
     */
    private val presenter: OtherInfosPresenter by lazy {
        OtherInfosPresenter(
            SchedulerProvider.factory.create(),
            UserInfoRepository(UserDatabase(requireContext()), UserShareRepository(requireContext()))
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        AboutFragmentBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        // The presenter is detached before the binding is cleared; any callback that still arrives
        // finds a null binding and does nothing.
        presenter.detach()
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        closeOnBack(b.toolbar)
        b.otherInfoAboutLayout.setOnClickListener { addFragment(this, AboutAppFragment(), AboutAppFragment.TAG) }
        b.otherInfoCGLayout.setOnClickListener { addFragment(this, GeneralConditionFragment(), GeneralConditionFragment.TAG) }
        b.otherInfoLegalMentionLayout.setOnClickListener {
            openPage(R.string.otherInfoLegalMentionUrl, R.string.otherInfoLegalMentionTitle)
        }
        b.otherInfoAboutDataLayout.setOnClickListener {
            openPage(R.string.otherInfoAboutDataUrl, R.string.otherInfoAboutDataTitle)
        }
        b.otherInfoRateAppLayout.setOnClickListener { rateApp() }
        // Hidden by default, so the switch appears only after showEditPermission is called with
        // true.
        b.otherInfoChangeEnvLayout.hide()
        b.otherInfoChangeEnvLayout.setOnClickListener { chooseEnv() }

        presenter.attach(this)
        presenter.checkEditPermission()
    }

    private fun openPage(url: Int, title: Int) {
        // Both resources are resolved to strings before the web view fragment is built.
        addFragment(this, WebViewFragment.WebViewRoute.newInstance(getString(url), getString(title), true), "WebViewFragment")
    }

    private fun rateApp() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(STORE_URL + requireContext().packageName))
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Reached when no installed app handles the store link.
            showText(getString(R.string.otherInfoNoStore))
        }
    }

    private fun chooseEnv() {
        // The dialog lists every ServerEnvironment by name, and the choice is passed on as that
        // name, not as the enum value.
        val envs = ServerEnvironment.values().map { it.name }.toTypedArray()
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.otherInfoChangeEnvTitle)
            .setItems(envs) { _, which -> presenter.changeEnv(envs[which]) }
            .show()
    }

    override fun showEditPermission(isAllowed: Boolean) {
        if (isAllowed) {
            binding?.otherInfoChangeEnvLayout?.show()
            // Only an allowed card triggers the lookup of the current server, whose answer arrives
            // in showEnv.
            presenter.checkDebugEnv()
        } else {
            binding?.otherInfoChangeEnvLayout?.hide()
        }
    }

    override fun showEnv(env: String) {
        // The server name fills the format argument of the string resource.
        binding?.otherInfoChangeEnv?.text = getString(R.string.otherInfoChangeEnv, env)
    }

    override fun setEnabled(isEnabled: Boolean) {
        // The root is enabled exactly when the flag is false.
        binding?.root?.isEnabled = !isEnabled
    }
}
