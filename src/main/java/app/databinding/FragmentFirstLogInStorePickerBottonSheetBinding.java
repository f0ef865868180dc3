/*
 * Wraps the fragment_first_log_in_store_picker_botton_sheet layout: two text views, a button, a
 * card, a nested scroll view, a recycler list and two frame layouts under a ConstraintLayout root.
 * inflate creates the view tree and passes it to bind. bind resolves the eight children in the
 * same order as the fields and stops at the first one missing. Callers then read the public
 * fields; the binding keeps only these references and does no lookups of its own later.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class FragmentFirstLogInStorePickerBottonSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView autocompleteFragment;

  @NonNull
  public final AppCompatButton chooseStore;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * This field is filled from the id nestedScrollView2; the field name drops that suffix, so
   * search for the id when editing the layout.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView storeList;

  @NonNull
  public final FrameLayout storeSearchContainer;

  @NonNull
  public final CardView storeSearchView;

  @NonNull
  public final AppCompatTextView title;

  private FragmentFirstLogInStorePickerBottonSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView autocompleteFragment, @NonNull AppCompatButton chooseStore,
      @NonNull FrameLayout frameLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView storeList, @NonNull FrameLayout storeSearchContainer,
      @NonNull CardView storeSearchView, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.autocompleteFragment = autocompleteFragment;
    this.chooseStore = chooseStore;
    this.frameLayout = frameLayout;
    this.nestedScrollView = nestedScrollView;
    this.storeList = storeList;
    this.storeSearchContainer = storeSearchContainer;
    this.storeSearchView = storeSearchView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstLogInStorePickerBottonSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstLogInStorePickerBottonSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater apply the parent's layout
    // params to the root. Attaching happens only when asked, and then parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_first_log_in_store_picker_botton_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstLogInStorePickerBottonSheetBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups stop at the first null, with id still holding that view's id. For example,
    // a layout missing both storeList and title reports only storeList, because the title lookup
    // is never reached.
    missingId: {
      id = R.id.autocomplete_fragment;
      AppCompatTextView autocompleteFragment = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteFragment == null) {
        break missingId;
      }

      id = R.id.chooseStore;
      AppCompatButton chooseStore = ViewBindings.findChildViewById(rootView, id);
      if (chooseStore == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView2;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.storeList;
      RecyclerView storeList = ViewBindings.findChildViewById(rootView, id);
      if (storeList == null) {
        break missingId;
      }

      id = R.id.storeSearchContainer;
      FrameLayout storeSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (storeSearchContainer == null) {
        break missingId;
      }

      id = R.id.storeSearchView;
      CardView storeSearchView = ViewBindings.findChildViewById(rootView, id);
      if (storeSearchView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Otherwise this cast throws ClassCastException even
      // though every child was found.
      return new FragmentFirstLogInStorePickerBottonSheetBinding((ConstraintLayout) rootView,
          autocompleteFragment, chooseStore, frameLayout, nestedScrollView, storeList,
          storeSearchContainer, storeSearchView, title);
    }
    // Reached only through a break. The name comes from the id left by the failing step, in
    // package:type/entry form. It is thrown rather than returned as null, so no caller receives a
    // partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
