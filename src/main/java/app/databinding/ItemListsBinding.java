/*
 * Binds the item_lists layout, a FrameLayout holding a label and a product count. inflate builds
 * the layout unattached, optionally adds it to a parent, and passes the root to bind. bind finds
 * both TextViews and returns them with the root, or throws for the first one missing.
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

public final class ItemListsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemListLabel;

  @NonNull
  public final TextView itemListProductCount;

  private ItemListsBinding(@NonNull FrameLayout rootView, @NonNull TextView itemListLabel,
      @NonNull TextView itemListProductCount) {
    this.rootView = rootView;
    this.itemListLabel = itemListLabel;
    this.itemListProductCount = itemListProductCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching, so the inflated root is returned rather than the parent; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_lists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListsBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be reported.
    int id;
    // Lookups run label first, then count; if both are missing, only itemListLabel is named in the
    // exception.
    missingId: {
      id = R.id.itemListLabel;
      TextView itemListLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemListLabel == null) {
        break missingId;
      }

      id = R.id.itemListProductCount;
      TextView itemListProductCount = ViewBindings.findChildViewById(rootView, id);
      if (itemListProductCount == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a FrameLayout throws
      // ClassCastException.
      return new ItemListsBinding((FrameLayout) rootView, itemListLabel, itemListProductCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
