/*
 * Binds the order list screen. Its ConstraintLayout root holds a filter card with its label, a
 * loading frame, an empty-state view, an app bar with a toolbar, and the order RecyclerView.
 * Inflating, or binding an existing view, both end in bind. bind requires all seven children to be
 * present and throws naming the first one absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.torleria.R;
import com.torleria.view.invoices.EmptyAccountItemView;

public final class OrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by the id linkFilterTextView, which differs from this field's name.
   */
  @NonNull
  public final TextView linkFilterText;

  @NonNull
  public final CardView linkFilters;

  @NonNull
  public final FrameLayout loadingContent;

  /**
   * A project view type. The lookup result is cast to it on assignment, so the view under
   * orderEmptyView must be an EmptyAccountItemView or binding fails with ClassCastException.
   */
  @NonNull
  public final EmptyAccountItemView orderEmptyView;

  @NonNull
  public final AppBarLayout orderListAppBar;

  @NonNull
  public final RecyclerView orderListRecycler;

  @NonNull
  public final Toolbar orderListToolbar;

  private OrderListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView linkFilterText,
      @NonNull CardView linkFilters, @NonNull FrameLayout loadingContent,
      @NonNull EmptyAccountItemView orderEmptyView, @NonNull AppBarLayout orderListAppBar,
      @NonNull RecyclerView orderListRecycler, @NonNull Toolbar orderListToolbar) {
    this.rootView = rootView;
    this.linkFilterText = linkFilterText;
    this.linkFilters = linkFilters;
    this.loadingContent = loadingContent;
    this.orderEmptyView = orderEmptyView;
    this.orderListAppBar = orderListAppBar;
    this.orderListRecycler = orderListRecycler;
    this.orderListToolbar = orderListToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML are not turned into layout params,
    // since the inflater has no parent to build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_list, parent, false);
    if (attachToParent) {
      // addView uses the params the inflater built from parent, which is why parent was passed to
      // inflate above; parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure names the missing one.
    int id;
    // Seven lookups run in field order, and a break from any of them leaves id at that lookup. For
    // example, a missing orderListAppBar yields a message ending in id/orderListAppBar even if the
    // toolbar is also absent.
    missingId: {
      id = R.id.linkFilterTextView;
      TextView linkFilterText = ViewBindings.findChildViewById(rootView, id);
      if (linkFilterText == null) {
        break missingId;
      }

      id = R.id.linkFilters;
      CardView linkFilters = ViewBindings.findChildViewById(rootView, id);
      if (linkFilters == null) {
        break missingId;
      }

      id = R.id.loadingContent;
      FrameLayout loadingContent = ViewBindings.findChildViewById(rootView, id);
      if (loadingContent == null) {
        break missingId;
      }

      id = R.id.orderEmptyView;
      EmptyAccountItemView orderEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (orderEmptyView == null) {
        break missingId;
      }

      id = R.id.orderListAppBar;
      AppBarLayout orderListAppBar = ViewBindings.findChildViewById(rootView, id);
      if (orderListAppBar == null) {
        break missingId;
      }

      id = R.id.orderListRecycler;
      RecyclerView orderListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (orderListRecycler == null) {
        break missingId;
      }

      id = R.id.orderListToolbar;
      Toolbar orderListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (orderListToolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast comes last.
      return new OrderListBinding((ConstraintLayout) rootView, linkFilterText, linkFilters,
          loadingContent, orderEmptyView, orderListAppBar, orderListRecycler, orderListToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
