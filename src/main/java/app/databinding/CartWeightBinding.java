/*
 * Wraps the fragment_cart_weight layout, whose root is itself a single TextView, so the binding
 * holds that one view under two names. Inflation goes through bind, which needs no id lookup and
 * therefore has no missing-child error path.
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

public final class CartWeightBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView weightText;

  private CartWeightBinding(@NonNull TextView rootView, @NonNull TextView weightText) {
    this.rootView = rootView;
    this.weightText = weightText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CartWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cart_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartWeightBinding bind(@NonNull View rootView) {
    // Unlike the other bindings in this package, a null root is rejected explicitly here before
    // any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // weightText and rootView end up as the same object; a root of any other view type throws
    // ClassCastException at this cast.
    TextView weightText = (TextView) rootView;

    return new CartWeightBinding((TextView) rootView, weightText);
  }
}
