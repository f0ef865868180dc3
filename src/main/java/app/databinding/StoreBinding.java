/*
 * Wraps the fragment_store layout, whose root is a CoordinatorLayout, and holds six required
 * children: an app bar, a card, a text view, an image, a button and a frame. bind looks them up in
 * order. It either builds the binding through the private constructor or throws a
 * NullPointerException naming the first absent id. Both inflate overloads end in bind, and bind
 * can also be called on an existing tree, so the same check applies either way.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.torleria.R;

public final class StoreBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootLayout;

  /**
   * Typed as AppCompatTextView and found through the id autocomplete_fragment; the field name is
   * the camel-case form of that snake-case id.
   */
  @NonNull
  public final AppCompatTextView autocompleteFragment;

  @NonNull
  public final ImageView pdbLogo;

  @NonNull
  public final AppCompatButton storeDisplayModeSwitch;

  /**
   * Only referenced here; this class puts nothing into it.
   */
  @NonNull
  public final FrameLayout storeFragmentContainer;

  @NonNull
  public final CardView storeSearchView;

  @NonNull
  public final AppBarLayout toolbarContent;

  private StoreBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull AppCompatTextView autocompleteFragment, @NonNull ImageView pdbLogo,
      @NonNull AppCompatButton storeDisplayModeSwitch,
      @NonNull FrameLayout storeFragmentContainer, @NonNull CardView storeSearchView,
      @NonNull AppBarLayout toolbarContent) {
    this.rootLayout = rootLayout;
    this.autocompleteFragment = autocompleteFragment;
    this.pdbLogo = pdbLogo;
    this.storeDisplayModeSwitch = storeDisplayModeSwitch;
    this.storeFragmentContainer = storeFragmentContainer;
    this.storeSearchView = storeSearchView;
    this.toolbarContent = toolbarContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static StoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent resolves the root's layout params without attaching; attachToParent true needs a
    // non-null parent, and attaching happens before bind, so on a missing child the root stays
    // added.
    View root = inflater.inflate(R.layout.fragment_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only snake-case id in this class; the layout must keep exactly this name for the
      // lookup to succeed.
      id = R.id.autocomplete_fragment;
      AppCompatTextView autocompleteFragment = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteFragment == null) {
        break missingId;
      }

      id = R.id.pdbLogo;
      ImageView pdbLogo = ViewBindings.findChildViewById(rootView, id);
      if (pdbLogo == null) {
        break missingId;
      }

      id = R.id.storeDisplayModeSwitch;
      AppCompatButton storeDisplayModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (storeDisplayModeSwitch == null) {
        break missingId;
      }

      id = R.id.storeFragmentContainer;
      FrameLayout storeFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (storeFragmentContainer == null) {
        break missingId;
      }

      id = R.id.storeSearchView;
      CardView storeSearchView = ViewBindings.findChildViewById(rootView, id);
      if (storeSearchView == null) {
        break missingId;
      }

      id = R.id.toolbarContent;
      AppBarLayout toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      // Reached only when all six children were found; the root must be a CoordinatorLayout or the
      // cast throws ClassCastException, and the arguments must follow the constructor's parameter
      // order.
      return new StoreBinding((CoordinatorLayout) rootView, autocompleteFragment, pdbLogo,
          storeDisplayModeSwitch, storeFragmentContainer, storeSearchView, toolbarContent);
    }
    // Resolves the numeric id of the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
