/*
 * Binds the offer_cat_item layout, a CardView holding a category name text, a category image and a
 * separator view. Either inflate overload inflates the layout and passes its root to bind. bind
 * resolves the three children by ID and throws a NullPointerException naming the first one that is
 * absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class OfferCatItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView catName;

  @NonNull
  public final AppCompatImageView catPic;

  /**
   * Bound as a plain View, so a view of any type with this ID satisfies the lookup.
   */
  @NonNull
  public final View separator;

  private OfferCatItemBinding(@NonNull CardView rootView, @NonNull AppCompatTextView catName,
      @NonNull AppCompatImageView catPic, @NonNull View separator) {
    this.rootView = rootView;
    this.catName = catName;
    this.catPic = catPic;
    this.separator = separator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferCatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferCatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced to false so the inflater returns the item root. addView then
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.offer_cat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferCatItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cat_name;
      AppCompatTextView catName = ViewBindings.findChildViewById(rootView, id);
      if (catName == null) {
        break missingId;
      }

      id = R.id.cat_pic;
      AppCompatImageView catPic = ViewBindings.findChildViewById(rootView, id);
      if (catPic == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Casting the root means a layout whose root is not a CardView fails here with a
      // ClassCastException, after all three lookups have succeeded.
      return new OfferCatItemBinding((CardView) rootView, catName, catPic, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
