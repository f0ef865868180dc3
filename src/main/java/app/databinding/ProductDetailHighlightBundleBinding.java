/*
 * Binds a layout whose root is itself a ComposeView, so the binding's root and composeView are one
 * object and bind performs no child lookups.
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

public final class ProductDetailHighlightBundleBinding implements ViewBinding {
  @NonNull
  private final ComposeView root;

  @NonNull
  public final ComposeView composeView;

  private ProductDetailHighlightBundleBinding(@NonNull ComposeView root,
      @NonNull ComposeView composeView) {
    this.root = root;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return root;
  }

  @NonNull
  public static ProductDetailHighlightBundleBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the missing-id path, since there is no child id to
    // report; the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ComposeView composeView = (ComposeView) rootView;

    return new ProductDetailHighlightBundleBinding((ComposeView) rootView, composeView);
  }

  @NonNull
  public static ProductDetailHighlightBundleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailHighlightBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. Attaching happens
    // separately, so the returned root is always the inflated view, and a true flag requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_product_detail_highlight_bundle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
