/*
 * Binds fragment_product_detail_bundle_component, whose top-level element is itself a ComposeView.
 * bind does no child lookup: it casts the root and stores that same object both as rootView and as
 * composeView, so getRoot() and the public field refer to one view.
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

public final class ProductDetailBundleComponentBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  private ProductDetailBundleComponentBinding(@NonNull ComposeView rootView,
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
  public static ProductDetailBundleComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailBundleComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the ComposeView itself, which bind then casts.
    View root = inflater.inflate(R.layout.fragment_product_detail_bundle_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailBundleComponentBinding bind(@NonNull View rootView) {
    // An explicit check so a null root fails with a message naming the argument, since the later
    // cast would let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ComposeView; there is no missing-id path in
    // this class.
    ComposeView composeView = (ComposeView) rootView;

    return new ProductDetailBundleComponentBinding((ComposeView) rootView, composeView);
  }
}
