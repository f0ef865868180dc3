/*
 * Binds the layout for one sub-category item: a FrameLayout root holding a card, an image, a title
 * and two further views. inflate creates the views detached and can add them to a parent, and bind
 * then resolves each of the five children by id. A missing child stops binding and is reported by
 * name, so nothing is returned half bound.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.torleria.R;

public final class StoreSubCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ConstraintLayout subCategoryLayout;

  @NonNull
  public final ImageView subCategoryImage;

  @NonNull
  public final MaterialCardView subCategoryCardView;

  @NonNull
  public final TextView subCategoryTitle;

  private StoreSubCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull ConstraintLayout subCategoryLayout,
      @NonNull ImageView subCategoryImage, @NonNull MaterialCardView subCategoryCardView,
      @NonNull TextView subCategoryTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.subCategoryLayout = subCategoryLayout;
    this.subCategoryImage = subCategoryImage;
    this.subCategoryCardView = subCategoryCardView;
    this.subCategoryTitle = subCategoryTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a parent only provides layout params and root remains the item's
    // own FrameLayout.
    View root = inflater.inflate(R.layout.view_item_store_activity_domain_sub_category, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreSubCategoryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // The lookups run in this order, so when several views are absent the one reported is the
    // earliest here, starting with appCompatImageView4.
    missingId: {
      id = R.id.appCompatImageView4;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.constraintLayoutSubCategory;
      ConstraintLayout subCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryLayout == null) {
        break missingId;
      }

      id = R.id.imageSubCategory;
      ImageView subCategoryImage = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryImage == null) {
        break missingId;
      }

      id = R.id.imageSubCategoryCardView;
      MaterialCardView subCategoryCardView = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryCardView == null) {
        break missingId;
      }

      id = R.id.titleSubCategory;
      TextView subCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryTitle == null) {
        break missingId;
      }

      // All five children were found; the root cast throws ClassCastException if the item's top
      // view is not a FrameLayout.
      return new StoreSubCategoryBinding((FrameLayout) rootView, imageView, subCategoryLayout,
          subCategoryImage, subCategoryCardView, subCategoryTitle);
    }
    // getResourceName yields the id's full name, so a missing title reports the titleSubCategory
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
