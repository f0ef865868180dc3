/*
 * Binds the fragment_select_tintable_filter layout, whose root is a ConstraintLayout, to a
 * Toolbar, a button, a FrameLayout and a RecyclerView. The inflate overloads defer to bind. bind
 * checks four ids in order and fails with a NullPointerException naming the first missing one.
 * Field names differ from the layout ids, so each field's id is noted on it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class FragmentSelectBradaZoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the TintableTitle id; the view there must be a Toolbar for the assignment in bind
   * to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Bound from the displaySortedProducts id.
   */
  @NonNull
  public final AppCompatButton displaySortedButton;

  @NonNull
  public final FrameLayout loadingContent;

  /**
   * Bound from the tintFilter id.
   */
  @NonNull
  public final RecyclerView tintFilterList;

  private FragmentSelectBradaZoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar toolbar, @NonNull AppCompatButton displaySortedButton,
      @NonNull FrameLayout loadingContent, @NonNull RecyclerView tintFilterList) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.displaySortedButton = displaySortedButton;
    this.loadingContent = loadingContent;
    this.tintFilterList = tintFilterList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectBradaZoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectBradaZoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is handled just below.
    View root = inflater.inflate(R.layout.fragment_select_tintable_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectBradaZoBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    // Each failed lookup exits this block early with id set, so construction happens only when all
    // four views exist.
    missingId: {
      id = R.id.TintableTitle;
      Toolbar TintableTitle = ViewBindings.findChildViewById(rootView, id);
      if (TintableTitle == null) {
        break missingId;
      }

      id = R.id.displaySortedProducts;
      AppCompatButton displaySortedProducts = ViewBindings.findChildViewById(rootView, id);
      if (displaySortedProducts == null) {
        break missingId;
      }

      id = R.id.loadingContent;
      FrameLayout loadingContent = ViewBindings.findChildViewById(rootView, id);
      if (loadingContent == null) {
        break missingId;
      }

      id = R.id.tintFilter;
      RecyclerView tintFilter = ViewBindings.findChildViewById(rootView, id);
      if (tintFilter == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentSelectBradaZoBinding((ConstraintLayout) rootView, TintableTitle,
          displaySortedProducts, loadingContent, tintFilter);
    }
    // With both TintableTitle and tintFilter missing, only TintableTitle is named, since lookup
    // stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
