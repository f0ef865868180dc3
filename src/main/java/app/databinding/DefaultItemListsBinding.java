/*
 * Binds the default item lists layout: a FrameLayout root holding three text views, an item count,
 * a label and textView3. bind finds each by id and returns a binding only when all three exist; a
 * missing one raises NullPointerException with its resource name. inflate builds the
 * default_item_lists layout and passes its root to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class DefaultItemListsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView defaultCustomerListItemCount;

  @NonNull
  public final TextView defaultCustomerListLabel;

  @NonNull
  public final TextView textView3;

  private DefaultItemListsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView defaultCustomerListItemCount, @NonNull TextView defaultCustomerListLabel,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.defaultCustomerListItemCount = defaultCustomerListItemCount;
    this.defaultCustomerListLabel = defaultCustomerListLabel;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultItemListsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The order here is count, label, textView3, and the first missing id in that order is the one
    // reported.
    missingId: {
      id = R.id.defaultCustomerListItemCount;
      TextView defaultCustomerListItemCount = ViewBindings.findChildViewById(rootView, id);
      if (defaultCustomerListItemCount == null) {
        break missingId;
      }

      id = R.id.defaultCustomerListLabel;
      TextView defaultCustomerListLabel = ViewBindings.findChildViewById(rootView, id);
      if (defaultCustomerListLabel == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, since the cast throws ClassCastException otherwise.
      return new DefaultItemListsBinding((FrameLayout) rootView, defaultCustomerListItemCount,
          defaultCustomerListLabel, textView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DefaultItemListsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultItemListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is used only for LayoutParams. Attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.default_item_lists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
