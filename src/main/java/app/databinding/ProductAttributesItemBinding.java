/*
 * Binds view_item_product_attributes, a LinearLayout holding two TextViews with ids attributeLabel
 * and attributeValue. bind looks up both, throwing with the missing id's name if either is absent,
 * then builds the binding. attributesLayout is not searched for: it is the root itself, so
 * getRoot() and attributesLayout return the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class ProductAttributesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attributeLabel;

  @NonNull
  public final TextView attributeValue;

  /**
   * Same instance as rootView; a change made through either reference affects the one root layout.
   */
  @NonNull
  public final LinearLayout attributesLayout;

  private ProductAttributesItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attributeLabel, @NonNull TextView attributeValue,
      @NonNull LinearLayout attributesLayout) {
    this.rootView = rootView;
    this.attributeLabel = attributeLabel;
    this.attributeValue = attributeValue;
    this.attributesLayout = attributesLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductAttributesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductAttributesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so root is the LinearLayout itself; with attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.view_item_product_attributes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductAttributesItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.attributeLabel;
      TextView attributeLabel = ViewBindings.findChildViewById(rootView, id);
      if (attributeLabel == null) {
        break missingId;
      }

      id = R.id.attributeValue;
      TextView attributeValue = ViewBindings.findChildViewById(rootView, id);
      if (attributeValue == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so this step cannot break out of the block; a root
      // that is not a LinearLayout fails here with ClassCastException.
      LinearLayout attributesLayout = (LinearLayout) rootView;

      return new ProductAttributesItemBinding((LinearLayout) rootView, attributeLabel,
          attributeValue, attributesLayout);
    }
    // Only attributeLabel or attributeValue can be named here, since the root needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
