/*
 * Binds landing_category_item: an image and a name label under a ConstraintLayout root. inflate
 * creates the view tree, then bind looks up the ids landing_category_image and
 * landing_category_name in that order. It passes both, with the cast root, to the private
 * constructor. A missing id makes bind throw a NullPointerException naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class LandingCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The views under these ids must be AppCompatImageView and AppCompatTextView, or subclasses of
   * them; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView landingCategoryImage;

  @NonNull
  public final AppCompatTextView landingCategoryName;

  private LandingCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView landingCategoryImage,
      @NonNull AppCompatTextView landingCategoryName) {
    this.rootView = rootView;
    this.landingCategoryImage = landingCategoryImage;
    this.landingCategoryName = landingCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params to the inflated root; it must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.landing_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingCategoryItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // The layout ids use underscores while the fields use camel case; bind maps
      // landing_category_image to landingCategoryImage and landing_category_name to
      // landingCategoryName.
      id = R.id.landing_category_image;
      AppCompatImageView landingCategoryImage = ViewBindings.findChildViewById(rootView, id);
      if (landingCategoryImage == null) {
        break missingId;
      }

      id = R.id.landing_category_name;
      AppCompatTextView landingCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (landingCategoryName == null) {
        break missingId;
      }

      return new LandingCategoryItemBinding((ConstraintLayout) rootView, landingCategoryImage,
          landingCategoryName);
    }
    // Reached only after a break; id then holds whichever of the two ids was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
