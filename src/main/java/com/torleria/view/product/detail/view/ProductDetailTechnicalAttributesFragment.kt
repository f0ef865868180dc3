/*
 * Shows a product's technical attributes and its carbon and AGIR indicators in a Compose view
 * hosted inside a view-binding layout. The owning screen pushes data through
 * showTechnicalAttributes into a view model held by this fragment, and the composition redraws
 * from that view model's state. Click callbacks passed into the composables open links, documents,
 * the brand detail screen, a video player, AGIR information or, depending on login, the start
 * screen or a bottom sheet. A download-complete broadcast receiver is registered when the view is
 * created and unregistered when it is destroyed, so it is registered only while the view exists.
 */
package com.torleria.view.product.detail.view

import android.app.DownloadManager
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import usermode.UserMode
import app.databinding.FragmentProductDetailAttributesComposeBinding
import app.viewmodel2.BrandClickData
import com.torleria.R
import com.torleria.view.BaseFragment
import com.torleria.view.brand.detail.BrandDetailFragment
import com.torleria.view.login.StartActivity
import com.torleria.view.os.ContextReceiverHelper
import com.torleria.view.os.createViewIntent
import com.torleria.view.product.detail.DownloadCompleteReceiver
import com.torleria.view.store.HomeActivity
import com.torleria.view.store.StoreProvider
import com.torleria.view.utils.addFragmentToStoreMainFromFragment
import com.torleria.view.youtube.YoutubePlayerActivity
import app.product2.ProductDetailAttributeViewModel

class ProductDetailTechnicalAttributesFragment: BaseFragment() {
    /**
     * Lazy because requireActivity() only works once the fragment is attached. The host activity
     * must be a StoreProvider or the cast throws.
     */
    private val userMode: UserMode by lazy {
        (requireActivity() as StoreProvider).store
    }
    /**
     * One receiver instance is reused across view recreations, so each registration in
     * onViewCreated must be matched by the unregister in onDestroyView.
     */
    private val onTechnicalInfoDownloadComplete = DownloadCompleteReceiver()

    /**
     * Non-null only between onCreateView and onDestroyView, which is why the other methods reach
     * it through safe calls.
     */
    private var binding: FragmentProductDetailAttributesComposeBinding? = null

    /**
     * Created together with the fragment object rather than through a ViewModelProvider, so its
     * state lasts only as long as this fragment instance. Because of that, showTechnicalAttributes
     * can be called before the view exists and the data is still shown once the composition
     * starts.
     */
    internal val productDetailTechnicalAttributesViewModel = ProductDetailTechnicalAttributesViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        FragmentProductDetailAttributesComposeBinding.inflate(layoutInflater, container,
            false).also {
            binding = it
        }
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        // Balances the registration in onViewCreated, so the receiver is not left registered after
        // the view is destroyed.
        requireContext().unregisterReceiver(onTechnicalInfoDownloadComplete)
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        ContextReceiverHelper.registerReceiver(
            requireContext(),
            onTechnicalInfoDownloadComplete,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
        )

        binding?.composeView?.apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so it does not
            // outlive the view it draws into.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Because no initial value is passed, state is a StateFlow, and its updates are
                // collected only while the view lifecycle is at least STARTED; each new value
                // recomposes this content.
                val uiState = productDetailTechnicalAttributesViewModel.state.collectAsStateWithLifecycle()
                Column(modifier = Modifier.padding(6.dp)) {
                    Indicators(uiState)

                    Text(
                        stringResource(R.string.product_detail_information_title),
                        modifier = Modifier.padding(start = 8.dp, top = 12.dp),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    )

                    // While data is null, only the title is drawn, and Indicators draws nothing.
                    uiState.value.data?.let { productDetailAttribute ->
                        ProductDetailTechnicalAttributesItem(
                            productDetailAttribute,
                            ::openLink,
                            ::onBrandClicked,
                            ::onDocumentClicked,
                            ::openVideo
                        )
                    }
                }
            }
        }
    }

    private fun openLink(link: String) {
        startActivity(createViewIntent(link))
    }

    private fun onBrandClicked(brandCode: String) {
        addFragmentToStoreMainFromFragment(
            BrandDetailFragment.Factory.newInstance(brandCode),
            "BrandDetailFragment",
        )
    }

    private fun onDocumentClicked(url: String) {
        startActivity(createViewIntent(url))
    }

    private fun openVideo(videoKey: String) {
        Bundle().also {
            // YoutubePlayerActivity receives the video key under the extra name "video_key".
            it.putString("video_key", videoKey)
            startActivity(Intent(requireContext(), YoutubePlayerActivity::class.java).putExtras(it))
        }
    }

    @Composable
    private fun Indicators(
        uiState: State<UiState>,
    ) {
        Column(
            modifier = Modifier
                .padding(top = 4.dp)
        ) {
            // The carbon indicator appears only when carbonValue is non-null, and the AGIR
            // indicator appears only when the flag is exactly true, so a null data, productAGIR or
            // flag hides it.
            uiState.value.data?.productAGIR?.carbonValue?.let { carbonValueText ->
                CarbonIndicator(userMode, carbonValueText) { openCarbonIndicatorBottomSheet() }
            }
            if (uiState.value.data?.productAGIR?.isAnAGIRProduct == true) {
                AGIRIndicator(onClick = { openAgirInformation() })
            }
        }
    }

    private fun openAgirInformation() {
        startActivity(
            Intent(requireContext(), HomeActivity::class.java).apply {
                // HomeActivity receives the deep link as a Uri extra under the name "DEEPLINK"
                // instead of as the intent data.
                putExtra("DEEPLINK", Uri.parse("torleria://webview/1360"))
            }
        )
    }

    private fun openCarbonIndicatorBottomSheet() {
        // A logged-out user is sent to StartActivity and the host activity is finished, so Back
        // does not return to this screen; a logged-in user gets the bottom sheet on the parent
        // fragment manager.
        if (!userMode.isLoggedIn) {
            startActivity(Intent(requireContext(), StartActivity::class.java))
            requireActivity().finish()
        } else {
            StartOrBottomSheet
                .newInstance()
                .show(
                    parentFragmentManager,
                    StartOrBottomSheet.TAG,
                )
        }
    }

    companion object {
        @JvmField
        val TAG: String? = ProductDetailTechnicalAttributesFragment::class.simpleName

        fun newInstance() = ProductDetailTechnicalAttributesFragment()
    }

    fun showTechnicalAttributes(
        productDescription: String?,
        attributes: List<ProductDetailAttributeViewModel>,
        productDocumentList: List<ProductDetailAttributeViewModel>,
        brandClickData: BrandClickData
    ) {
        // toMutableList builds new lists, so later changes to the caller's lists do not reach the
        // view model.
        productDetailTechnicalAttributesViewModel.update(
            productDescription,
            attributes.toMutableList(),
            productDocumentList.toMutableList(),
            brandClickData
        )
    }
}
