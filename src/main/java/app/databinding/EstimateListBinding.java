/*
 * Binds the estimate list screen: a toolbar inside an app bar, a filter card with its text, an
 * EmptyRecyclerView of estimates, an empty-state group with image, title and description, and a
 * loading container. bind looks up ten views by id in turn and constructs the binding only when
 * every lookup succeeds, so callers can use each public field without null checks. If a view is
 * missing, the resource name of the first absent id goes into a NullPointerException. Both inflate
 * overloads end in bind on the newly inflated root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.torleria.R;
import com.torleria.view.utils.EmptyRecyclerView;

public final class EstimateListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView addressListFilterField;

  @NonNull
  public final TextView addressListFilterTextView;

  /**
   * Filled from the id appBarLayout4, so a layout must carry that exact id for binding to succeed.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView emptyViewDesc;

  @NonNull
  public final ImageView emptyViewImage;

  @NonNull
  public final TextView emptyViewTitle;

  @NonNull
  public final ConstraintLayout estimateEmptyView;

  @NonNull
  public final EmptyRecyclerView estimateListRecycler;

  @NonNull
  public final Toolbar estimateListToolbar;

  @NonNull
  public final FrameLayout loadingContent;

  private EstimateListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView addressListFilterField, @NonNull TextView addressListFilterTextView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView emptyViewDesc,
      @NonNull ImageView emptyViewImage, @NonNull TextView emptyViewTitle,
      @NonNull ConstraintLayout estimateEmptyView,
      @NonNull EmptyRecyclerView estimateListRecycler, @NonNull Toolbar estimateListToolbar,
      @NonNull FrameLayout loadingContent) {
    this.rootView = rootView;
    this.addressListFilterField = addressListFilterField;
    this.addressListFilterTextView = addressListFilterTextView;
    this.appBarLayout = appBarLayout;
    this.emptyViewDesc = emptyViewDesc;
    this.emptyViewImage = emptyViewImage;
    this.emptyViewTitle = emptyViewTitle;
    this.estimateEmptyView = estimateEmptyView;
    this.estimateListRecycler = estimateListRecycler;
    this.estimateListToolbar = estimateListToolbar;
    this.loadingContent = loadingContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EstimateListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each step sets id before searching, so when a lookup returns null the break leaves id
    // pointing at that view. For example, without emptyViewImage, id equals R.id.emptyViewImage
    // and the last four views are not searched.
    missingId: {
      id = R.id.addressListFilterField;
      CardView addressListFilterField = ViewBindings.findChildViewById(rootView, id);
      if (addressListFilterField == null) {
        break missingId;
      }

      id = R.id.addressListFilterTextView;
      TextView addressListFilterTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressListFilterTextView == null) {
        break missingId;
      }

      id = R.id.appBarLayout4;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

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

      id = R.id.estimateEmptyView;
      ConstraintLayout estimateEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (estimateEmptyView == null) {
        break missingId;
      }

      id = R.id.estimateListRecycler;
      EmptyRecyclerView estimateListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (estimateListRecycler == null) {
        break missingId;
      }

      id = R.id.estimateListToolbar;
      Toolbar estimateListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (estimateListToolbar == null) {
        break missingId;
      }

      id = R.id.loadingContent;
      FrameLayout loadingContent = ViewBindings.findChildViewById(rootView, id);
      if (loadingContent == null) {
        break missingId;
      }

      // All ten children are non-null here. The root cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new EstimateListBinding((ConstraintLayout) rootView, addressListFilterField,
          addressListFilterTextView, appBarLayout, emptyViewDesc, emptyViewImage, emptyViewTitle,
          estimateEmptyView, estimateListRecycler, estimateListToolbar, loadingContent);
    }
    // Only reached through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static EstimateListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and its layout attributes have no
    // parent to produce LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EstimateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call never attaches; addView does that afterwards, so the view passed to bind is
    // the layout root, not parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_estimate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
