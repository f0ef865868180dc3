/*
 * Binds the fragment_store_map_item_detail layout, a CardView holding a store's image, name,
 * address and opening hours, three material buttons, a horizontal scroll view and a content
 * loading bar. Callers get a binding from an inflate overload, which inflates and may attach the
 * root before calling bind, or call bind directly on an existing root. bind resolves eleven
 * children by ID in field order and reuses the root for the cardView field, throwing as soon as
 * one child is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torleria.R;

public final class StoreMapItemDetailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  /**
   * Filled from the layout ID storeAdress, which is spelled differently from this field, so search
   * the layout for storeAdress.
   */
  @NonNull
  public final TextView storeAddress;

  @NonNull
  public final TextView storeDetailOpeningContent;

  @NonNull
  public final TextView storeDetailOpeningTitle;

  @NonNull
  public final ImageView storeImage;

  @NonNull
  public final ConstraintLayout storeMapItemConstraintLayout;

  /**
   * Same reference as rootView, set from the root itself.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final MaterialButton storeNavigate;

  @NonNull
  public final MaterialButton storePhone;

  @NonNull
  public final MaterialButton storeUserDefault;

  @NonNull
  public final ContentLoadingProgressBar switchStoreLoading;

  private StoreMapItemDetailBinding(@NonNull CardView rootView,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull TextView storeAddress,
      @NonNull TextView storeDetailOpeningContent, @NonNull TextView storeDetailOpeningTitle,
      @NonNull ImageView storeImage,
      @NonNull ConstraintLayout storeMapItemConstraintLayout, @NonNull CardView cardView,
      @NonNull TextView storeName, @NonNull MaterialButton storeNavigate,
      @NonNull MaterialButton storePhone, @NonNull MaterialButton storeUserDefault,
      @NonNull ContentLoadingProgressBar switchStoreLoading) {
    this.rootView = rootView;
    this.horizontalScrollView = horizontalScrollView;
    this.storeAddress = storeAddress;
    this.storeDetailOpeningContent = storeDetailOpeningContent;
    this.storeDetailOpeningTitle = storeDetailOpeningTitle;
    this.storeImage = storeImage;
    this.storeMapItemConstraintLayout = storeMapItemConstraintLayout;
    this.cardView = cardView;
    this.storeName = storeName;
    this.storeNavigate = storeNavigate;
    this.storePhone = storePhone;
    this.storeUserDefault = storeUserDefault;
    this.switchStoreLoading = switchStoreLoading;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreMapItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params for, so the
    // root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreMapItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false so the call returns the CardView root. addView attaches it
    // afterwards when asked, which fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_store_map_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreMapItemDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A missing view at any step breaks out with id set to that step's ID. For example, if
    // storePhone is absent, storeUserDefault and switchStoreLoading are never looked up and the
    // message names storePhone.
    missingId: {
      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.storeAdress;
      TextView storeAddress = ViewBindings.findChildViewById(rootView, id);
      if (storeAddress == null) {
        break missingId;
      }

      id = R.id.storeDetailOpeningContent;
      TextView storeDetailOpeningContent = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailOpeningContent == null) {
        break missingId;
      }

      id = R.id.storeDetailOpeningTitle;
      TextView storeDetailOpeningTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailOpeningTitle == null) {
        break missingId;
      }

      id = R.id.storeImage;
      ImageView storeImage = ViewBindings.findChildViewById(rootView, id);
      if (storeImage == null) {
        break missingId;
      }

      id = R.id.storeMapItemConstraintLayout;
      ConstraintLayout storeMapItemConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeMapItemConstraintLayout == null) {
        break missingId;
      }

      // The root serves as both the binding's root and the cardView field. Casting here means a
      // root that is not a CardView throws a ClassCastException before the storeName lookup.
      CardView cardView = (CardView) rootView;

      id = R.id.storeName;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.storeNavigate;
      MaterialButton storeNavigate = ViewBindings.findChildViewById(rootView, id);
      if (storeNavigate == null) {
        break missingId;
      }

      id = R.id.storePhone;
      MaterialButton storePhone = ViewBindings.findChildViewById(rootView, id);
      if (storePhone == null) {
        break missingId;
      }

      id = R.id.storeUserDefault;
      MaterialButton storeUserDefault = ViewBindings.findChildViewById(rootView, id);
      if (storeUserDefault == null) {
        break missingId;
      }

      id = R.id.switchStoreLoading;
      ContentLoadingProgressBar switchStoreLoading = ViewBindings.findChildViewById(rootView, id);
      if (switchStoreLoading == null) {
        break missingId;
      }

      // The root is cast to CardView a second time for rootView, giving the same object as
      // cardView.
      return new StoreMapItemDetailBinding((CardView) rootView, horizontalScrollView, storeAddress,
          storeDetailOpeningContent, storeDetailOpeningTitle, storeImage,
          storeMapItemConstraintLayout, cardView, storeName, storeNavigate, storePhone,
          storeUserDefault, switchStoreLoading);
    }
    // Resources.getResourceName maps the numeric ID back to package:id/entry form, so the
    // exception text names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
