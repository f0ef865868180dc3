/*
 * Holds typed references to the root ConstraintLayout and three of its children: a text view, an
 * AppCompat title text view and a separator view. The inflate overloads inflate the layout,
 * optionally attach it to parent, and hand the root to bind. bind looks the children up in a fixed
 * order and stops at the first one that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class DateAndHoursInfosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView pickupDateHoursInfos;

  @NonNull
  public final AppCompatTextView pickupDateHoursInfosTitle;

  @NonNull
  public final View separator;

  private DateAndHoursInfosBinding(@NonNull ConstraintLayout root,
      @NonNull TextView pickupDateHoursInfos, @NonNull AppCompatTextView pickupDateHoursInfosTitle,
      @NonNull View separator) {
    this.root = root;
    this.pickupDateHoursInfos = pickupDateHoursInfos;
    this.pickupDateHoursInfosTitle = pickupDateHoursInfosTitle;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DateAndHoursInfosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateAndHoursInfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while asking the inflater not to attach lets parent supply layout parameters;
    // attaching happens below, and when attachToParent is true, parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_date_and_hours_infos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateAndHoursInfosBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // Each lookup searches the descendants of rootView for one ID. A null result breaks out of the
    // block to the error path with id still set to that ID.
    missingId: {
      id = R.id.pickupDateHoursInfos;
      TextView pickupDateHoursInfos = ViewBindings.findChildViewById(rootView, id);
      if (pickupDateHoursInfos == null) {
        break missingId;
      }

      id = R.id.pickupDateHoursInfosTitle;
      AppCompatTextView pickupDateHoursInfosTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickupDateHoursInfosTitle == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root view fails here
      // with a ClassCastException even when all three children were found.
      return new DateAndHoursInfosBinding((ConstraintLayout) rootView, pickupDateHoursInfos,
          pickupDateHoursInfosTitle, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
