/*
 * Holds references to the views of the item_account_menu layout: an arrow image, a category title,
 * an icon inside a card view, and a title. inflate creates the tree and passes it to bind. bind
 * checks all five children before building the instance and throws an exception naming the first
 * absent one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class ItemAccountMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final AppCompatTextView catTitle;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final CardView iconCardview;

  @NonNull
  public final AppCompatTextView title;

  private ItemAccountMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrow, @NonNull AppCompatTextView catTitle,
      @NonNull AppCompatImageView icon, @NonNull CardView iconCardview,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.catTitle = catTitle;
    this.icon = icon;
    this.iconCardview = iconCardview;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attachToParent false, the root takes its layout params from
    // parent but stays detached. That suits containers that add their children themselves.
    View root = inflater.inflate(R.layout.item_account_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The five lookups run in field order, and the first null breaks out with id still set to
      // that view. For example, a root that has arrow and catTitle but lacks icon reports icon.
      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.catTitle;
      AppCompatTextView catTitle = ViewBindings.findChildViewById(rootView, id);
      if (catTitle == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The field is iconCardview while the id is icon_cardview; this line is the only place that
      // maps one to the other.
      id = R.id.icon_cardview;
      CardView iconCardview = ViewBindings.findChildViewById(rootView, id);
      if (iconCardview == null) {
        break missingId;
      }

      // The title lookup searches only below this row's root, so other layouts that use the same
      // id name do not interfere.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemAccountMenuBinding((ConstraintLayout) rootView, arrow, catTitle, icon,
          iconCardview, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
