/*
 * Wraps the store-insert layout, whose LinearLayout root must contain a LinearLayout child with id
 * fragmentStoreInsertLayout. inflate builds the tree from R.layout.fragment_store_insert and
 * passes the root to bind. bind checks for that one child before building the binding; if the
 * child is absent, bind throws a NullPointerException naming the id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class FragmentStoreInsertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentStoreInsertLayout;

  private FragmentStoreInsertBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentStoreInsertLayout) {
    this.rootView = rootView;
    this.fragmentStoreInsertLayout = fragmentStoreInsertLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreInsertBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is inflated detached and without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_store_insert, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreInsertBinding bind(@NonNull View rootView) {
    // findChildViewById searches below the root and skips the root itself, so a root carrying this
    // id would not satisfy the lookup.
    LinearLayout fragmentStoreInsertLayout =
        ViewBindings.findChildViewById(rootView, R.id.fragmentStoreInsertLayout);
    if (fragmentStoreInsertLayout == null) {
      String missingId = rootView.getResources().getResourceName(R.id.fragmentStoreInsertLayout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // With one required view there is no labeled block: the check above either throws or lets this
    // cast run, and the cast needs the root to be a LinearLayout.
    return new FragmentStoreInsertBinding((LinearLayout) rootView, fragmentStoreInsertLayout);
  }
}
