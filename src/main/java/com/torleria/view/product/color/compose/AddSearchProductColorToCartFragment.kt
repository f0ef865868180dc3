/*
 * A compose screen for picking a colour of a product and adding it to the cart. The product comes
 * from the arguments, and its colours start loading as the view is created. The composition reads
 * the colour and add-to-cart state flows. It keeps the quantity and the chosen colour as
 * remembered state, shared with the bottom button content and the listeners. A successful add
 * shows a popup, refreshes the activity's cart count and closes the screen after a pause; a
 * failure shows a toast.
 */
package com.torleria.view.product.color.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torleria.R
import com.torleria.controller.AddToCartProductColorViewModel
import com.torleria.view.BaseFragment
import com.torleria.view.cart.articlecount.CartArticleCountViewModel
import com.torleria.view.cart.articlecount.CartArticleCountViewModelFactory
import com.torleria.viewmodel.product.AddProductToCartViewModel
import kotlinx.coroutines.delay
import ui.productcolor.ProductColorUIModel

/**
 * The colour card of a tinted product, opened from the add-to-cart sheet: the product's colours at
 * the user's store with their search, the chosen colour with the quantity, and the button adding
 * them to the cart; the cart-updated popup shows a moment before the card closes.
 */
class AddSearchProductColorToCartFragment : BaseFragment() {

    /**
     * Built by its own factory and scoped to this fragment.
     */
    val viewModel by viewModels<AddToCartProductColorViewModel> { AddToCartProductColorViewModel.FACTORY }

    /**
     * Read with !!, so the fragment must come from newInstance.
     */
    private val addProduct by lazy { requireArguments().getParcelable<AddProductToCartViewModel>(ARG_PRODUCT)!! }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadColors(addProduct.id)
        (view as ComposeView).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so the
            // composition does not outlive the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val colors = viewModel.colorStateFlow.collectAsStateWithLifecycle().value
                val added = viewModel.addToCartState.collectAsStateWithLifecycle().value
                // Starts from the quantity argument, or 1 when none was given, and is kept across
                // recompositions. The listeners and the button content all write to this same
                // state.
                val quantity = remember { mutableIntStateOf(requireArguments().getInt(ARG_QUANTITY, 1)) }
                val colorSelected = remember { mutableStateOf<ProductColorUIModel?>(null) }
                // Remembered, so the button content keeps holding the same quantity and colour
                // state objects.
                val card = remember { AddToCartButtonContent(this@AddSearchProductColorToCartFragment, quantity, colorSelected) }
                Scaffold(
                    topBar = {
                        TopAppBar(
                            navigationIcon = { IconButton(onClick = { parentFragmentManager.popBackStack() }) { CartComposableSingletons.backButtonLambda() } },
                            title = CartComposableSingletons.chromaticTitleLambda,
                            backgroundColor = Color.White,
                            contentColor = Color.Black
                        )
                    },
                    bottomBar = { card.content() },
                ) { padding ->
                    Column(Modifier.padding(padding)) {
                        SearchColor(viewModel.searchText, SearchQueryListener(this@AddSearchProductColorToCartFragment))
                        // Any error message is replaced by the fixed placeholder string, and a
                        // null message passes null.
                        DisplayColorGrid(colors.isLoading, colors.data, colors.message?.let { stringResource(R.string.chromatic_color_placeholder) }, ColorSelectedListener(colorSelected))
                    }
                }
                // isSuccess is a count, and any value above zero shows the popup with it.
                if (added.isSuccess > 0) {
                    ShowCartUpdatedPopupDialog(added.isSuccess)
                    // Keyed on the whole add state, so each new success runs this once. The cart
                    // count view model, scoped to the activity so other screens see the new count,
                    // reloads; then after 1500 ms the screen closes.
                    LaunchedEffect(added) {
                        ViewModelProvider(requireActivity(), CartArticleCountViewModelFactory(requireActivity().application))[CartArticleCountViewModel::class.java]
                            .loadArticleCount()
                        delay(POPUP_MS)
                        parentFragmentManager.popBackStack()
                    }
                }
                // Keyed on the message, so recomposition does not show the toast twice for the
                // same message. An empty message shows nothing.
                LaunchedEffect(added.message) {
                    if (added.message.isNotEmpty()) Toast.makeText(requireContext(), R.string.addProductFailed, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    companion object {
        const val TAG = "AddSearchProductColorToCartFragment"
        private const val ARG_PRODUCT = "product"
        private const val ARG_QUANTITY = "quantity"
        private const val POPUP_MS = 1500L

        fun newInstance(addProduct: AddProductToCartViewModel, quantity: Int) = AddSearchProductColorToCartFragment().apply {
            arguments = bundleOf(ARG_PRODUCT to addProduct, ARG_QUANTITY to quantity)
        }
    }
}
