/*
 * Shows the store's home screen, with a search widget that opens autocompletion search or starts a
 * barcode scan, and a tutorial pager the first time the screen is created. After the view is
 * built, it hides the child insert list and, when the user mode has access, removes the user
 * access and insert list children. A scan started here comes back through onActivityResult, which
 * turns the scanned contents into an intent for HomeActivity. The fragment reports itself as the
 * HOME screen and as not selectable.
 */
package com.torleria.view.store

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.zxing.integration.android.IntentIntegrator
import com.torleria.R
import com.torleria.view.BaseFragment
import com.torleria.view.extensions.removeFragment
import com.torleria.view.instaply.InstaplyCapabilities
import com.torleria.view.scan.ScanActivity
import com.torleria.view.search.autocompletion.SearchAutocompletion
import com.torleria.view.storeinsert.list.StoreInsertListFragment
import com.torleria.view.tutorial.TutorialPrefs
import com.torleria.view.tutorial.TutorialScreen
import com.torleria.view.tutorial.home.HomeTutorialProvider
import com.torleria.view.utils.addFragmentToStoreMainFromFragment
import com.torleria.view.utils.addFragmentToStoreSecondaryFromFragment
import app.databinding.HomeBinding
import app.model.Screen
import app.model.Screen2
import usermode.UserMode

class HomeFragment : BaseFragment(), InstaplyCapabilities {

    /**
     * Resolved on first use, so it must not be read before the fragment is attached; a host that
     * is not a StoreProvider throws ClassCastException here.
     */
    private val userMode: UserMode by lazy { (requireActivity() as StoreProvider).store }

    /**
     * Holds a value only between onCreateView and onDestroyView, so view code reaches it through
     * safe calls and does nothing once the view is gone.
     */
    private var binding: HomeBinding? = null

    private fun launchScanner() {
        // forSupportFragment sends the scan result to this fragment's onActivityResult and not to
        // the activity's. ScanActivity serves as the capture screen, with its orientation locked.
        IntentIntegrator.forSupportFragment(this)
                .setOrientationLocked(true)
                .setPrompt(getString(R.string.scan_in_app_message))
                .setCaptureActivity(ScanActivity::class.java)
                .initiateScan()
    }

    private fun openSearch(view: View) {
        // Adds the autocompletion search to the store's main container under SEARCH_TAG; the
        // clicked view is not used.
        addFragmentToStoreMainFromFragment(
                SearchAutocompletion.newInstance(),
                SearchAutocompletion.SEARCH_TAG
        )
    }

    private fun onScanClick(view: View) {
        launchScanner()
    }

    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = HomeBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        // Checking savedInstanceState means the tutorial is added only on a fresh creation, not
        // each time the view is rebuilt from saved state.
        if (TutorialPrefs.shouldShowScreen(context, TutorialScreen.HOME) && savedInstanceState == null) {
            val tutorialFragment = HomeTutorialProvider.createFragment()
            addFragmentToStoreSecondaryFromFragment(tutorialFragment, "HomeTutorialPagerFragment")
        }

        binding?.searchWidget?.apply {
            // Clicking anywhere on the widget's root opens search, while its scan button launches
            // the scanner instead.
            root.setOnClickListener(::openSearch)
            scanProductButton.setOnClickListener(::onScanClick)
        }

        // Hide the insert list
        childFragmentManager.findFragmentById(R.id.storeInsertListFragment)?.let {
            (it as StoreInsertListFragment).setInsertListVisible(false)
        }

        // Removing user access view if user has access
        if (userMode.hasAccess) {
            // Reading hasAccess above is the first use of userMode in this method, so the lazy
            // cast of the host activity happens here, after the fragment is attached.
            childFragmentManager.removeFragment("StoreUserAccessFragment")
            // Removing insert list as well
            childFragmentManager.removeFragment("StoreInsertListFragment")
        }
        fragmentManager!!.fragments
    }
    //endregion

    // Forwards a scanned code to HomeActivity
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The integrator returns null for request codes it did not issue, and those go to super. A
        // cancelled scan gives a result with null contents, and nothing is started.
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result != null) {
            // Only non-null contents are forwarded; they become the data URI of an intent aimed
            // explicitly at HomeActivity, with the format name under the SCAN_FORMAT extra.
            if (result.contents != null) {
                // Uri.parse does not check its input, so any scanned text, such as a plain number,
                // becomes the intent's data as it is.
                val intent = Intent(
                        "android.intent.action.MEDIA_SCANNER_FINISHED",
                        Uri.parse(result.contents),
                        requireContext(),
                        HomeActivity::class.java
                )
                intent.putExtra("com.torleria.SCAN_FORMAT", result.formatName)
                startActivity(intent)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    // Finishes the host activity
    fun finishHost() {
        requireActivity().finish()
    }

    companion object {
        const val TAG: String = "HomeFragment"

        fun createInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    /**
     * The HOME screen tag and a false isSelectable are what this fragment reports through the
     * BaseFragment overrides.
     */
    override val screenTag: Screen? = Screen(Screen2.HOME)
    override fun isSelectable(): Boolean = false
}
