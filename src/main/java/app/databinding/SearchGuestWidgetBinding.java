/*
 * Binds fragment_search_guest_widget to typed references for eight child views under its
 * ConstraintLayout root: a scroll container, a logo, a search text field and icon, a loading
 * spinner, a card, a scan button and an app bar. The inflate overloads build the view tree and
 * pass its root to bind. bind looks up each child in a fixed order, stops at the first missing id
 * and throws a NullPointerException with that id's resource name. Callers reach the views through
 * the public fields and the tree through getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.torleria.R;

public final class SearchGuestWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView pdbLogo;

  @NonNull
  public final AppCompatEditText search;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final ProgressBar searchWidgetLoadingView;

  /**
   * A CardView child, separate from the ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final CardView searchWidgetRoot;

  @NonNull
  public final ImageButton searchWidgetScanProductButton;

  @NonNull
  public final AppBarLayout toolbarContent;

  private SearchGuestWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView nestedScrollView, @NonNull ImageView pdbLogo,
      @NonNull AppCompatEditText search, @NonNull AppCompatImageView searchIcon,
      @NonNull ProgressBar searchWidgetLoadingView, @NonNull CardView searchWidgetRoot,
      @NonNull ImageButton searchWidgetScanProductButton, @NonNull AppBarLayout toolbarContent) {
    this.rootView = rootView;
    this.nestedScrollView = nestedScrollView;
    this.pdbLogo = pdbLogo;
    this.search = search;
    this.searchIcon = searchIcon;
    this.searchWidgetLoadingView = searchWidgetLoadingView;
    this.searchWidgetRoot = searchWidgetRoot;
    this.searchWidgetScanProductButton = searchWidgetScanProductButton;
    this.toolbarContent = toolbarContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchGuestWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchGuestWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes LayoutInflater return the layout's root instead of
    // parent, which bind needs in order to cast and search it. Attaching is then done by hand, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_guest_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchGuestWidgetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    // Checks run in field order from nestedScrollView to toolbarContent. For example, if the
    // layout lacked both search_icon and toolbarContent, the message would name only search_icon,
    // because the block is left at the first failure.
    missingId: {
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pdbLogo;
      ImageView pdbLogo = ViewBindings.findChildViewById(rootView, id);
      if (pdbLogo == null) {
        break missingId;
      }

      id = R.id.search;
      AppCompatEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_icon;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.searchWidgetLoadingView;
      ProgressBar searchWidgetLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (searchWidgetLoadingView == null) {
        break missingId;
      }

      id = R.id.searchWidgetRoot;
      CardView searchWidgetRoot = ViewBindings.findChildViewById(rootView, id);
      if (searchWidgetRoot == null) {
        break missingId;
      }

      id = R.id.searchWidgetScanProductButton;
      ImageButton searchWidgetScanProductButton = ViewBindings.findChildViewById(rootView, id);
      if (searchWidgetScanProductButton == null) {
        break missingId;
      }

      id = R.id.toolbarContent;
      AppBarLayout toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      // Every child was found; the cast still requires the root to be a ConstraintLayout or it
      // throws ClassCastException.
      return new SearchGuestWidgetBinding((ConstraintLayout) rootView, nestedScrollView, pdbLogo,
          search, searchIcon, searchWidgetLoadingView, searchWidgetRoot,
          searchWidgetScanProductButton, toolbarContent);
    }
    // Reached only through a break, so id names a view for which findChildViewById returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
