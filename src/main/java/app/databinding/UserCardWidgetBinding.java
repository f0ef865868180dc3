/*
 * Binds user_card_widget: a FrameLayout root with one required ImageView, id widgetUserCardImage.
 * inflate creates the views, and bind finds the image, throwing with the id's name when it is
 * missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class UserCardWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The single child kept; it is non-null in every constructed binding.
   */
  @NonNull
  public final ImageView widgetUserCardImage;

  private UserCardWidgetBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView widgetUserCardImage) {
    this.rootView = rootView;
    this.widgetUserCardImage = widgetUserCardImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCardWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCardWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is the layout's own view because attachToRoot is false; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.user_card_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCardWidgetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.widgetUserCardImage;
      ImageView widgetUserCardImage = ViewBindings.findChildViewById(rootView, id);
      if (widgetUserCardImage == null) {
        break missingId;
      }

      // Reached only when the image was found; the root must be a FrameLayout or the cast throws
      // ClassCastException.
      return new UserCardWidgetBinding((FrameLayout) rootView, widgetUserCardImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
