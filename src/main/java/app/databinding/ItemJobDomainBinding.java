/*
 * Wraps the item_job_domain layout, whose ConstraintLayout root has no child views bound, so the
 * binding only exposes that root through getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torleria.R;

public final class ItemJobDomainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemJobDomainBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobDomainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobDomainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, then adds the root by hand when asked.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_job_domain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobDomainBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail first, a null root is caught here. The cast below then
    // requires a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemJobDomainBinding((ConstraintLayout) rootView);
  }
}
