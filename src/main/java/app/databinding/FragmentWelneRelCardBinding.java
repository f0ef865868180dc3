/*
 * Binds a CoordinatorLayout root and the single RecyclerView it contains, inflated from the
 * fragment_edito_category_card layout. Callers either inflate through this class or pass an
 * existing view to bind; both routes give a binding whose recycler field is non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class FragmentWelneRelCardBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is the only child reference. The binding sets nothing on it, so any adapter or layout
   * manager comes from the caller.
   */
  @NonNull
  public final RecyclerView welneRelCardRecyclerView;

  private FragmentWelneRelCardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView welneRelCardRecyclerView) {
    this.rootView = rootView;
    this.welneRelCardRecyclerView = welneRelCardRecyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelneRelCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelneRelCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates fragment_edito_category_card, whose name differs from this class's name. The
    // parent, if given, only supplies layout params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.fragment_edito_category_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If welneRelCardRecyclerView is missing, a NullPointerException names it. If the lookup
   * succeeds but rootView is not a CoordinatorLayout, the cast throws ClassCastException.
   */
  @NonNull
  public static FragmentWelneRelCardBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the error path can only ever name R.id.welneRelCardRecyclerView.
    missingId: {
      id = R.id.welneRelCardRecyclerView;
      RecyclerView welneRelCardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (welneRelCardRecyclerView == null) {
        break missingId;
      }

      return new FragmentWelneRelCardBinding((CoordinatorLayout) rootView,
          welneRelCardRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
