/*
 * Binds the view_item_recent_search layout: a ConstraintLayout root with three descendants, each
 * found by id and kept in a public final field. The layout name does not follow the class name, so
 * inflate loads view_item_recent_search while the class is RecentSearchItemBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torleria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecentSearchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a second ConstraintLayout, distinct from the root. It is looked up by id constraint
   * below rootView, so it can never be the root itself.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final AppCompatTextView searchLabel;

  /**
   * Declared as TextView, so any TextView subclass under id textView is accepted, unlike
   * searchLabel, which must be an AppCompatTextView.
   */
  @NonNull
  public final TextView textView;

  private RecentSearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraint, @NonNull AppCompatTextView searchLabel,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.searchLabel = searchLabel;
    this.textView = textView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // what bind needs; attaching then happens through addView.
    View root = inflater.inflate(R.layout.view_item_recent_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentSearchItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing.
    int id;
    missingId: {
      id = R.id.constraint;
      ConstraintLayout constraint = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.search_label;
      AppCompatTextView searchLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (searchLabel == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new RecentSearchItemBinding((ConstraintLayout) rootView, constraint, searchLabel,
          textView);
    }
    // For example, if search_label is missing, id still holds R.id.search_label at the break, so
    // the message names that id and the later textView lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
