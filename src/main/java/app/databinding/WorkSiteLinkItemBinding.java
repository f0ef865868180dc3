/*
 * Binds item_work_site_label by inflating it straight into a caller's parent and then treating
 * that parent as the root. The label and unlink container are searched for under the parent. As a
 * result, getRoot returns the container that was passed in, not a view created by this binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class WorkSiteLinkItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final FrameLayout unlinkContainer;

  private WorkSiteLinkItemBinding(@NonNull View rootView, @NonNull TextView label,
      @NonNull FrameLayout unlinkContainer) {
    this.rootView = rootView;
    this.label = label;
    this.unlinkContainer = unlinkContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkSiteLinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message "parent", before any inflation takes place.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, and bind receives parent because
    // that is where the children now live. If parent already held views with these ids, the lookup
    // returns the first match found under it.
    inflater.inflate(R.layout.item_work_site_label, parent);
    return bind(parent);
  }

  @NonNull
  public static WorkSiteLinkItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.workSiteLinkItemLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.workSiteLinkItemUnlink;
      FrameLayout unlinkContainer = ViewBindings.findChildViewById(rootView, id);
      if (unlinkContainer == null) {
        break missingId;
      }

      return new WorkSiteLinkItemBinding(rootView, label, unlinkContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
