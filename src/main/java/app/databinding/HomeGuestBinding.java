/*
 * Gives typed, non-null access to the views of the fragment_home_guest layout. The inflate
 * overloads inflate that layout and pass its root to bind. bind finds each child by id in a fixed
 * order, wraps the included search_widget_view in a SearchWidgetViewBinding, and builds the
 * instance only when all lookups succeed. Callers therefore never receive a partly bound object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.torleria.R;

public final class HomeGuestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView homeScrollContainer;

  @NonNull
  public final ImageView pdbLogo;

  /**
   * This is a nested binding, not a view, and the included search widget's children are read
   * through it.
   */
  @NonNull
  public final SearchWidgetViewBinding searchWidgetView;

  @NonNull
  public final AppBarLayout toolbarContent;

  private HomeGuestBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView homeScrollContainer, @NonNull ImageView pdbLogo,
      @NonNull SearchWidgetViewBinding searchWidgetView, @NonNull AppBarLayout toolbarContent) {
    this.rootView = rootView;
    this.homeScrollContainer = homeScrollContainer;
    this.pdbLogo = pdbLogo;
    this.searchWidgetView = searchWidgetView;
    this.toolbarContent = toolbarContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGuestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so the root's layout_
    // attributes apply only once some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated layout, not the parent. When attaching
    // is asked for, addView does it, and addView needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGuestBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.homeScrollContainer;
      NestedScrollView homeScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeScrollContainer == null) {
        break missingId;
      }

      id = R.id.pdbLogo;
      ImageView pdbLogo = ViewBindings.findChildViewById(rootView, id);
      if (pdbLogo == null) {
        break missingId;
      }

      id = R.id.search_widget_view;
      View searchWidgetView = ViewBindings.findChildViewById(rootView, id);
      if (searchWidgetView == null) {
        break missingId;
      }
      // Any exception from the nested bind surfaces before toolbarContent is checked, since that
      // lookup comes after it.
      SearchWidgetViewBinding binding_searchWidgetView = SearchWidgetViewBinding.bind(searchWidgetView);

      id = R.id.toolbarContent;
      AppBarLayout toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      return new HomeGuestBinding((ConstraintLayout) rootView, homeScrollContainer, pdbLogo,
          binding_searchWidgetView, toolbarContent);
    }
    // The message carries the full resource name; for example, it ends in id/pdbLogo when pdbLogo
    // is the first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
