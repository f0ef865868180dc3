/*
 * Binds the fragment_happy_hours_offer layout, whose root is itself a TextView. The binding
 * therefore has no child lookups, and offerText and the root are one and the same view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torleria.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentHappyHoursOfferBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView offerText;

  private FragmentHappyHoursOfferBinding(@NonNull TextView rootView, @NonNull TextView offerText) {
    this.rootView = rootView;
    this.offerText = offerText;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHappyHoursOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHappyHoursOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_happy_hours_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHappyHoursOfferBinding bind(@NonNull View rootView) {
    // An explicit null check stands in for the missing-id search used by layouts with children; a
    // null rootView throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is cast, so a root that is not a TextView throws ClassCastException; getRoot
    // and offerText then return the same object.
    TextView offerText = (TextView) rootView;

    return new FragmentHappyHoursOfferBinding((TextView) rootView, offerText);
  }
}
