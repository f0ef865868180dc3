/*
 * Holds typed references to the root ConstraintLayout and four child views of the fragment_cart
 * layout. Callers either inflate the layout, which always ends in bind, or call bind on a view
 * tree they already have. bind looks each child up, and the private constructor only receives
 * views that were all found. After construction every reference is final, so a binding stays tied
 * to one view tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.torleria.R;

public final class CartFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView cartScroll;

  @NonNull
  public final FrameLayout loadingContent;

  @NonNull
  public final ImageView pdbLogo;

  @NonNull
  public final AppBarLayout toolbarContent;

  private CartFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView cartScroll, @NonNull FrameLayout loadingContent,
      @NonNull ImageView pdbLogo, @NonNull AppBarLayout toolbarContent) {
    this.rootView = rootView;
    this.cartScroll = cartScroll;
    this.loadingContent = loadingContent;
    this.pdbLogo = pdbLogo;
    this.toolbarContent = toolbarContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is always left to the next step. A true attachToParent with a null parent
    // therefore fails at addView.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and the first null breaks out, leaving id set to that view's id.
    // For example, a missing loadingContent skips the pdbLogo and toolbarContent lookups, and the
    // message names loadingContent.
    missingId: {
      id = R.id.cartScroll;
      NestedScrollView cartScroll = ViewBindings.findChildViewById(rootView, id);
      if (cartScroll == null) {
        break missingId;
      }

      id = R.id.loadingContent;
      FrameLayout loadingContent = ViewBindings.findChildViewById(rootView, id);
      if (loadingContent == null) {
        break missingId;
      }

      id = R.id.pdbLogo;
      ImageView pdbLogo = ViewBindings.findChildViewById(rootView, id);
      if (pdbLogo == null) {
        break missingId;
      }

      id = R.id.toolbarContent;
      AppBarLayout toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      // The cast assumes the bound root is a ConstraintLayout; any other root type throws
      // ClassCastException here even when all four children exist.
      return new CartFragmentBinding((ConstraintLayout) rootView, cartScroll, loadingContent,
          pdbLogo, toolbarContent);
    }
    // getResourceName turns the recorded int id into its package-qualified name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
