/*
 * Binds the item_work_site layout, a FrameLayout root holding a chevron image and name, address
 * and date text views. Both inflate overloads inflate the layout and pass the root to bind. bind
 * looks up the four ids in order and throws a NullPointerException naming the first missing one.
 * Otherwise it builds the binding with the root cast to FrameLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class ItemWorkSiteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView chevron;

  /**
   * Typed TextView, while address and date are AppCompatTextView; each field's type must match the
   * widget at its id.
   */
  @NonNull
  public final TextView name;

  @NonNull
  public final AppCompatTextView address;

  @NonNull
  public final AppCompatTextView date;

  private ItemWorkSiteBinding(@NonNull FrameLayout rootView, @NonNull ImageView chevron,
      @NonNull TextView name, @NonNull AppCompatTextView address,
      @NonNull AppCompatTextView date) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.name = name;
    this.address = address;
    this.date = date;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkSiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root's layout_ attributes without a container to apply
    // them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets the item take its layout params from that container even when it is
    // not attached here.
    View root = inflater.inflate(R.layout.item_work_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkSiteBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    // A null lookup breaks out with id holding the failed id; only a full set of four views
    // reaches the constructor.
    missingId: {
      id = R.id.workSiteItemChevron;
      ImageView workSiteItemChevron = ViewBindings.findChildViewById(rootView, id);
      if (workSiteItemChevron == null) {
        break missingId;
      }

      id = R.id.workSiteItemName;
      // findChildViewById's result is cast to the declared type on assignment, so a different
      // widget class at this id throws ClassCastException instead of returning null.
      TextView workSiteItemName = ViewBindings.findChildViewById(rootView, id);
      if (workSiteItemName == null) {
        break missingId;
      }

      id = R.id.worksiteAddress;
      AppCompatTextView worksiteAddress = ViewBindings.findChildViewById(rootView, id);
      if (worksiteAddress == null) {
        break missingId;
      }

      id = R.id.worksiteDate;
      AppCompatTextView worksiteDate = ViewBindings.findChildViewById(rootView, id);
      if (worksiteDate == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if item_work_site's root is not a FrameLayout.
      return new ItemWorkSiteBinding((FrameLayout) rootView, workSiteItemChevron, workSiteItemName,
          worksiteAddress, worksiteDate);
    }
    // Names the first missing id in lookup order; for example, with the chevron missing, later ids
    // are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
