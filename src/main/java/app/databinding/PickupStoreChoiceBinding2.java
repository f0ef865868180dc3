/*
 * Holds the cart pickup-store choice dialog layout, a FrameLayout root with one RecyclerView. The
 * class name and the inflated layout name differ. inflate hands the tree to bind, which throws
 * with the resource name when storeRecycler is not found.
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

public final class PickupStoreChoiceBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only bound child. It can sit at any depth below the root, because each direct child is
   * searched with findViewById.
   */
  @NonNull
  public final RecyclerView storeRecycler;

  private PickupStoreChoiceBinding2(@NonNull FrameLayout rootView,
      @NonNull RecyclerView storeRecycler) {
    this.rootView = rootView;
    this.storeRecycler = storeRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupStoreChoiceBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickupStoreChoiceBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters. It must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dialog_cart_pickup_store_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupStoreChoiceBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.storeRecycler;
      RecyclerView storeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (storeRecycler == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new PickupStoreChoiceBinding2((FrameLayout) rootView, storeRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
