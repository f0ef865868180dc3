/*
 * Binds the fragment_map_store layout: a FrameLayout root holding a container frame, a map view
 * and a swipe-to-refresh layout. inflate produces the tree, and bind fills the three fields or
 * throws for the first missing child.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.torleria.R;

public final class FragmentMapStoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  private FragmentMapStoreBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull MapView mapView, @NonNull SwipeRefreshLayout refreshView) {
    this.rootView = rootView;
    this.container = container;
    this.mapView = mapView;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_map_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapStoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run container, refresh view, then map, which differs from the field and
      // constructor order. When several views are missing, the error names the first in this
      // order. For example, missing both mapRefreshView and mapview reports mapRefreshView.
      id = R.id.mapItemFragmentContainer;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.mapRefreshView;
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.mapview;
      // The binding only stores the MapView. Nothing here forwards lifecycle events to it, which
      // the maps library's MapView expects from whatever hosts it.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout with another root type fails here with
      // ClassCastException.
      return new FragmentMapStoreBinding((FrameLayout) rootView, container, mapView, refreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
