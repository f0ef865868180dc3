/*
 * Factory that builds CartArticleCountViewModel from the default SchedulerProvider and a GetCart
 * use case backed by a cart API source on the application context.
 */
package com.torleria.view.cart.articlecount

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torleria.data.source.cart.CartSourceAPI
import com.torleria.domain.interactor.cart.impl.GetCart
import com.torleria.presenter.SchedulerProvider

class CartArticleCountViewModelFactory(private val application: Application) :
		ViewModelProvider.Factory {

	@Suppress("UNCHECKED_CAST")
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		// isAssignableFrom accepts CartArticleCountViewModel itself or any of its supertypes, such
		// as ViewModel. Any unrelated class throws.
		if (!modelClass.isAssignableFrom(CartArticleCountViewModel::class.java)) {
			throw IllegalArgumentException("CartArticleCountViewModel not found")
		}
		return CartArticleCountViewModel(
				SchedulerProvider.factory(),
				GetCart(CartSourceAPI(application.applicationContext))
		) as T
	}
}
