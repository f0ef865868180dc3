/*
 * Binds seven required child views of the fragment_list_list_filters layout to typed fields on a
 * ConstraintLayout root. The class name and the layout name differ, so edits belong in
 * fragment_list_list_filters. The inflate overloads inflate that layout and defer to bind. bind
 * looks the ids up one by one and throws a NullPointerException naming the first missing id
 * instead of returning a partial binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.torleria.R;

public final class FragmentListFiltersBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the appBarLayout2 id.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView imageView;

  /**
   * Bound from the openSortFragment id; the address filter binding uses the same id name, but each
   * lookup runs only within its own root.
   */
  @NonNull
  public final CardView sortCard;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final CardView worksiteFieldCard;

  /**
   * Bound from the worksiteFilterListEditText id.
   */
  @NonNull
  public final EditText worksiteListEditText;

  /**
   * Bound from the worksiteFilterToolbar id.
   */
  @NonNull
  public final Toolbar toolbar;

  private FragmentListFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView imageView, @NonNull CardView sortCard,
      @NonNull AppCompatTextView title, @NonNull CardView worksiteFieldCard,
      @NonNull EditText worksiteListEditText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.imageView = imageView;
    this.sortCard = sortCard;
    this.title = title;
    this.worksiteFieldCard = worksiteFieldCard;
    this.worksiteListEditText = worksiteListEditText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here; when requested, the view is added below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_list_list_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListFiltersBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    // Any null lookup leaves this block with id set to the failed id, skipping the constructor
    // call.
    missingId: {
      id = R.id.appBarLayout2;
      AppBarLayout appBarLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout2 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.openSortFragment;
      CardView openSortFragment = ViewBindings.findChildViewById(rootView, id);
      if (openSortFragment == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.worksiteFilterField;
      CardView worksiteFilterField = ViewBindings.findChildViewById(rootView, id);
      if (worksiteFilterField == null) {
        break missingId;
      }

      id = R.id.worksiteFilterListEditText;
      EditText worksiteFilterListEditText = ViewBindings.findChildViewById(rootView, id);
      if (worksiteFilterListEditText == null) {
        break missingId;
      }

      id = R.id.worksiteFilterToolbar;
      Toolbar worksiteFilterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (worksiteFilterToolbar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentListFiltersBinding((ConstraintLayout) rootView, appBarLayout2, imageView4,
          openSortFragment, title, worksiteFilterField, worksiteFilterListEditText,
          worksiteFilterToolbar);
    }
    // Only the first missing id in lookup order reaches the message; later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
