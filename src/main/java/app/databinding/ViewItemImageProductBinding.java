/*
 * Binds view_item_image_product, a layout whose root is itself an AppCompatImageView, so there is
 * nothing to look up by id. bind casts the root once. Both getRoot and the image field return that
 * same view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.torleria.R;

public final class ViewItemImageProductBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  /**
   * Refers to the same view as rootView.
   */
  @NonNull
  public final AppCompatImageView image;

  private ViewItemImageProductBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemImageProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemImageProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the image gets its layout params from it; attaching is a separate step below.
    View root = inflater.inflate(R.layout.view_item_image_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemImageProductBinding bind(@NonNull View rootView) {
    // Only a null root is rejected, with a NullPointerException carrying the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here, before the binding is built.
    AppCompatImageView image = (AppCompatImageView) rootView;

    return new ViewItemImageProductBinding((AppCompatImageView) rootView, image);
  }
}
