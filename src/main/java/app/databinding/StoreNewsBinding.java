/*
 * Binds a store news layout whose FrameLayout root holds a SliderView pager. The root is cast and
 * stored both as the root and as containerLayout. Then the one required child is looked up, and
 * bind throws naming its id if it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;
import com.smarteist.autoimageslider.SliderView;

public final class StoreNewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, not a nested frame.
   */
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final SliderView storeNewsPager;

  private StoreNewsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout containerLayout,
      @NonNull SliderView storeNewsPager) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.storeNewsPager = storeNewsPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_store_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreNewsBinding bind(@NonNull View rootView) {
    // Unlike the other binders, this cast runs before the labeled block, so a root that is not a
    // FrameLayout fails with ClassCastException before the pager is even checked.
    FrameLayout containerLayout = (FrameLayout) rootView;

    // id holds the view being looked up, so a failure names the missing one.
    int id;
    missingId: {
      id = R.id.storeNewsPager;
      SliderView storeNewsPager = ViewBindings.findChildViewById(rootView, id);
      if (storeNewsPager == null) {
        break missingId;
      }

      return new StoreNewsBinding((FrameLayout) rootView, containerLayout, storeNewsPager);
    }
    // Only a missing storeNewsPager can reach this line, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
