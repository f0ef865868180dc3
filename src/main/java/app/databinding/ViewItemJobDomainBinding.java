/*
 * Binds the view_item_job_domain layout: a FrameLayout item with a logo image and a text view.
 * bind finds the two children by id, uses the root itself as container, and throws an exception
 * naming the first missing child.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class ViewItemJobDomainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView text;

  private ViewItemJobDomainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView logo, @NonNull TextView text) {
    this.rootView = rootView;
    this.container = container;
    this.logo = logo;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemJobDomainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemJobDomainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_item_job_domain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemJobDomainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.logoStoreActivityDomain;
      // The field names logo and text differ from their ids, logoStoreActivityDomain and
      // textStoreActivityDomain.
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // The root doubles as container: it is cast, not searched, so rootView and container refer
      // to one view. This cast runs before the text lookup. A root that is not a FrameLayout
      // therefore fails with ClassCastException, even when textStoreActivityDomain is also
      // missing.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.textStoreActivityDomain;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ViewItemJobDomainBinding((FrameLayout) rootView, container, logo, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
