/*
 * Binds fragment_landing_category, a ConstraintLayout root holding a RecyclerView and a Toolbar,
 * so callers reach both without doing their own id lookups. Both inflate paths end in bind, which
 * returns a binding only when both children are found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class FragmentLandingCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.landing_category_recyclerview; the field name is the camel-case form of that
   * id.
   */
  @NonNull
  public final RecyclerView landingCategoryRecyclerView;

  @NonNull
  public final Toolbar toolbarContent;

  private FragmentLandingCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView landingCategoryRecyclerView, @NonNull Toolbar toolbarContent) {
    this.rootView = rootView;
    this.landingCategoryRecyclerView = landingCategoryRecyclerView;
    this.toolbarContent = toolbarContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLandingCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLandingCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_landing_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLandingCategoryBinding bind(@NonNull View rootView) {
    int id;
    // The recycler view is searched first, so when both ids are missing the exception names
    // landing_category_recyclerview, not toolbarContent.
    missingId: {
      id = R.id.landing_category_recyclerview;
      RecyclerView landingCategoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (landingCategoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbarContent;
      Toolbar toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if rootView is not a ConstraintLayout, even
      // when both children were found.
      return new FragmentLandingCategoryBinding((ConstraintLayout) rootView,
          landingCategoryRecyclerView, toolbarContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
