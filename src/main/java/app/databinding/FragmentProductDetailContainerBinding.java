/*
 * Wraps the fragment_product_detail_container layout: a ConstraintLayout root with a FrameLayout
 * content area, a SwipeRefreshLayout and a Toolbar. The inflate overloads inflate the layout and
 * hand the root to bind. bind resolves the three ids in order. A missing one produces a
 * NullPointerException naming its resource instead of a binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class FragmentProductDetailContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the loadingContent id; the tintable filter binding looks up an id with the same
   * name in its own layout.
   */
  @NonNull
  public final FrameLayout loadingContent;

  /**
   * Bound from the productDetailLoadingView id.
   */
  @NonNull
  public final SwipeRefreshLayout loadingView;

  /**
   * Bound from the productDetailToolbar id.
   */
  @NonNull
  public final Toolbar toolbar;

  private FragmentProductDetailContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout loadingContent, @NonNull SwipeRefreshLayout loadingView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.loadingContent = loadingContent;
    this.loadingView = loadingView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout params; adding to parent is a
    // separate step.
    View root = inflater.inflate(R.layout.fragment_product_detail_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailContainerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    // A failed lookup breaks here with id holding the missing view's id; success returns from
    // inside the block.
    missingId: {
      id = R.id.loadingContent;
      FrameLayout loadingContent = ViewBindings.findChildViewById(rootView, id);
      if (loadingContent == null) {
        break missingId;
      }

      id = R.id.productDetailLoadingView;
      SwipeRefreshLayout productDetailLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (productDetailLoadingView == null) {
        break missingId;
      }

      id = R.id.productDetailToolbar;
      Toolbar productDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (productDetailToolbar == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for any other root type.
      return new FragmentProductDetailContainerBinding((ConstraintLayout) rootView, loadingContent,
          productDetailLoadingView, productDetailToolbar);
    }
    // Resolves the failing id to its resource name; for example, a missing toolbar is reported by
    // productDetailToolbar's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
