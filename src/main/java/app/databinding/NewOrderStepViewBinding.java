/*
 * Gives typed access to the three views of new_order_step_view: an untyped appendix view plus two
 * AppCompatTextViews. inflate loads the layout and passes its root to bind. bind resolves the
 * children by id in a fixed order, throws an exception naming the first absent one, and requires
 * the root to be a ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

/**
 * Binds new_order_step_view. appendix is held as a plain View, so a view of any type with id
 * appendix satisfies it.
 */
public final class NewOrderStepViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View appendix;

  /**
   * Unlike appendix, both text fields must be AppCompatTextView instances; a view of another class
   * under these ids makes bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatTextView bubble;

  @NonNull
  public final AppCompatTextView statusText;

  private NewOrderStepViewBinding(@NonNull ConstraintLayout rootView, @NonNull View appendix,
      @NonNull AppCompatTextView bubble, @NonNull AppCompatTextView statusText) {
    this.rootView = rootView;
    this.appendix = appendix;
    this.bubble = bubble;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewOrderStepViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the result's root is free-standing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewOrderStepViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_order_step_view, parent, false);
    // Attaching happens only after inflation, and a null parent with attachToParent true throws
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewOrderStepViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.appendix;
      View appendix = ViewBindings.findChildViewById(rootView, id);
      if (appendix == null) {
        break missingId;
      }

      id = R.id.bubble;
      AppCompatTextView bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.status;
      // Filled from R.id.status, not from an id named after the field.
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new NewOrderStepViewBinding((ConstraintLayout) rootView, appendix, bubble,
          statusText);
    }
    // Only reached via a break; id is the last value assigned, for example R.id.bubble when bubble
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
