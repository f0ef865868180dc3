/*
 * Binds the view_store_brand layout, a FrameLayout root around one RecyclerView, so callers get
 * the recycler without calling findViewById. inflate creates the tree and delegates to bind. bind
 * looks up the recycler and builds the binding, or throws with the resource name when the recycler
 * is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class HomeStoreBrandBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final RecyclerView homeStoreBrandRecycler;

  private HomeStoreBrandBinding(@NonNull FrameLayout root, @NonNull RecyclerView homeStoreBrandRecycler) {
    this.root = root;
    this.homeStoreBrandRecycler = homeStoreBrandRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeStoreBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeStoreBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand, so the returned root is the
    // FrameLayout. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_store_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeStoreBrandBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always means homeStoreBrandRecycler was not among the
    // children of rootView.
    missingId: {
      id = R.id.homeStoreBrandRecycler;
      RecyclerView homeStoreBrandRecycler = ViewBindings.findChildViewById(rootView, id);
      if (homeStoreBrandRecycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a root that is not a FrameLayout.
      return new HomeStoreBrandBinding((FrameLayout) rootView, homeStoreBrandRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
