/*
 * Wraps the fragment_tutorial_list layout, whose root is a CoordinatorLayout, and exposes sixteen
 * child views plus that root through final fields. The children form five matching sets, Account,
 * Cart, Home, Product and Store. Each set is a TextView, a FrameLayout and a plain View separator,
 * followed at the end by one Toolbar. inflate builds the tree and passes its root to bind. bind
 * resolves the sixteen ids in a fixed order and either returns the holder or throws, naming the
 * first id it could not find.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.torleria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances are immutable and expose no behaviour beyond getRoot. Every field points at a view
 * found below rootView.
 */
public final class TutorialListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView tutorialListAccount;

  @NonNull
  public final FrameLayout tutorialListAccountLayout;

  /**
   * Declared as plain View, so bind takes it without a cast and accepts a view of any class with
   * that id.
   */
  @NonNull
  public final View tutorialListAccountSeparator;

  @NonNull
  public final TextView tutorialListCart;

  @NonNull
  public final FrameLayout tutorialListCartLayout;

  @NonNull
  public final View tutorialListCartSeparator;

  @NonNull
  public final TextView tutorialListHome;

  @NonNull
  public final FrameLayout tutorialListHomeLayout;

  @NonNull
  public final View tutorialListHomeSeparator;

  @NonNull
  public final TextView tutorialListProduct;

  @NonNull
  public final FrameLayout tutorialListProductLayout;

  @NonNull
  public final View tutorialListProductSeparator;

  @NonNull
  public final TextView tutorialListStore;

  @NonNull
  public final FrameLayout tutorialListStoreLayout;

  @NonNull
  public final View tutorialListStoreSeparator;

  @NonNull
  public final Toolbar tutorialListToolbar;

  /**
   * Argument order mirrors the field order and the lookup order in bind. Because many parameters
   * share a type, swapping two of them still compiles but wires the wrong views.
   */
  private TutorialListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView tutorialListAccount, @NonNull FrameLayout tutorialListAccountLayout,
      @NonNull View tutorialListAccountSeparator, @NonNull TextView tutorialListCart,
      @NonNull FrameLayout tutorialListCartLayout, @NonNull View tutorialListCartSeparator,
      @NonNull TextView tutorialListHome, @NonNull FrameLayout tutorialListHomeLayout,
      @NonNull View tutorialListHomeSeparator, @NonNull TextView tutorialListProduct,
      @NonNull FrameLayout tutorialListProductLayout, @NonNull View tutorialListProductSeparator,
      @NonNull TextView tutorialListStore, @NonNull FrameLayout tutorialListStoreLayout,
      @NonNull View tutorialListStoreSeparator, @NonNull Toolbar tutorialListToolbar) {
    this.rootView = rootView;
    this.tutorialListAccount = tutorialListAccount;
    this.tutorialListAccountLayout = tutorialListAccountLayout;
    this.tutorialListAccountSeparator = tutorialListAccountSeparator;
    this.tutorialListCart = tutorialListCart;
    this.tutorialListCartLayout = tutorialListCartLayout;
    this.tutorialListCartSeparator = tutorialListCartSeparator;
    this.tutorialListHome = tutorialListHome;
    this.tutorialListHomeLayout = tutorialListHomeLayout;
    this.tutorialListHomeSeparator = tutorialListHomeSeparator;
    this.tutorialListProduct = tutorialListProduct;
    this.tutorialListProductLayout = tutorialListProductLayout;
    this.tutorialListProductSeparator = tutorialListProductSeparator;
    this.tutorialListStore = tutorialListStore;
    this.tutorialListStoreLayout = tutorialListStoreLayout;
    this.tutorialListStoreSeparator = tutorialListStoreSeparator;
    this.tutorialListToolbar = tutorialListToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root's layout_ attributes are not turned into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the CoordinatorLayout root. When requested,
    // attaching is done by addView below.
    View root = inflater.inflate(R.layout.fragment_tutorial_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Worked case: the three Account views exist but tutorialListCart does not. The fourth lookup
    // then breaks with id equal to R.id.tutorialListCart, and the three views already found are
    // discarded.
    missingId: {
      id = R.id.tutorialListAccount;
      TextView tutorialListAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tutorialListAccount == null) {
        break missingId;
      }

      id = R.id.tutorialListAccountLayout;
      FrameLayout tutorialListAccountLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (tutorialListAccountLayout == null) {
        break missingId;
      }

      id = R.id.tutorialListAccountSeparator;
      // No cast is needed because the field type is View. A null result still breaks out, just
      // like the typed lookups.
      View tutorialListAccountSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tutorialListAccountSeparator == null) {
        break missingId;
      }

      id = R.id.tutorialListCart;
      TextView tutorialListCart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tutorialListCart == null) {
        break missingId;
      }

      id = R.id.tutorialListCartLayout;
      FrameLayout tutorialListCartLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (tutorialListCartLayout == null) {
        break missingId;
      }

      id = R.id.tutorialListCartSeparator;
      View tutorialListCartSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tutorialListCartSeparator == null) {
        break missingId;
      }

      id = R.id.tutorialListHome;
      TextView tutorialListHome = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tutorialListHome == null) {
        break missingId;
      }

      id = R.id.tutorialListHomeLayout;
      FrameLayout tutorialListHomeLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (tutorialListHomeLayout == null) {
        break missingId;
      }

      id = R.id.tutorialListHomeSeparator;
      View tutorialListHomeSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tutorialListHomeSeparator == null) {
        break missingId;
      }

      id = R.id.tutorialListProduct;
      TextView tutorialListProduct = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tutorialListProduct == null) {
        break missingId;
      }

      id = R.id.tutorialListProductLayout;
      FrameLayout tutorialListProductLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (tutorialListProductLayout == null) {
        break missingId;
      }

      id = R.id.tutorialListProductSeparator;
      View tutorialListProductSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tutorialListProductSeparator == null) {
        break missingId;
      }

      id = R.id.tutorialListStore;
      TextView tutorialListStore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tutorialListStore == null) {
        break missingId;
      }

      id = R.id.tutorialListStoreLayout;
      FrameLayout tutorialListStoreLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (tutorialListStoreLayout == null) {
        break missingId;
      }

      id = R.id.tutorialListStoreSeparator;
      View tutorialListStoreSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tutorialListStoreSeparator == null) {
        break missingId;
      }

      id = R.id.tutorialListToolbar;
      // The toolbar is looked up last, so it is reported only when all fifteen earlier children
      // were found.
      Toolbar tutorialListToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (tutorialListToolbar == null) {
        break missingId;
      }

      // The root cast happens only here, after every lookup has succeeded. A root that is not a
      // CoordinatorLayout throws ClassCastException instead of the missing-view exception.
      return new TutorialListBinding((CoordinatorLayout) rootView, tutorialListAccount,
          tutorialListAccountLayout, tutorialListAccountSeparator, tutorialListCart,
          tutorialListCartLayout, tutorialListCartSeparator, tutorialListHome,
          tutorialListHomeLayout, tutorialListHomeSeparator, tutorialListProduct,
          tutorialListProductLayout, tutorialListProductSeparator, tutorialListStore,
          tutorialListStoreLayout, tutorialListStoreSeparator, tutorialListToolbar);
    }
    // Resolving the name requires the id to exist in rootView's resources. The resulting text is
    // appended to the fixed prefix to form the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
