/*
 * Wraps the fragment_product_detail_images layout, whose root is a FrameLayout, and exposes an
 * image pager, a stub image, a page indicator and two picto views as final fields. The inflate
 * overloads build the tree and call bind. bind looks up five children by id and stops at the first
 * missing one with a NullPointerException naming it. The container field is not looked up: it is
 * the root itself, so container and getRoot return the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;
import com.rd.PageIndicatorView;

public final class ProductDetailImagesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final ViewPager2 imagePager;

  @NonNull
  public final ImageView imageStub;

  /**
   * Not a separate child: holds the same object as rootLayout.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final PageIndicatorView indicator;

  @NonNull
  public final AppCompatTextView isRoomvoPicto;

  @NonNull
  public final ImageView isTintablePicto;

  private ProductDetailImagesBinding(@NonNull FrameLayout rootLayout,
      @NonNull ViewPager2 imagePager, @NonNull ImageView imageStub,
      @NonNull FrameLayout container, @NonNull PageIndicatorView indicator,
      @NonNull AppCompatTextView isRoomvoPicto, @NonNull ImageView isTintablePicto) {
    this.rootLayout = rootLayout;
    this.imagePager = imagePager;
    this.imageStub = imageStub;
    this.container = container;
    this.indicator = indicator;
    this.isRoomvoPicto = isRoomvoPicto;
    this.isTintablePicto = isTintablePicto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ProductDetailImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only resolves layout params here; attaching happens through addView, and true with a
    // null parent throws there.
    View root = inflater.inflate(R.layout.fragment_product_detail_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailImagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imagePager;
      ViewPager2 imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      id = R.id.imageStub;
      ImageView imageStub = ViewBindings.findChildViewById(rootView, id);
      if (imageStub == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so id is not updated. If the root is not a
      // FrameLayout, this throws ClassCastException after the pager and stub were already found.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.indicator;
      PageIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.isRoomvoPicto;
      AppCompatTextView isRoomvoPicto = ViewBindings.findChildViewById(rootView, id);
      if (isRoomvoPicto == null) {
        break missingId;
      }

      id = R.id.isTintablePicto;
      ImageView isTintablePicto = ViewBindings.findChildViewById(rootView, id);
      if (isTintablePicto == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root is cast a second time for the
      // rootLayout argument.
      return new ProductDetailImagesBinding((FrameLayout) rootView, imagePager, imageStub,
          container, indicator, isRoomvoPicto, isTintablePicto);
    }
    // id is the last lookup tried, which can never be container since it has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
