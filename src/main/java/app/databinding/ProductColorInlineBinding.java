/*
 * Binds a small inline layout showing a colour: a ConstraintLayout root with an AppCompat text
 * view for the colour name and a CardView. inflate creates the layout and passes its root to bind,
 * which fetches the two children by ID and throws with the resource name of whichever is absent
 * first.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class ProductColorInlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView colorName;

  @NonNull
  public final CardView colorSelectedImage;

  private ProductColorInlineBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView colorName, @NonNull CardView colorSelectedImage) {
    this.root = root;
    this.colorName = colorName;
    this.colorSelectedImage = colorSelectedImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProductColorInlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductColorInlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the returned view is always the inflated root even
    // when a parent is supplied.
    View root = inflater.inflate(R.layout.item_order_product_color_inline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductColorInlineBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // The text view is checked before the card view, so when both are missing the error names
    // colorName.
    missingId: {
      id = R.id.colorName;
      AppCompatTextView colorName = ViewBindings.findChildViewById(rootView, id);
      if (colorName == null) {
        break missingId;
      }

      id = R.id.colorSelectedImage;
      CardView colorSelectedImage = ViewBindings.findChildViewById(rootView, id);
      if (colorSelectedImage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a layout with another root type
      // fails here after both lookups succeed.
      return new ProductColorInlineBinding((ConstraintLayout) rootView, colorName,
          colorSelectedImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
