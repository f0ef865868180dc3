/*
 * Wraps the comparator image layout once it has been inflated straight into a caller's container,
 * holding typed references to its image, its remove button and a nested separator binding. inflate
 * adds the layout's views to the parent and then binds the parent itself, so the parent becomes
 * this binding's root. bind can also be called directly on a container that already holds these
 * views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class ComparatorImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout removeButton;

  @NonNull
  public final ComparatorSeparatorBinding separator;

  private ComparatorImageBinding(@NonNull View rootView, @NonNull ImageView image,
      @NonNull FrameLayout removeButton, @NonNull ComparatorSeparatorBinding separator) {
    this.rootView = rootView;
    this.image = image;
    this.removeButton = removeButton;
    this.separator = separator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComparatorImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not checked at run time, so a null parent is rejected here before
    // inflation rather than failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent the two-argument inflate attaches the new views to it, which is why
    // the parent, not a returned view, is bound next.
    inflater.inflate(R.layout.view_comparator_image, parent);
    return bind(parent);
  }

  @NonNull
  public static ComparatorImageBinding bind(@NonNull View rootView) {
    // Checks each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.comparatorImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.comparatorRemoveButton;
      FrameLayout removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.comparatorSeparator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }
      // The separator's own bind checks its children too and may throw for them.
      ComparatorSeparatorBinding binding_separator = ComparatorSeparatorBinding.bind(separator);

      return new ComparatorImageBinding(rootView, image, removeButton, binding_separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
