/*
 * Wraps the empty colour chart view, a ConstraintLayout root holding one warning text, and exposes
 * that text as a typed field. Inflate loads the view_empty_chromatic_color_chart layout and passes
 * the root to bind. Bind looks up the child and fails with a NullPointerException naming its id if
 * the child is absent.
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

public final class EmptyChromaticColorChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView warningMessage;

  private EmptyChromaticColorChartBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView warningMessage) {
    this.root = root;
    this.warningMessage = warningMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EmptyChromaticColorChartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.warningMessage;
      AppCompatTextView warningMessage = ViewBindings.findChildViewById(rootView, id);
      if (warningMessage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new EmptyChromaticColorChartBinding((ConstraintLayout) rootView, warningMessage);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static EmptyChromaticColorChartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyChromaticColorChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_empty_chromatic_color_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
