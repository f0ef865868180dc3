/*
 * Binds the product-detail color picker layout: two text views, a card showing the selected color
 * and a button for choosing another. bind resolves the four children by id in declaration order
 * and builds the instance only when all are found; otherwise it throws with the first missing id.
 * The inflate overloads create the layout, attach it if asked, then call bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torleria.R;

public final class ColorPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final AppCompatTextView colorName;

  @NonNull
  public final CardView colorSelectedImage;

  @NonNull
  public final MaterialButton selectOtherColor;

  private ColorPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView colorName,
      @NonNull CardView colorSelectedImage, @NonNull MaterialButton selectOtherColor) {
    this.rootView = rootView;
    this.appCompatTextView = appCompatTextView;
    this.colorName = colorName;
    this.colorSelectedImage = colorSelectedImage;
    this.selectOtherColor = selectOtherColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPickerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A null at any step jumps to the error path below. For example, if colorName is absent,
    // colorSelectedImage and selectOtherColor are never searched for.
    missingId: {
      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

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

      id = R.id.selectOtherColor;
      MaterialButton selectOtherColor = ViewBindings.findChildViewById(rootView, id);
      if (selectOtherColor == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ColorPickerBinding((ConstraintLayout) rootView, appCompatTextView, colorName,
          colorSelectedImage, selectOtherColor);
    }
    // id still holds the last id looked up, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the caller must add getRoot to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_detail_color_picker, parent, false);
    // The view is attached after inflation rather than by inflate, so the binding's root is the
    // layout root either way. parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
