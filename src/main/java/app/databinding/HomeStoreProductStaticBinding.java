/*
 * Binds a LinearLayout-rooted layout that holds a horizontal scroll view, a RecyclerView and a
 * TextView, and exposes them as fields. inflate builds the view and hands it to bind, which finds
 * the three children by id and fails with a NullPointerException naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class HomeStoreProductStaticBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView contentScroll;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textView;

  /**
   * Refers to the same LinearLayout object as rootView, because bind casts the root once for each
   * field.
   */
  @NonNull
  public final LinearLayout container;

  private HomeStoreProductStaticBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView contentScroll, @NonNull RecyclerView recycler,
      @NonNull TextView textView, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.contentScroll = contentScroll;
    this.recycler = recycler;
    this.textView = textView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeStoreProductStaticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeStoreProductStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root stays the returned view; a non-null parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_home_store_product_static, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeStoreProductStaticBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // Looked up under comparatorContentScroll, the same id the comparator screen uses for its
      // content scroll, so this layout must declare a view with that id.
      id = R.id.comparatorContentScroll;
      HorizontalScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.homeStoreProductStaticRecycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.homeStoreProductStaticTextView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // container is the root itself, not a child, so it needs no lookup and cannot be missing.
      // The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      return new HomeStoreProductStaticBinding((LinearLayout) rootView, contentScroll, recycler,
          textView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
