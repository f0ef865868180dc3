/*
 * Gives typed access to the views of the fragment_search layout. The two inflate methods build the
 * hierarchy, attaching it to a parent only on request, and both finish in bind. bind searches the
 * root's descendants for eleven ids in a fixed order, throws a NullPointerException naming the
 * first one absent, and otherwise passes every view to the private constructor. The root is typed
 * as ConstraintLayout, and the two FragmentContainerView fields give access to containers, not to
 * any fragment shown in them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.torleria.R;

/**
 * Fields are final and assigned once; an instance returned by bind has every field non-null.
 */
public final class SearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A FragmentContainerView: it hosts fragments added to it, and this field refers to the
   * container view, not to a fragment.
   */
  @NonNull
  public final FragmentContainerView cardUserAccessFragment;

  @NonNull
  public final ImageButton clearSearch;

  @NonNull
  public final ImageView pdbLogo;

  @NonNull
  public final AppCompatEditText search;

  @NonNull
  public final FrameLayout searchFragmentContainer;

  @NonNull
  public final AppCompatImageView search_icon;

  @NonNull
  public final ProgressBar searchWidgetLoadingView;

  /**
   * A CardView found among the descendants, so it is never the same object as rootView, which
   * getRoot returns.
   */
  @NonNull
  public final CardView searchWidgetRoot;

  @NonNull
  public final ImageButton searchWidgetScanProductButton;

  /**
   * Also a FragmentContainerView, distinct from cardUserAccessFragment because it is looked up
   * under a different id.
   */
  @NonNull
  public final FragmentContainerView storeUserAccessFragment;

  @NonNull
  public final AppBarLayout toolbarContent;

  /**
   * Private, so instances come only from bind after every argument has passed its null check.
   */
  private SearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView cardUserAccessFragment, @NonNull ImageButton clearSearch,
      @NonNull ImageView pdbLogo, @NonNull AppCompatEditText search,
      @NonNull FrameLayout searchFragmentContainer, @NonNull AppCompatImageView search_icon,
      @NonNull ProgressBar searchWidgetLoadingView, @NonNull CardView searchWidgetRoot,
      @NonNull ImageButton searchWidgetScanProductButton,
      @NonNull FragmentContainerView storeUserAccessFragment,
      @NonNull AppBarLayout toolbarContent) {
    this.rootView = rootView;
    this.cardUserAccessFragment = cardUserAccessFragment;
    this.clearSearch = clearSearch;
    this.pdbLogo = pdbLogo;
    this.search = search;
    this.searchFragmentContainer = searchFragmentContainer;
    this.search_icon = search_icon;
    this.searchWidgetLoadingView = searchWidgetLoadingView;
    this.searchWidgetRoot = searchWidgetRoot;
    this.searchWidgetScanProductButton = searchWidgetScanProductButton;
    this.storeUserAccessFragment = storeUserAccessFragment;
    this.toolbarContent = toolbarContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so no layout params come from a parent and the root is left unattached.
   */
  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; attaching, when requested, is
    // done by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached by this point, so a failure in bind leaves it added to parent.
    return bind(root);
  }

  /**
   * Each lookup searches the descendants of rootView; if rootView is not a ViewGroup, the first
   * lookup returns null and cardUserAccessFragment is the id reported. When all eleven views are
   * found, rootView is cast to ConstraintLayout, which throws ClassCastException for any other
   * type.
   */
  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing the earliest one in this
      // sequence is the one named in the exception.
      id = R.id.cardUserAccessFragment;
      FragmentContainerView cardUserAccessFragment = ViewBindings.findChildViewById(rootView, id);
      if (cardUserAccessFragment == null) {
        break missingId;
      }

      id = R.id.clearSearch;
      ImageButton clearSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearSearch == null) {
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

      id = R.id.searchFragmentContainer;
      FrameLayout searchFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchFragmentContainer == null) {
        break missingId;
      }

      id = R.id.search_icon;
      AppCompatImageView search_icon = ViewBindings.findChildViewById(rootView, id);
      if (search_icon == null) {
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

      id = R.id.storeUserAccessFragment;
      FragmentContainerView storeUserAccessFragment = ViewBindings.findChildViewById(rootView, id);
      if (storeUserAccessFragment == null) {
        break missingId;
      }

      id = R.id.toolbarContent;
      AppBarLayout toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      // Reached only after all eleven null checks have passed.
      return new SearchBinding((ConstraintLayout) rootView, cardUserAccessFragment, clearSearch,
          pdbLogo, search, searchFragmentContainer, search_icon, searchWidgetLoadingView,
          searchWidgetRoot, searchWidgetScanProductButton, storeUserAccessFragment,
          toolbarContent);
    }
    // id still holds the value set just before the failing check; getResourceName gives it in
    // package:type/entry form, for example ending in id/clearSearch when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
