/*
 * Configures the shared product carousel with search off, a ProductDetailPresenter2 over an
 * API-backed repository, and a fixed linked title.
 */
package com.torleria.view.product.detail

import com.torleria.R
import com.torleria.data.source.product.ProductSourceApi
import com.torleria.domain.interactor.product.impl.ProductRepositoryImpl
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.product.common.ProductCarouselPresenter
import com.torleria.presenter.product.detail.ProductDetailPresenter2
import com.torleria.view.product.common.ProductCarouselFragment

class ProductDetailOtherBoughtProductFragment : ProductCarouselFragment() {

	override fun isSearchEnabled() = false

	override fun createPresenter(): ProductCarouselPresenter {
		// requireContext throws unless the fragment is attached, so the presenter can only be
		// built while attached.
		val repository = ProductRepositoryImpl(
			ProductSourceApi(requireContext())
		)
		return ProductDetailPresenter2(
			SchedulerProvider.factory.create(),
			repository
		)
	}

	/**
	 * Ignores keyword and returns the same string resource for every input.
	 */
	override fun getLinkedTitle(keyword: String): String {
		return getString(R.string.productDetailOtherBoughtProductLinkedTitle)
	}

}
