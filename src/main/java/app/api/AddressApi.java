package app.api;

import annotations.NonNull;

import app.model.BrandItem;

import io.reactivex.k0_2;

/**
 * Address operations.
 */
public interface AddressApi {
	

	/**
	 * Both the key and the emitted BrandItem are non-null.
	 */
	@NonNull
	k0_2<BrandItem> getAddress(@NonNull String topping);

}
