/*
 * Binds fragment_store_list, whose root is a SwipeRefreshLayout. Its children include a recycler,
 * an empty-state group (image, title, description), a frame and an included user-store view.
 * inflate loads the layout and calls bind, which looks each child up by id in a fixed order, wraps
 * the included view in ViewUserStoreBinding, and throws an exception naming the first absent id.
 * The root is cast to SwipeRefreshLayout and kept both privately and as swipeRefreshLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;
import com.torleria.view.utils.EmptyRecyclerView;

public final class StoreListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView emptyViewDesc;

  @NonNull
  public final ImageView emptyViewImage;

  @NonNull
  public final TextView emptyViewTitle;

  @NonNull
  public final ConstraintLayout storeEmptyView;

  /**
   * The same object as rootView, obtained by casting rather than by lookup, so it cannot be
   * reported missing.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Typed as EmptyRecyclerView; a view of any other class under R.id.storeListRecycler makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final EmptyRecyclerView storeListRecycler;

  @NonNull
  public final FrameLayout storeListUserChoiceLayout;

  /**
   * A nested binding wrapping the view found under R.id.view_user_store; its children are reached
   * through it.
   */
  @NonNull
  public final ViewUserStoreBinding userStoreView;

  private StoreListBinding(@NonNull SwipeRefreshLayout rootView, @NonNull TextView emptyViewDesc,
      @NonNull ImageView emptyViewImage, @NonNull TextView emptyViewTitle,
      @NonNull ConstraintLayout storeEmptyView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull EmptyRecyclerView storeListRecycler,
      @NonNull FrameLayout storeListUserChoiceLayout,
      @NonNull ViewUserStoreBinding userStoreView) {
    this.rootView = rootView;
    this.emptyViewDesc = emptyViewDesc;
    this.emptyViewImage = emptyViewImage;
    this.emptyViewTitle = emptyViewTitle;
    this.storeEmptyView = storeEmptyView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.storeListRecycler = storeListRecycler;
    this.storeListUserChoiceLayout = storeListUserChoiceLayout;
    this.userStoreView = userStoreView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    // The return type is SwipeRefreshLayout, not ConstraintLayout as in the other bindings,
    // matching the cast in bind.
    return rootView;
  }

  @NonNull
  public static StoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here; with attachToParent true and a null parent, addView
    // below throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_store_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.emptyViewDesc;
      TextView emptyViewDesc = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewDesc == null) {
        break missingId;
      }

      id = R.id.emptyViewImage;
      ImageView emptyViewImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewImage == null) {
        break missingId;
      }

      id = R.id.emptyViewTitle;
      TextView emptyViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewTitle == null) {
        break missingId;
      }

      id = R.id.storeEmptyView;
      ConstraintLayout storeEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (storeEmptyView == null) {
        break missingId;
      }

      // The cast is placed mid-sequence, so a root that is not a SwipeRefreshLayout throws
      // ClassCastException before storeListRecycler and the later views are checked.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.storeListRecycler;
      EmptyRecyclerView storeListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (storeListRecycler == null) {
        break missingId;
      }

      id = R.id.storeListUserChoiceLayout;
      FrameLayout storeListUserChoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeListUserChoiceLayout == null) {
        break missingId;
      }

      id = R.id.view_user_store;
      View userStoreView = ViewBindings.findChildViewById(rootView, id);
      if (userStoreView == null) {
        break missingId;
      }
      // The nested bind runs last, after every own child is found, so its exceptions surface only
      // when all other required views exist.
      ViewUserStoreBinding binding_userStoreView = ViewUserStoreBinding.bind(userStoreView);

      return new StoreListBinding((SwipeRefreshLayout) rootView, emptyViewDesc, emptyViewImage,
          emptyViewTitle, storeEmptyView, swipeRefreshLayout, storeListRecycler,
          storeListUserChoiceLayout, binding_userStoreView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
