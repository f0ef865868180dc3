/*
 * Binds the fragment_cart_date_hours layout, whose root is a ConstraintLayout, to five child
 * views: a toolbar, a ComposeView, a progress bar, a FrameLayout and a button. inflate builds the
 * tree and passes it to bind. bind checks the ids in declaration order and either returns a
 * binding with every field set or throws for the first id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class FragmentCartDateHoursBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar cartDateHourToolbar;

  /**
   * Filled from R.id.compose_view, so the id and the field name are spelled differently.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ProgressBar progress;

  /**
   * The button and its FrameLayout are looked up separately by id; bind does not check that one
   * contains the other.
   */
  @NonNull
  public final FrameLayout validateButtonContainer;

  @NonNull
  public final AppCompatButton validateSelection;

  private FragmentCartDateHoursBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar cartDateHourToolbar, @NonNull ComposeView composeView,
      @NonNull ProgressBar progress, @NonNull FrameLayout validateButtonContainer,
      @NonNull AppCompatButton validateSelection) {
    this.rootView = rootView;
    this.cartDateHourToolbar = cartDateHourToolbar;
    this.composeView = composeView;
    this.progress = progress;
    this.validateButtonContainer = validateButtonContainer;
    this.validateSelection = validateSelection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartDateHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, or addView throws NullPointerException.
   * Otherwise the parent is passed to inflate only for layout params.
   */
  @NonNull
  public static FragmentCartDateHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cart_date_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartDateHoursBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the lookup that failed. For example, if progress is absent, the
    // toolbar and the compose view are found, id is R.id.progress, and the message names it; the
    // last two views are never searched.
    missingId: {
      id = R.id.cartDateHourToolbar;
      Toolbar cartDateHourToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cartDateHourToolbar == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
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

      // The root cast runs after all lookups, so a root of the wrong class is reported as
      // ClassCastException only once every child id has been found.
      return new FragmentCartDateHoursBinding((ConstraintLayout) rootView, cartDateHourToolbar,
          composeView, progress, validateButtonContainer, validateSelection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
