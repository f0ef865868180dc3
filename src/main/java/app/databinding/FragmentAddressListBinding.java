/*
 * Holds typed references to the views of the fragment_address_list layout: the address recycler,
 * the filter card and its text, the toolbar and app bar, an empty-state group with image, title
 * and description, and a loading frame. Both inflate overloads end in bind, and callers holding an
 * inflated view can call bind directly. bind resolves the listed children at once, so a layout
 * lacking one fails when it is bound rather than at first use.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.torleria.R;
import com.torleria.view.utils.EmptyRecyclerView;

public final class FragmentAddressListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addressEmptyView;

  @NonNull
  public final CardView addressListFilterField;

  @NonNull
  public final TextView addressListFilterTextView;

  @NonNull
  public final EmptyRecyclerView addressListRecycler;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final Toolbar addressListToolbar;

  /**
   * Filled from the layout ID appBarLayout3, which differs from the field name.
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
  public final FrameLayout loadingContent;

  private FragmentAddressListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addressEmptyView, @NonNull CardView addressListFilterField,
      @NonNull TextView addressListFilterTextView,
      @NonNull EmptyRecyclerView addressListRecycler, @NonNull ConstraintLayout rootContainer,
      @NonNull Toolbar addressListToolbar, @NonNull AppBarLayout appBarLayout,
      @NonNull TextView emptyViewDesc, @NonNull ImageView emptyViewImage,
      @NonNull TextView emptyViewTitle, @NonNull FrameLayout loadingContent) {
    this.rootView = rootView;
    this.addressEmptyView = addressEmptyView;
    this.addressListFilterField = addressListFilterField;
    this.addressListFilterTextView = addressListFilterTextView;
    this.addressListRecycler = addressListRecycler;
    this.rootContainer = rootContainer;
    this.addressListToolbar = addressListToolbar;
    this.appBarLayout = appBarLayout;
    this.emptyViewDesc = emptyViewDesc;
    this.emptyViewImage = emptyViewImage;
    this.emptyViewTitle = emptyViewTitle;
    this.loadingContent = loadingContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent, and addView below does the attaching. parent must be non-null whenever
    // attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A null lookup breaks out of this block with id holding that view's ID. For example, a layout
    // missing addressListToolbar skips the later lookups, and the error names addressListToolbar.
    missingId: {
      id = R.id.addressEmptyView;
      ConstraintLayout addressEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (addressEmptyView == null) {
        break missingId;
      }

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

      id = R.id.addressListRecycler;
      EmptyRecyclerView addressListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (addressListRecycler == null) {
        break missingId;
      }

      // This field is not looked up. The root itself is cast to ConstraintLayout, so this step
      // never breaks out, and rootContainer is the same object that getRoot returns.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.addressListToolbar;
      Toolbar addressListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (addressListToolbar == null) {
        break missingId;
      }

      id = R.id.appBarLayout3;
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

      id = R.id.loadingContent;
      FrameLayout loadingContent = ViewBindings.findChildViewById(rootView, id);
      if (loadingContent == null) {
        break missingId;
      }

      // The root is cast again here, so rootView and rootContainer end up as the same reference.
      return new FragmentAddressListBinding((ConstraintLayout) rootView, addressEmptyView,
          addressListFilterField, addressListFilterTextView, addressListRecycler, rootContainer,
          addressListToolbar, appBarLayout, emptyViewDesc, emptyViewImage, emptyViewTitle,
          loadingContent);
    }
    // getResourceName converts the numeric ID into its package:id/entry name, so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
