/*
 * Binds the home screen layout to typed view references. Either inflate overload builds the tree
 * from R.layout.activity_home and hands it to bind. bind looks up each required child by id and
 * stops at the first one absent. A successful result holds the root ConstraintLayout plus ten
 * public final views, so callers reach widgets without their own findViewById calls.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torleria.R;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; homeLayout refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView comparatorLabel;

  @NonNull
  public final FrameLayout comparatorLayout;

  /**
   * Not found by id: bind assigns the root itself here, so this is the same instance as rootView.
   */
  @NonNull
  public final ConstraintLayout homeLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout fragmentContainerFull;

  /**
   * Bound from R.id.instaplyMaterialFAB, and fabBadge from R.id.instaplyMaterialFABBadge, so these
   * field names differ from their layout ids.
   */
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final AppCompatTextView fabBadge;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FloatingActionButton searchFab;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView comparatorLabel, @NonNull FrameLayout comparatorLayout,
      @NonNull ConstraintLayout homeLayout, @NonNull FrameLayout fragmentContainer,
      @NonNull FrameLayout fragmentContainerFull, @NonNull FloatingActionButton fab,
      @NonNull AppCompatTextView fabBadge, @NonNull BottomNavigationView bottomNavigation,
      @NonNull FloatingActionButton searchFab) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.comparatorLabel = comparatorLabel;
    this.comparatorLayout = comparatorLayout;
    this.homeLayout = homeLayout;
    this.fragmentContainer = fragmentContainer;
    this.fragmentContainerFull = fragmentContainerFull;
    this.fab = fab;
    this.fabBadge = fabBadge;
    this.bottomNavigation = bottomNavigation;
    this.searchFab = searchFab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it, while false leaves the
    // attaching to the explicit step below.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still holding the id it searched for, so the code after
    // the block can name it. Lookups run in this order, so if several views are absent only the
    // first is reported.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches below rootView and yields null when no view there has the id.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.comparatorLabel;
      TextView comparatorLabel = ViewBindings.findChildViewById(rootView, id);
      if (comparatorLabel == null) {
        break missingId;
      }

      id = R.id.comparatorLayout;
      FrameLayout comparatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (comparatorLayout == null) {
        break missingId;
      }

      // Cast instead of looked up, so a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout homeLayout = (ConstraintLayout) rootView;

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.fragmentContainerFull;
      FrameLayout fragmentContainerFull = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerFull == null) {
        break missingId;
      }

      id = R.id.instaplyMaterialFAB;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.instaplyMaterialFABBadge;
      AppCompatTextView fabBadge = ViewBindings.findChildViewById(rootView, id);
      if (fabBadge == null) {
        break missingId;
      }

      id = R.id.navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.searchFAB;
      FloatingActionButton searchFab = ViewBindings.findChildViewById(rootView, id);
      if (searchFab == null) {
        break missingId;
      }

      return new ActivityHomeBinding((ConstraintLayout) rootView, barrier, comparatorLabel,
          comparatorLayout, homeLayout, fragmentContainer, fragmentContainerFull, fab, fabBadge,
          bottomNavigation, searchFab);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
