/*
 * Binds the fragment_home_store_product_transaction layout, whose root LinearLayout is also
 * exposed as container, to its one required RecyclerView. inflate builds the layout detached,
 * optionally adds it to the given parent, then calls bind. bind checks for the recycler and throws
 * a NullPointerException naming its ID when it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class HomeStoreProductTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView transactionRecycler;

  private HomeStoreProductTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RecyclerView transactionRecycler) {
    this.rootView = rootView;
    this.container = container;
    this.transactionRecycler = transactionRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeStoreProductTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeStoreProductTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_store_product_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeStoreProductTransactionBinding bind(@NonNull View rootView) {
    // container and the private root are the same object; the cast throws ClassCastException if
    // the root is not a LinearLayout.
    LinearLayout container = (LinearLayout) rootView;

    View transactionRecycler = ViewBindings.findChildViewById(rootView, R.id.homeStoreProductTransactionRecycler);
    // The ID's resource name is looked up only on this failure path.
    if (transactionRecycler == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.homeStoreProductTransactionRecycler)));
    }
    // The cast throws ClassCastException if the view with that ID is some other type.
    RecyclerView recyclerView = (RecyclerView) transactionRecycler;

    return new HomeStoreProductTransactionBinding((LinearLayout) rootView, container, recyclerView);
  }
}
