/*
 * Per-index item content for a lazy list of payment methods. It looks up the UI model at the given
 * index and draws PaymentMethodItem, reading the selection through getSelectedIndex on the shared
 * MutableIntState. The item's selection callback first reports this row's index and method to
 * onSelectedPaymentMethod. It then stores the new index through setSelectedIndex.
 */
package com.torleria.view.cart.checkout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.model.CartPaymentMethod2

internal class PaymentMethodItemsLambda(
    private val paymentMethodList: List<CartPaymentMethodUiModel>?,
    private val specialOfferEligiblePaymentMethod: List<CartPaymentMethod2>,
    private val onSelectedPaymentMethod: (Int, CartPaymentMethod2) -> Unit,
    private val selectedIndex: MutableIntState,
    private val modifier: Modifier,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // A null list or an out-of-range index draws nothing instead of throwing. For example,
        // index 3 on a three-item list gives null and the item stays empty.
        paymentMethodList?.getOrNull(index)?.let { item ->
            val selfSelectedIndex = getSelectedIndex(selectedIndex)
            val isSelected = getSelectedIndex(selectedIndex) == index
            PaymentMethodItem(
                item = item,
                index = index,
                selectedIndex = selfSelectedIndex,
                isSelected = isSelected,
                specialOfferEligiblePaymentMethod = specialOfferEligiblePaymentMethod,
                onSelectedPaymentMethodIndex = remember(onSelectedPaymentMethod, index, item, selectedIndex) {
                    { newSelectedIndex: Int ->
                        onSelectedPaymentMethod(index, item.method)
                        setSelectedIndex(selectedIndex, newSelectedIndex)
                    }
                },
                modifier = modifier,
            )
        }
    }
}
