/*
 * Binds the view_tint_filter layout: a ConstraintLayout holding a pictogram image, a title and a
 * recycler list. inflate delegates to bind, which resolves the three children and throws for the
 * first one absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class ViewTintFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView destinationList;

  @NonNull
  public final AppCompatImageView picto;

  @NonNull
  public final AppCompatTextView title;

  private ViewTintFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView destinationList, @NonNull AppCompatImageView picto,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.destinationList = destinationList;
    this.picto = picto;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTintFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTintFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tint_filter, parent, false);
    // Attaching requires a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTintFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run picto, title, then list, unlike the field order. For example, a layout
      // missing both destinationTitleFilter and selectDestinationFilter reports
      // destinationTitleFilter.
      id = R.id.destinationPictoFilter;
      AppCompatImageView picto = ViewBindings.findChildViewById(rootView, id);
      if (picto == null) {
        break missingId;
      }

      id = R.id.destinationTitleFilter;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.selectDestinationFilter;
      // The list's field is destinationList but its id is selectDestinationFilter. When editing
      // the layout, search for the id, not the field.
      RecyclerView destinationList = ViewBindings.findChildViewById(rootView, id);
      if (destinationList == null) {
        break missingId;
      }

      // The arguments are put back into constructor order here, and the cast requires a
      // ConstraintLayout root.
      return new ViewTintFilterBinding((ConstraintLayout) rootView, destinationList, picto, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
