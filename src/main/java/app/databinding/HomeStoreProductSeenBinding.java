/*
 * Binds a layout with a LinearLayout root and two required children, a RecyclerView and a
 * TextView, each found by id. Both inflate overloads end in bind, which checks the children in a
 * fixed order. It either returns a binding holding all three views or throws, naming the first id
 * it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

/**
 * Binding for a LinearLayout root holding the product-seen RecyclerView under its title, which opens the whole list.
 */
public final class HomeStoreProductSeenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under the id homeStoreProductSeenRecycler, so search the layout by that id, not by
   * this field's name.
   */
  @NonNull
  public final RecyclerView productSeenRecycler;

  @NonNull
  public final TextView productSeenAllAccess;

  private HomeStoreProductSeenBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView productSeenRecycler, @NonNull TextView productSeenAllAccess) {
    this.rootView = rootView;
    this.productSeenRecycler = productSeenRecycler;
    this.productSeenAllAccess = productSeenAllAccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeStoreProductSeenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeStoreProductSeenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view yet.
    View root = inflater.inflate(R.layout.fragment_home_store_product_seen, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, since addView is then called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeStoreProductSeenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure names the missing one.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. If both children are
    // missing, id still holds the recycler's id, so only that one is named.
    missingId: {
      id = R.id.homeStoreProductSeenRecycler;
      RecyclerView productSeenRecycler = ViewBindings.findChildViewById(rootView, id);
      if (productSeenRecycler == null) {
        break missingId;
      }

      id = R.id.homeStoreProductSeenAllAccess;
      TextView productSeenAllAccess = ViewBindings.findChildViewById(rootView, id);
      if (productSeenAllAccess == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; otherwise this throws
      // ClassCastException instead of the missing-view error.
      return new HomeStoreProductSeenBinding((LinearLayout) rootView, productSeenRecycler, productSeenAllAccess);
    }
    // Reached only when a lookup returned null. The message carries its resource name
    // in "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
