/*
 * Binds a layout whose only exposed view is its root, a ViewPager, so binding needs no child
 * lookups and can fail only on the root itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.torleria.R;

public final class TutorialBinding implements ViewBinding {
  @NonNull
  private final ViewPager rootView;

  private TutorialBinding(@NonNull ViewPager rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_all_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialBinding bind(@NonNull View rootView) {
    // Apart from this null check, the only failure is the cast below, which throws
    // ClassCastException unless the root is a ViewPager.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TutorialBinding((ViewPager) rootView);
  }
}
