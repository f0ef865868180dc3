/*
 * Lazy-list item content that ignores its LazyItemScope receiver and draws
 * ShowCartTotalPriceHeader with the view model given at construction.
 */
package com.torleria.view.cart.checkout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.torleria.viewmodel.cart.CartHeaderViewModel

internal class CartHeaderItemLambda(
    private val headerViewModel: CartHeaderViewModel
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope): Unit = ShowCartTotalPriceHeader(headerViewModel)
}
