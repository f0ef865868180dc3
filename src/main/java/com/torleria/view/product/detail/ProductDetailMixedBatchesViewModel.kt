/*
 * Tracks how far the cart has progressed through a bundle's tiered quantity discounts, and exposes
 * discounted product prices for the product detail screen. loadSuperBundle stores the bundle and
 * starts refreshPrices. refreshPrices subscribes to the cart, sums the cart quantities of the
 * bundle's products through computeBatchSummary, rewrites each product's prices when the discount
 * changes, and pushes both results into two state flows. uiState merges those flows into one value
 * for the screen. reload repeats the refresh only after a bundle has been loaded, and onEvent
 * forwards added products through selectedProduct.
 */
package com.torleria.view.product.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.data.source.cart.CartSourceAPI
import com.torleria.domain.interactor.cart.impl.GetCart
import com.torleria.presenter.SchedulerProvider
import com.torleria.view.cart.pickup.viewmodel.RxViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import app.model.CartProduct
import app.model.Product
import app.model.SuperBundleConditions
import app.model.SuperBundleModel
import repository.GetCartUseCase

class ProductDetailMixedBatchesViewModel(
    private val schedulers : SchedulerProvider,
    private val getCart : GetCartUseCase
) : RxViewModel() {

    companion object {

        /**
         * Builds the view model from the Application in the creation extras; checkNotNull throws
         * IllegalStateException when the extras hold no application.
         */
        private val factoryInstance = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(
                modelClass: Class<T>,
                extras: CreationExtras
            ): T {
                val application = checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
                val schedulers = SchedulerProvider.create()
                val cartSource = CartSourceAPI(application.applicationContext)
                val getCart = GetCart(cartSource)
                return ProductDetailMixedBatchesViewModel(schedulers, getCart) as T
            }
        }

        fun getFactory() = factoryInstance
    }

    private val detailState = MutableStateFlow(ConditionSentenceState())
    private val batchState = MutableStateFlow(SuperBundleProductState())
    private lateinit var superBundle: SuperBundleModel
    /**
     * The discount last applied to the product prices; 0.0 means none has been applied yet.
     */
    private var lastTotal: Double = 0.0
    private lateinit var superBundleProduct: List<Product>
    private val mutableSelectedProduct = MutableLiveData<Product>()
    val selectedProduct : LiveData<Product> = mutableSelectedProduct

    /**
     * Eager sharing starts collecting at once in viewModelScope, beginning from UiState(), so the
     * value follows both flows even before the screen collects.
     */
    val uiState: StateFlow<UiState> =

        combine(detailState, batchState) { detail, product ->

            UiState(detail, product)

        }.stateIn(viewModelScope, SharingStarted.Eagerly, UiState( ))


    /**
     * Applies a percentage discount: price 20.0 with discount 10.0 gives 20.0 × 0.9 = 18.0, and a
     * null price stays null.
     */
    private fun discountPrice(price: Double?, discount: Double): Double? = price?.times(1 - (discount / 100))

    private fun refreshPrices(
        conditionAvailable: List<SuperBundleConditions>,
        superBundleProduct: List<Product>
    ) {
        // Cart work runs on the io scheduler and results arrive on the main thread, where the
        // state flows are set; errors that reach subscribe are recorded in Crashlytics.
        addDisposable( withErrorHandling(getCart.observeCart()
            .observeOn(schedulers.mainThread())
            .subscribeOn(schedulers.io()))
            .subscribe(
                {
                            val summary =
                                computeBatchSummary(superBundleProduct, it.productList, conditionAvailable)

                            val discount = summary.superBundleDiscount
                            // Prices are rewritten on the first pass or when the discount differs
                            // from the last one applied, always starting from priceHT, so repeated
                            // passes don't compound the discount.
                            if (lastTotal == 0.0 || lastTotal != discount) {
                                // map is used only for its side effect: the Product objects are
                                // changed in place, and that same list is then published in
                                // batchState.
                                superBundleProduct.map {
                                    it.priceBeforeDiscountHT = it.priceHT
                                    it.commercialPriceHT = discountPrice(it.priceHT, discount)
                                }
                                lastTotal = discount
                            }
                            detailState.value = ConditionSentenceState(data = summary)
                            batchState.value = SuperBundleProductState(data = superBundleProduct)

                },
                { FirebaseCrashlytics.getInstance().recordException(it) }
            )
        )

    }

	private fun computeBatchSummary(
		products: List<Product>,
		cartProducts: List<CartProduct>,
		conditions: List<SuperBundleConditions>
	): CurrentCondition {
		// Only cart lines whose productId, as a string, matches a bundle product id are counted,
		// and their quantities are summed.
		val quantityTotal = cartProducts
			.filter { cpr -> products.any { it.id == cpr.productId.toString() } }
			.sumOf { it.quantity }
		// Picks the first condition in list order whose trigger is still above the total. For
		// example, triggers 3 and 6 with a total of 4 pick the trigger-6 condition as IN_PROGRESS,
		// needing 2 more.
		val firstCondition = conditions.firstOrNull { it.triggerValue > quantityTotal }
		return if (firstCondition != null) {
			val quantityRequire = firstCondition.triggerValue - quantityTotal
			when {
				firstCondition == conditions.first() ->
					CurrentCondition(firstCondition.discount, ProgressStep.FIRST, quantityRequire)

				else ->
					CurrentCondition(firstCondition.discount, ProgressStep.IN_PROGRESS, quantityRequire)
			}
		} else {
			// No trigger is left above the total, so the last condition's discount applies;
			// conditions must not be empty here, because last() throws on an empty list.
			CurrentCondition(conditions.last().discount, ProgressStep.LAST)
		}
	}

    fun loadSuperBundle (superBundle: SuperBundleModel) {
        this.superBundle = superBundle
        superBundleProduct = superBundle.product
        refreshPrices(superBundle.conditionAvailable, superBundle.product)
    }

    fun onEvent(event: CartAction) {
        when (event) {
            is CartAction.AddToCart -> {
                // setValue must run on the main thread; AddToCart is the only event handled.
                mutableSelectedProduct.value = event.product
            }
        }
    }

    fun reload() {
        // The cart block reloads after each add, on products that hold no mixed batch too.
        if (!::superBundle.isInitialized) return
        refreshPrices(superBundle.conditionAvailable, superBundleProduct)
    }

}
