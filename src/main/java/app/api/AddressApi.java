/*
 * Declares one asynchronous lookup that maps a topping string to a BrandItem.
 */
package app.api;

import androidx.annotation.NonNull;

import app.model.BrandItem;

import io.reactivex.Single;

/**
 * Address operations.
 */
public interface AddressApi {
	

	@NonNull
	Single<BrandItem> getAddress(@NonNull String topping);

}
