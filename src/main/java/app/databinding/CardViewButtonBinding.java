/*
 * Wraps the card button layout by inflating it and then finding an image, a text view and a card
 * view under the ConstraintLayout root, keeping them in final fields. Both inflate overloads end
 * in bind, which checks the three views in a fixed order and throws as soon as one is absent, so
 * any binding it returns holds every view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torleria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardViewButtonBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final AppCompatImageView btnImg;

	@NonNull
	public final AppCompatTextView btnText;

	@NonNull
	public final CardView cardView;

	private CardViewButtonBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull AppCompatImageView btnImg,
			@NonNull AppCompatTextView btnText,
			@NonNull CardView cardView
	) {
		this.rootView = rootView;
		this.btnImg = btnImg;
		this.btnText = btnText;
		this.cardView = cardView;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static CardViewButtonBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static CardViewButtonBinding inflate(
    	@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
	) {
		// Passing parent with attach false lets parent supply layout params while keeping the
		// returned view the layout root rather than parent; adding it afterwards needs a non-null
		// parent whenever attachToParent is true.
		View root = inflater.inflate(R.layout.card_view_button_view, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static CardViewButtonBinding bind(@NonNull  View rootView) {
		int id = R.id.btn_img;
		AppCompatImageView btnImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
		if (btnImg != null) {
			id = R.id.btn_text;
			AppCompatTextView btnText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
			if (btnText != null) {
				id = R.id.card_view;
				CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
				if (cardView != null) {
					return new CardViewButtonBinding((ConstraintLayout) rootView, btnImg, btnText,
						cardView);
				}
			}
		}
		// id still holds the last id tried, so the message names the first view not found: if the
		// image is present but the text is not, it names R.id.btn_text.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
