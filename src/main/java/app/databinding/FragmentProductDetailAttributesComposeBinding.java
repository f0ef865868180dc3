/*
 * Wraps the fragment_product_detail_attributes_compose layout, whose root is itself a ComposeView
 * with no children to look up. bind only checks for null and casts, so getRoot and composeView
 * return the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.torleria.R;

public final class FragmentProductDetailAttributesComposeBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  private FragmentProductDetailAttributesComposeBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailAttributesComposeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailAttributesComposeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_detail_attributes_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailAttributesComposeBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java. Without this check a null root would be stored
    // and both fields would be null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the only bound view.
    ComposeView composeView = (ComposeView) rootView;
    // A root of any other class has already failed at the cast above with ClassCastException. Here
    // the same reference fills both constructor parameters.
    return new FragmentProductDetailAttributesComposeBinding((ComposeView) rootView, composeView);
  }
}
