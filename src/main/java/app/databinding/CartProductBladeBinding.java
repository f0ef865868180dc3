/*
 * Gives typed access to the views of the cart carousel blade layout. The inflate overloads build
 * fragment_cart_product_blade and hand its root to bind. bind finds the carousel list and its
 * title by id and throws with the name of the first id it could not find. The root LinearLayout is
 * exposed twice, through getRoot and through productCarouselContainer, because the container is
 * the layout root itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class CartProductBladeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView productCarousel;

  @NonNull
  public final LinearLayout productCarouselContainer;

  @NonNull
  public final AppCompatTextView productCarouselTitle;

  private CartProductBladeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView productCarousel, @NonNull LinearLayout productCarouselContainer,
      @NonNull AppCompatTextView productCarouselTitle) {
    this.rootView = rootView;
    this.productCarousel = productCarousel;
    this.productCarouselContainer = productCarouselContainer;
    this.productCarouselTitle = productCarouselTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartProductBladeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Same break-out scheme as the other bindings: id holds the last id tried when the block is
    // left early.
    missingId: {
      id = R.id.productCarousel;
      RecyclerView productCarousel = ViewBindings.findChildViewById(rootView, id);
      if (productCarousel == null) {
        break missingId;
      }

      // No lookup is needed, since the container is the root view and cannot be missing. id is not
      // changed here, so a missing title still reports productCarouselTitle.
      LinearLayout productCarouselContainer = (LinearLayout) rootView;

      id = R.id.productCarouselTitle;
      AppCompatTextView productCarouselTitle = ViewBindings.findChildViewById(rootView, id);
      if (productCarouselTitle == null) {
        break missingId;
      }

      // The first two arguments are the same object, so getRoot() and productCarouselContainer
      // always refer to one view.
      return new CartProductBladeBinding((LinearLayout) rootView, productCarousel,
          productCarouselContainer, productCarouselTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CartProductBladeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartProductBladeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the blade root, which bind casts to
    // LinearLayout. It is added to parent by hand afterwards if requested.
    View root = inflater.inflate(R.layout.fragment_cart_product_blade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
