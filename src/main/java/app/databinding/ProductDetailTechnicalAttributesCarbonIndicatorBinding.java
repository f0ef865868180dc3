/*
 * Binds the two AppCompatTextViews of
 * fragment_product_detail_technical_attributes_carbon_indicator. inflate loads that layout and
 * calls bind, which finds carbon_indicator and then carbon_indicator_title. bind throws an
 * exception naming the first view it cannot find, and casts the root to ConstraintLayout before
 * storing all three views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class ProductDetailTechnicalAttributesCarbonIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.carbon_indicator; it must be an AppCompatTextView or bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView carbonIndicator;

  @NonNull
  public final AppCompatTextView carbonIndicatorTitle;

  private ProductDetailTechnicalAttributesCarbonIndicatorBinding(
      @NonNull ConstraintLayout rootView, @NonNull AppCompatTextView carbonIndicator,
      @NonNull AppCompatTextView carbonIndicatorTitle) {
    this.rootView = rootView;
    this.carbonIndicator = carbonIndicator;
    this.carbonIndicatorTitle = carbonIndicatorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailTechnicalAttributesCarbonIndicatorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut with no parent; the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailTechnicalAttributesCarbonIndicatorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is passed only for layout params; attaching is decided separately
    // below.
    View root = inflater.inflate(R.layout.fragment_product_detail_technical_attributes_carbon_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailTechnicalAttributesCarbonIndicatorBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.carbon_indicator;
      // Lookups run in declaration order, so if both views are absent only carbon_indicator is
      // named, because the first break exits the block.
      AppCompatTextView carbonIndicator = ViewBindings.findChildViewById(rootView, id);
      if (carbonIndicator == null) {
        break missingId;
      }

      id = R.id.carbon_indicator_title;
      AppCompatTextView carbonIndicatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (carbonIndicatorTitle == null) {
        break missingId;
      }

      return new ProductDetailTechnicalAttributesCarbonIndicatorBinding((ConstraintLayout) rootView,
          carbonIndicator, carbonIndicatorTitle);
    }
    // getResourceName gives the package-qualified name of id, so the message shows a readable name
    // instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
