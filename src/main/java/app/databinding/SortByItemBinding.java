/*
 * Holds a typed reference to the AppCompatTextView inside the sort_by_items layout, whose root
 * must be a LinearLayout. Both inflate overloads funnel into bind, which either returns a complete
 * binding or throws naming the absent view, so a caller never sees a null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class SortByItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final AppCompatTextView sortByItemText;

  private SortByItemBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull AppCompatTextView sortByItemText) {
    this.rootView = rootView;
    this.sortByItemText = sortByItemText;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static SortByItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the returned root has no container layout params
    // until someone adds it.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SortByItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sort_by_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SortByItemBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sortBy_item;
      AppCompatTextView sortByItemText = ViewBindings.findChildViewById(rootView, id);
      // A null lookup leaves id set to R.id.sortBy_item, so the error below names exactly that
      // resource.
      if (sortByItemText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, which
      // surfaces differently from a missing child.
      return new SortByItemBinding((LinearLayout) rootView, sortByItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
