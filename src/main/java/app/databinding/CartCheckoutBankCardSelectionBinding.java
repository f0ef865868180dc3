/*
 * Wraps a layout whose root is itself a ComposeView, so the binding's single view field and its
 * root are the same object. Inflation always goes through bind, which does no child lookups at all
 * and only casts the inflated root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import com.torleria.R;

import androidx.viewbinding.ViewBinding;

public final class CartCheckoutBankCardSelectionBinding implements ViewBinding {
	@NonNull
	private final ComposeView rootView;

	@NonNull
	public final ComposeView composeView;

	private CartCheckoutBankCardSelectionBinding(
			@NonNull ComposeView rootView,
			@NonNull ComposeView composeView
	) {
		this.rootView = rootView;
		this.composeView = composeView;
	}

	@Override
	@NonNull
	public ComposeView getRoot() {
		return rootView;
	}

	@NonNull
	public static CartCheckoutBankCardSelectionBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static CartCheckoutBankCardSelectionBinding inflate(
    	@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
	) {
		View root = inflater.inflate(R.layout.fragment_cart_checkout_bank_card_selection, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static CartCheckoutBankCardSelectionBinding bind(@NonNull  View rootView) {
		// The annotation does not stop a null argument at run time, so this check raises a named
		// exception before the cast would fail.
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		ComposeView composeView = (ComposeView) rootView;
		// A root of any other view type fails here with a ClassCastException.
		return new CartCheckoutBankCardSelectionBinding((ComposeView) rootView, composeView);
	}
}
