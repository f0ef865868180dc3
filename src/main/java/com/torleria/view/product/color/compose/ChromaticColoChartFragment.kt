/*
 * Lets the user pick a colour for one product and returns it to whoever opened the screen. The
 * product id comes from the arguments that newInstance sets, and the view model loads that
 * product's colours once the view exists. A Compose scaffold shows a top bar, a search field over
 * a colour grid, and a bottom bar. One remembered selection state is handed to both the grid's
 * listener and the bottom bar. The bottom bar shows a validate button only while that state holds
 * a colour, and pressing it posts a fragment result and goes back.
 */
package com.torleria.view.product.color.compose

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Button
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torleria.R
import com.torleria.analytics.AnalyticsTracker
import com.torleria.controller.ProductColorViewModel
import com.torleria.view.BaseFragment
import com.torleria.view.instaply.InstaplyCapabilities
import app.databinding.ChromaticColorChartBinding2
import ui.productcolor.ProductColorUIModel
import app.model.Screen
import app.model.Screen2

class ChromaticColoChartFragment : BaseFragment(), InstaplyCapabilities {
    val shouldDisplayComparator: Boolean = false

    /**
     * Scoped to this fragment and built through the factory, so it is shared across view
     * recreations of the same fragment.
     */
    private val chromaticColoChartViewModel by viewModels<ProductColorViewModel> {
        ProductColorViewModel.FACTORY
    }

    /**
     * Read lazily on first use in onViewCreated. requireArguments throws if no argument bundle was
     * set. A missing key gives an empty string.
     */
    private val productId by lazy { requireArguments().getString(PRODUCT_ID_ARG_KEY).orEmpty() }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: ChromaticColorChartBinding2? = null

    override val screenTag: Screen = Screen(
        Screen2.SCREEN_TINT_COLORPICKER
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = ChromaticColorChartBinding2.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * The scaffold content never uses its inner padding parameter, hence the suppression.
     */
    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every onViewCreated, so colours reload each time the view is rebuilt, for
        // example when the fragment returns from the back stack.
        this.chromaticColoChartViewModel.loadColors(productId = productId)
        this.binding?.composeView?.let {
            // Ties disposal to the view's lifecycle rather than the fragment's, so the composition
            // ends with the view.
            it.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            it.setContent {
                // Collects only while the view lifecycle is at least STARTED.
                val colorsState =
                    chromaticColoChartViewModel.colorStateFlow.collectAsStateWithLifecycle()

                // Plain remember, not rememberSaveable, so the selection starts again as null
                // whenever the view is recreated.
                val selection = remember { mutableStateOf<ProductColorUIModel?>(null) }

                Scaffold(
                    topBar = {
                        TopBarContent()
                    },
                    bottomBar = {
                        BottomBarContent(selection)
                    },
                    content = {
                        ContentBody(colorsState.value, selection)
                    },
                )
            }
        }
    }

    @Composable
    private fun TopBarContent() {
        TopAppBar(
            navigationIcon = {
                BackButtonContent()
            },
            title = { ChromaticColorChartComposables.titleComposable() },
            backgroundColor = Color.White,
            contentColor = Color.Black
        )
    }

    @Composable
    private fun BackButtonContent() {
        IconButton(
            onClick = { navigateBack() }
        ) {
            ChromaticColorChartComposables.backButtonComposable()
        }
    }

    private fun navigateBack() {
        requireActivity().onBackPressed()
    }

    // The search field over the grid of colours, the search's empty result told above the grid.
    @Composable
    private fun ContentBody(state: ChromaticColorUiState, selection: MutableState<ProductColorUIModel?>) {
        Column {
            SearchColor(chromaticColoChartViewModel.searchText, { chromaticColoChartViewModel.handleEvent(ColorSearchAction.UpdateSearch(it)) })
            // A non-null message of any content is replaced by the same placeholder string. A null
            // message passes null.
            DisplayColorGrid(state.isLoading, state.data, state.message?.let { stringResource(R.string.chromatic_color_placeholder) }, ColorSelectedListener(selection))
        }
    }

    @Composable
    private fun BottomBarContent(
        selection: MutableState<ProductColorUIModel?>
    ) {
        // Until a colour is selected, the bottom bar composes nothing.
        selection.value?.let {
            ValidateButtonContent(it)
        }
    }

    private fun onColorSelected(color: ProductColorUIModel){
        // The listener must use the same request key and bundle key. bundleOf throws for a value
        // type it cannot store.
        setFragmentResult(
            requestKey = "productColorID",
            result = bundleOf(Pair("productColorBundle", color))
        )
        // The third argument joins the colour's name and code with " | ", for example "Rose | 12".
        AnalyticsTracker.getInstance().logNavigation("selection_teinte", "Produit (Teinte)", "${color.name} | ${color.codeColor}")
        (requireActivity() as AppCompatActivity).onBackPressed()

    }

    @Composable
    private fun ValidateButtonContent(color: ProductColorUIModel) {
        Button(
            onClick = {
                onColorSelected(color)
            }) {
            Text(
                text = getString(R.string.chromatic_color_validate)
            )
        }
    }

    companion object {
        const val TAG = "ChromaticColoChartFragment"
        private const val PRODUCT_ID_ARG_KEY = "productID"

        /**
         * Gives the only way the product id reaches productId. Creating the fragment without it
         * makes requireArguments throw.
         */
        fun newInstance(productID: String): ChromaticColoChartFragment {
            return ChromaticColoChartFragment().apply {
                arguments = Bundle().apply {
                    putString(PRODUCT_ID_ARG_KEY, productID)
                }
            }
        }
    }
}
