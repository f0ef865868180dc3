/*
 * Gives typed access to a home tutorial screen: a ConstraintLayout root holding a barrier, a close
 * frame, a logo image, a ViewPager, a button and a PageIndicatorView from the com.rd package.
 * inflate builds the view tree from the layout and delegates to bind, and bind can also be called
 * alone on a view inflated elsewhere. bind checks all six children before constructing the
 * binding, so a caller never receives one with a null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;
import com.rd.PageIndicatorView;

public final class HomeTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Barrier homeTutorialBottomBarrier;

  @NonNull
  public final FrameLayout homeTutorialClose;

  @NonNull
  public final ImageView homeTutorialLogo;

  @NonNull
  public final ViewPager homeTutorialPager;

  @NonNull
  public final Button homeTutorialPagerButton;

  @NonNull
  public final PageIndicatorView homeTutorialPagerIndicator;

  private HomeTutorialBinding(@NonNull ConstraintLayout root,
      @NonNull Barrier homeTutorialBottomBarrier, @NonNull FrameLayout homeTutorialClose,
      @NonNull ImageView homeTutorialLogo, @NonNull ViewPager homeTutorialPager,
      @NonNull Button homeTutorialPagerButton,
      @NonNull PageIndicatorView homeTutorialPagerIndicator) {
    this.root = root;
    this.homeTutorialBottomBarrier = homeTutorialBottomBarrier;
    this.homeTutorialClose = homeTutorialClose;
    this.homeTutorialLogo = homeTutorialLogo;
    this.homeTutorialPager = homeTutorialPager;
    this.homeTutorialPagerButton = homeTutorialPagerButton;
    this.homeTutorialPagerIndicator = homeTutorialPagerIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and takes no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating rather than passed to the inflater, so the
    // inflated root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.fragment_home_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTutorialBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // The lookups run in the order of the fields. The first null leaves the block via break and
    // skips the constructor, so id then holds that child's ID, for example R.id.homeTutorialLogo
    // when the close frame was found but the logo was not.
    missingId: {
      id = R.id.homeTutorialBottomBarrier;
      Barrier homeTutorialBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (homeTutorialBottomBarrier == null) {
        break missingId;
      }

      id = R.id.homeTutorialClose;
      FrameLayout homeTutorialClose = ViewBindings.findChildViewById(rootView, id);
      if (homeTutorialClose == null) {
        break missingId;
      }

      id = R.id.homeTutorialLogo;
      ImageView homeTutorialLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeTutorialLogo == null) {
        break missingId;
      }

      id = R.id.homeTutorialPager;
      ViewPager homeTutorialPager = ViewBindings.findChildViewById(rootView, id);
      if (homeTutorialPager == null) {
        break missingId;
      }

      id = R.id.homeTutorialPagerButton;
      Button homeTutorialPagerButton = ViewBindings.findChildViewById(rootView, id);
      if (homeTutorialPagerButton == null) {
        break missingId;
      }

      id = R.id.homeTutorialPagerIndicator;
      PageIndicatorView homeTutorialPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (homeTutorialPagerIndicator == null) {
        break missingId;
      }

      return new HomeTutorialBinding((ConstraintLayout) rootView, homeTutorialBottomBarrier,
          homeTutorialClose, homeTutorialLogo, homeTutorialPager, homeTutorialPagerButton,
          homeTutorialPagerIndicator);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; the error
    // is raised as a NullPointerException even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
