/*
 * Inflates or wraps the new_order_step layout, a ConstraintLayout root holding a single
 * RecyclerView, and exposes that RecyclerView as a final field. bind performs one id lookup. If
 * that lookup fails, it throws a NullPointerException naming the id instead of returning a
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torleria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewOrderStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView stepsViewRecycler;

  private NewOrderStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView stepsViewRecycler) {
    this.rootView = rootView;
    this.stepsViewRecycler = stepsViewRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewOrderStepBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root stays detached with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewOrderStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params; attaching happens via addView, which needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.new_order_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewOrderStepBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    missingId: {
      // The field is named stepsViewRecycler but the id it reads is steps_view_rv, so renaming one
      // in code or layout does not rename the other.
      id = R.id.steps_view_rv;
      RecyclerView stepsViewRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (stepsViewRecycler == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new NewOrderStepBinding((ConstraintLayout) rootView, stepsViewRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
