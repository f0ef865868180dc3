/*
 * Wraps the item_product_detail_color_inline layout, exposing its two required children, colorName
 * and colorSelectedImage, as final fields alongside the ConstraintLayout root. inflate builds the
 * tree and passes its root to bind. bind looks up both children by id and either returns a filled
 * instance or throws, naming the first absent one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torleria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemProductDetailColorInlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView colorName;

  @NonNull
  public final CardView colorSelectedImage;

  private ItemProductDetailColorInlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView colorName, @NonNull CardView colorSelectedImage) {
    this.rootView = rootView;
    this.colorName = colorName;
    this.colorSelectedImage = colorSelectedImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailColorInlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailColorInlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item's own root, which bind needs.
    // Attaching is then done separately below.
    View root = inflater.inflate(R.layout.item_product_detail_color_inline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailColorInlineBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // If colorName is found but colorSelectedImage is not, the break leaves id at
    // R.id.colorSelectedImage, so the message names that child.
    missingId: {
      id = R.id.colorName;
      AppCompatTextView colorName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (colorName == null) {
        break missingId;
      }

      id = R.id.colorSelectedImage;
      CardView colorSelectedImage = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (colorSelectedImage == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast only after both lookups have
      // succeeded.
      return new ItemProductDetailColorInlineBinding((ConstraintLayout) rootView, colorName,
          colorSelectedImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
