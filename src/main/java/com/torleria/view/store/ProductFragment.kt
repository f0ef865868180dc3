/*
 * Runs the product list screen. On first creation it may lay a tutorial overlay on top, and it
 * marks the embedded store-insert list inactive when the user mode is not active. It also wires up
 * the search field and the scan button. Search pushes an autocompletion fragment onto the back
 * stack. Scan starts a ZXing capture using ScanActivity, and its result comes back through
 * onActivityResult, which sends the scanned text as a URI to HomeActivity. The view binding exists
 * only between onCreateView and onDestroyView, so every access uses safe calls.
 */
package com.torleria.view.store

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult
import com.torleria.R
import com.torleria.view.BaseFragment
import com.torleria.view.instaply.InstaplyCapabilities
import com.torleria.view.scan.ScanActivity
import com.torleria.view.search.autocompletion.SearchAutocompletion
import com.torleria.view.storeinsert.list.StoreInsertListFragment
import com.torleria.view.tutorial.TutorialPrefs
import com.torleria.view.tutorial.TutorialScreen
import com.torleria.view.tutorial.tab.OverlayTutorialFragment
import com.torleria.view.utils.addFragmentFromFragment
import com.torleria.view.utils.addFragmentToStackFromFragment
import app.databinding.ProductBinding
import app.model.Screen
import app.model.Screen2
import usermode.UserMode

class ProductFragment : BaseFragment(), InstaplyCapabilities {

    /**
     * Non-null only while the view exists; it is cleared in onDestroyView so the fragment does not
     * hold on to a destroyed view hierarchy.
     */
    private var binding: ProductBinding? = null
    /**
     * Lazy, so the host activity is read only on first use, from onViewCreated. The host must be a
     * StoreProvider or the cast throws.
     */
    private val userMode: UserMode by lazy { (requireActivity() as StoreProvider).store }
    override val screenTag: Screen? = Screen(Screen2.SCREEN_PRODUCT_LIST)


    companion object {
        const val TAG = "ProductFragment"

        // Takes no arguments, so no Bundle is set on the new fragment.
        fun create(): ProductFragment {
            return ProductFragment()
        }

    }

    override fun isSelectable(): Boolean = true

    /**
     * parseActivityResult returns null for request codes that IntentIntegrator did not start, so
     * those go to super. A non-null result with null contents, as from a cancelled scan, does
     * nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val result: IntentResult? =
            IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result != null) {
            if (result.contents != null) {
                // The scanned text is passed through without checks, and Uri.parse does not
                // validate it.
                val scannedUri = Uri.parse(result.contents)
                // The explicit component makes HomeActivity the receiver whatever the action is.
                val intent = Intent(
                    Intent.ACTION_MEDIA_SCANNER_FINISHED,
                    scannedUri,
                    requireContext(),
                    HomeActivity::class.java
                )
                // The barcode format name reported by ZXing, for example QR_CODE.
                intent.putExtra("com.torleria.SCAN_FORMAT", result.formatName)
                startActivity(intent)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = ProductBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
            binding = null
            super.onDestroyView()
        }


        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            // Only on first creation: after recreation the fragment manager restores an overlay
            // that was already added, so adding it again would stack a duplicate.
            if (savedInstanceState == null) {
                val screen = TutorialScreen.PRODUCT
                if (TutorialPrefs.shouldShowScreen(requireContext(), screen)) {
                    // Drawable resources of the product overlay tutorial
                    val tutorial = OverlayTutorialFragment.newInstance(
                        screen,
                        2131231282,
                        2131231283,
                        2131231284
                    )

                    addFragmentFromFragment(
                        tutorial,
                        "OverlayTutorialFragment"
                    )
                }
            }

            // The first access to userMode here triggers its lazy cast of the host activity.
            if (!userMode.isActive()) {
                // Null when the child fragment is absent, and then the step is skipped. Any other
                // fragment type with this id makes the cast throw.
                val fragment: Fragment? = childFragmentManager.findFragmentById(R.id.storeInsertListFragment)
                if (fragment != null) {
                    val storeInsertListFragment: StoreInsertListFragment =
                        fragment as StoreInsertListFragment
                    storeInsertListFragment.setInactiveMode(true)
                }
            }
            // The safe calls leave the listeners unset if the binding has already been cleared.
            binding?.productSearch?.setOnClickListener{openSearch(this, it)};

            binding?.productSearchStartScan?.setOnClickListener{startScan(this, it)};
        }

    /**
     * Pushed onto the back stack so that Back returns to the product list.
     */
    private fun openSearch(productFragment: ProductFragment, it: View) {

        val fragment = SearchAutocompletion.newInstance()

        productFragment.addFragmentToStackFromFragment(
            fragment,
            SearchAutocompletion.SEARCH_TAG
        )

    }
    private fun startScan(productFragment: ProductFragment, it: View) {

            // forSupportFragment routes the scan result to this fragment's onActivityResult rather
            // than to the activity's.
            IntentIntegrator.forSupportFragment(productFragment).setOrientationLocked(true)
                .setPrompt(productFragment.getString(R.string.scan_in_app_message))
                .setCaptureActivity(ScanActivity::class.java).initiateScan()

    }

    }
