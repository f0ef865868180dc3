/*
 * Inflates the item_store_insert_card layout, or wraps a view already inflated from it, and keeps
 * typed references to its card root, its image and its title so callers do not look them up again.
 * Both inflate overloads end in bind, which does every lookup and check. A binding is returned
 * only when every required view was found; otherwise bind throws and names the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class ItemStoreInsertCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView storeImage;

  @NonNull
  public final TextView storeTitle;

  private ItemStoreInsertCardBinding(@NonNull CardView rootView, @NonNull ImageView storeImage,
      @NonNull TextView storeTitle) {
    this.rootView = rootView;
    this.storeImage = storeImage;
    this.storeTitle = storeTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreInsertCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreInsertCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached, and parent only supplies layout params. Attaching is
    // done by hand below, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.item_store_insert_card, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreInsertCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.storeInsertImage;
      ImageView storeImage = ViewBindings.findChildViewById(rootView, id);
      if (storeImage == null) {
        break missingId;
      }

      id = R.id.storeInsertTitle;
      TextView storeTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeTitle == null) {
        break missingId;
      }

      return new ItemStoreInsertCardBinding((CardView) rootView, storeImage, storeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
