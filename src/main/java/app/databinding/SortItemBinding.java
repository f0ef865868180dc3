/*
 * Binds a sort option row made of a ConstraintLayout root holding one RadioButton. Both inflate
 * overloads feed the inflated root to bind, which needs just that single lookup, so it uses
 * R.id.item directly rather than tracking a running id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torleria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SortItemBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final RadioButton item;

	private SortItemBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton item) {
		this.rootView = rootView;
		this.item = item;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static SortItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static SortItemBinding inflate(
    	@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
	) {
		// Passing false and adding the view manually keeps the returned view the row itself;
		// attachToParent true with a null parent cannot be handled.
		View root = inflater.inflate(R.layout.sort_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static SortItemBinding bind(@NonNull  View rootView) {
		RadioButton item = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.item);
		if (item == null) {
			String missingId = rootView.getResources().getResourceName(R.id.item);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}
		// The root cast throws ClassCastException if the inflated root is not a ConstraintLayout.
		return new SortItemBinding((ConstraintLayout) rootView, item);
	}
}
