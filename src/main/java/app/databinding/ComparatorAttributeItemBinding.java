/*
 * Binds the label, value and separator of view_comparator_attribute_item, whose views are placed
 * directly into a caller-supplied parent. inflate adds the layout's contents to that parent and
 * binds against the parent, so the binding's root is the parent itself. The separator child is
 * wrapped in its own ComparatorSeparatorBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class ComparatorAttributeItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView attributeLabel;

  @NonNull
  public final TextView attributeValue;

  @NonNull
  public final ComparatorSeparatorBinding separator;

  private ComparatorAttributeItemBinding(@NonNull View rootView,
      @NonNull TextView attributeLabel, @NonNull TextView attributeValue,
      @NonNull ComparatorSeparatorBinding separator) {
    this.rootView = rootView;
    this.attributeLabel = attributeLabel;
    this.attributeValue = attributeValue;
    this.separator = separator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComparatorAttributeItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, and this method has no use without a parent
    // because the layout's views go into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent, so the layout's views end up
    // inside parent and bind below searches parent for them.
    inflater.inflate(R.layout.view_comparator_attribute_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ComparatorAttributeItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.comparatorAttributeLabel;
      TextView attributeLabel = ViewBindings.findChildViewById(rootView, id);
      if (attributeLabel == null) {
        break missingId;
      }

      id = R.id.comparatorAttributeValue;
      TextView attributeValue = ViewBindings.findChildViewById(rootView, id);
      if (attributeValue == null) {
        break missingId;
      }

      id = R.id.comparatorSeparator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }
      // Delegates to the nested binding; any exception it throws propagates out of this bind
      // unchanged.
      ComparatorSeparatorBinding binding_separator = ComparatorSeparatorBinding.bind(separator);

      return new ComparatorAttributeItemBinding(rootView, attributeLabel, attributeValue,
          binding_separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
