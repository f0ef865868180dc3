/*
 * Collects the views of fragment_home into typed fields: a nested scroll view, an image, an app
 * bar and an included search widget. inflate loads the layout and calls bind, which looks the
 * views up by id in a fixed order and wraps the search widget view in SearchWidgetViewBinding.
 * bind throws an exception naming the first id it cannot find and casts the root to
 * ConstraintLayout.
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

public final class HomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView homeScrollView;

  @NonNull
  public final ImageView pdbLogo;

  /**
   * A nested binding, not a raw view; callers reach the widget's children through it.
   */
  @NonNull
  public final SearchWidgetViewBinding searchWidget;

  @NonNull
  public final AppBarLayout toolbarContent;

  private HomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView homeScrollView, @NonNull ImageView pdbLogo,
      @NonNull SearchWidgetViewBinding searchWidget, @NonNull AppBarLayout toolbarContent) {
    this.rootView = rootView;
    this.homeScrollView = homeScrollView;
    this.pdbLogo = pdbLogo;
    this.searchWidget = searchWidget;
    this.toolbarContent = toolbarContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller adds getRoot() wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.homeScrollContainer;
      NestedScrollView homeScrollView = ViewBindings.findChildViewById(rootView, id);
      if (homeScrollView == null) {
        break missingId;
      }

      id = R.id.pdbLogo;
      ImageView pdbLogo = ViewBindings.findChildViewById(rootView, id);
      if (pdbLogo == null) {
        break missingId;
      }

      id = R.id.search_widget_view;
      View searchWidget = ViewBindings.findChildViewById(rootView, id);
      if (searchWidget == null) {
        break missingId;
      }
      // Runs before toolbarContent is looked up, so any exception thrown by the nested bind
      // surfaces ahead of a missing toolbarContent.
      SearchWidgetViewBinding binding_searchWidget = SearchWidgetViewBinding.bind(searchWidget);

      id = R.id.toolbarContent;
      AppBarLayout toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      return new HomeBinding((ConstraintLayout) rootView, homeScrollView, pdbLogo,
          binding_searchWidget, toolbarContent);
    }
    // id still holds the value set just before the failed lookup, for example R.id.pdbLogo when
    // the image is absent, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
