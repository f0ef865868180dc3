/*
 * Wraps the fragment_search_add_product_to_cart layout so callers reach its child views through
 * typed final fields instead of repeated id lookups. Instances come only from inflate or bind,
 * because the constructor is private. inflate builds the view tree and hands its root to bind.
 * bind resolves fourteen children by id and uses the root itself as the layout field. Once built,
 * the instance only holds references, and a missing child stops construction with an exception
 * naming that child's resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;
import com.torleria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Immutable holder: every field is assigned once in the private constructor, from views that bind
 * has already checked against null.
 */
public final class AddProductToCartBinding implements ViewBinding {
  /**
   * Root of the inflated tree. The same object is also exposed through the public layout field, so
   * getRoot() and layout refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton addOneQuantity;

  @NonNull
  public final AppCompatEditText addToCartCommercialQuantity;

  @NonNull
  public final ProgressBar addToCartLoading;

  @NonNull
  public final Group addToCartProductColor;

  @NonNull
  public final TextView addToCartProductCommercialLabel;

  @NonNull
  public final TextView addToCartProductStorageLabel;

  @NonNull
  public final AppCompatEditText addToCartStorageQuantity;

  @NonNull
  public final TextView addToCartTitle;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatTextView colorName;

  @NonNull
  public final CardView colorSelectedImage;

  @NonNull
  public final AppCompatTextView colorSelectedTitle;

  @NonNull
  public final ImageButton removeOneQuantity;

  @NonNull
  public final Barrier validateAddBarrier;

  @NonNull
  public final MaterialButton validateAddReference;

  /**
   * Private so that instances come only from bind, which guarantees each argument is a found,
   * non-null view.
   */
  private AddProductToCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton addOneQuantity,
      @NonNull AppCompatEditText addToCartCommercialQuantity, @NonNull ProgressBar addToCartLoading,
      @NonNull Group addToCartProductColor, @NonNull TextView addToCartProductCommercialLabel,
      @NonNull TextView addToCartProductStorageLabel,
      @NonNull AppCompatEditText addToCartStorageQuantity, @NonNull TextView addToCartTitle,
      @NonNull ConstraintLayout layout, @NonNull AppCompatTextView colorName,
      @NonNull CardView colorSelectedImage, @NonNull AppCompatTextView colorSelectedTitle,
      @NonNull ImageButton removeOneQuantity, @NonNull Barrier validateAddBarrier,
      @NonNull MaterialButton validateAddReference) {
    this.rootView = rootView;
    this.addOneQuantity = addOneQuantity;
    this.addToCartCommercialQuantity = addToCartCommercialQuantity;
    this.addToCartLoading = addToCartLoading;
    this.addToCartProductColor = addToCartProductColor;
    this.addToCartProductCommercialLabel = addToCartProductCommercialLabel;
    this.addToCartProductStorageLabel = addToCartProductStorageLabel;
    this.addToCartStorageQuantity = addToCartStorageQuantity;
    this.addToCartTitle = addToCartTitle;
    this.layout = layout;
    this.colorName = colorName;
    this.colorSelectedImage = colorSelectedImage;
    this.colorSelectedTitle = colorSelectedTitle;
    this.removeOneQuantity = removeOneQuantity;
    this.validateAddBarrier = validateAddBarrier;
    this.validateAddReference = validateAddReference;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddProductToCartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container, so its own layout_
    // attributes are not applied until it is added somewhere with parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddProductToCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from parent
    // while returning the inflated root itself. With true it would return parent, and bind would
    // then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_search_add_product_to_cart, parent, false);
    // Attaching by hand after inflation keeps root, not parent, as the value given to bind. parent
    // has to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddProductToCartBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Every successful lookup falls through to the return at the end of this block. A break jumps
    // past it to the exception, with id still holding the id of the lookup that failed.
    missingId: {
      id = R.id.addOneQuantity;
      // findChildViewById searches only the views below rootView and returns null when none
      // matches. A match of the wrong class fails the cast with ClassCastException rather than
      // reaching the missing-id path.
      ImageButton addOneQuantity = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (addOneQuantity == null) {
        break missingId;
      }

      id = R.id.addToCartCommercialQuantity;
      AppCompatEditText addToCartCommercialQuantity = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (addToCartCommercialQuantity == null) {
        break missingId;
      }

      id = R.id.addToCartLoading;
      ProgressBar addToCartLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (addToCartLoading == null) {
        break missingId;
      }

      id = R.id.addToCartProductColor;
      Group addToCartProductColor = (Group) ViewBindings.findChildViewById(rootView, id);
      if (addToCartProductColor == null) {
        break missingId;
      }

      id = R.id.addToCartProductCommercialLabel;
      TextView addToCartProductCommercialLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addToCartProductCommercialLabel == null) {
        break missingId;
      }

      id = R.id.addToCartProductStorageLabel;
      TextView addToCartProductStorageLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addToCartProductStorageLabel == null) {
        break missingId;
      }

      id = R.id.addToCartStorageQuantity;
      AppCompatEditText addToCartStorageQuantity = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (addToCartStorageQuantity == null) {
        break missingId;
      }

      id = R.id.addToCartTitle;
      TextView addToCartTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addToCartTitle == null) {
        break missingId;
      }

      // layout is not looked up: it is the root itself, so it cannot be missing. Placing it
      // between the title and colorName lookups does not change which id gets reported.
      ConstraintLayout layout = (ConstraintLayout) rootView;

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

      id = R.id.colorSelectedTitle;
      AppCompatTextView colorSelectedTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (colorSelectedTitle == null) {
        break missingId;
      }

      id = R.id.removeOneQuantity;
      ImageButton removeOneQuantity = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (removeOneQuantity == null) {
        break missingId;
      }

      id = R.id.validateAddBarrier;
      Barrier validateAddBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (validateAddBarrier == null) {
        break missingId;
      }

      id = R.id.validateAddReference;
      MaterialButton validateAddReference = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (validateAddReference == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. A root that is not a ConstraintLayout
      // would already have failed at the earlier cast for layout, after the first eight lookups.
      return new AddProductToCartBinding((ConstraintLayout) rootView, addOneQuantity,
          addToCartCommercialQuantity, addToCartLoading, addToCartProductColor,
          addToCartProductCommercialLabel, addToCartProductStorageLabel,
          addToCartStorageQuantity, addToCartTitle, layout, colorName, colorSelectedImage,
          colorSelectedTitle, removeOneQuantity, validateAddBarrier, validateAddReference);
    }
    // getResourceName gives the full package:type/entry name, so for a missing colorName the
    // message ends with the entry colorName rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
