/*
 * Holds typed references to the cart delivery-mode layout's views: a toolbar inside an app bar, a
 * ComposeView, a progress bar and a validate button in its own container. The inflate overloads
 * create the layout and pass its root to bind. bind looks up each child by id and hands them all
 * to the private constructor, so every public field is set once and is non-null. A missing view
 * stops binding with an exception that names its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.torleria.R;

public final class CartDeliveryModeBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, typed as the layout's
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ComposeView composeView;

  /**
   * Filled from the id contentLoadingProgressBar, not from an id named progressBar.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout validateButtonContainer;

  @NonNull
  public final AppCompatButton validateSelection;

  private CartDeliveryModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ComposeView composeView,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar,
      @NonNull FrameLayout validateButtonContainer,
      @NonNull AppCompatButton validateSelection) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.composeView = composeView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.validateButtonContainer = validateButtonContainer;
    this.validateSelection = validateSelection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartDeliveryModeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in the order below, and the first null breaks out of the labeled block and skips
    // the rest. If several views are absent, only the first one in this order is reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.contentLoadingProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.validateButtonContainer;
      FrameLayout validateButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (validateButtonContainer == null) {
        break missingId;
      }

      id = R.id.validateSelection;
      AppCompatButton validateSelection = ViewBindings.findChildViewById(rootView, id);
      if (validateSelection == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all children were found.
      return new CartDeliveryModeBinding((ConstraintLayout) rootView, appBarLayout, composeView,
          progressBar, toolbar, validateButtonContainer, validateSelection);
    }
    // Reached only by a break; getResourceName turns the int id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CartDeliveryModeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root stays detached, and its root element's layout attributes
    // have no parent to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartDeliveryModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand keeps root as the layout's own root,
    // while parent still supplies LayoutParams. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_cart_delivery_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
