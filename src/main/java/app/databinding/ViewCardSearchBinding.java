/*
 * Inflates or wraps the view_card_search layout, a CardView root containing an EditText and an
 * ImageButton, and exposes both as final fields. Both inflate overloads end in bind. bind resolves
 * the two children in order and returns a new binding only when both exist; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.torleria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewCardSearchBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText searchProductModel;

  @NonNull
  public final ImageButton searchWidgetScanProductButton;

  private ViewCardSearchBinding(@NonNull CardView rootView, @NonNull EditText searchProductModel,
      @NonNull ImageButton searchWidgetScanProductButton) {
    this.rootView = rootView;
    this.searchProductModel = searchProductModel;
    this.searchWidgetScanProductButton = searchWidgetScanProductButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching goes through addView, which needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_card_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.searchProductModel;
      // If searchProductModel is absent, the block breaks here and searchWidgetScanProductButton
      // is never looked up, so the message names only searchProductModel.
      EditText searchProductModel = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchProductModel == null) {
        break missingId;
      }

      id = R.id.searchWidgetScanProductButton;
      ImageButton searchWidgetScanProductButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (searchWidgetScanProductButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CardView, even when both children
      // were found.
      return new ViewCardSearchBinding((CardView) rootView, searchProductModel,
          searchWidgetScanProductButton);
    }
    // getResourceName converts the remembered id into package:type/entry form so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
