/*
 * Binds the search widget layout, whose root is a CardView containing a search text, an icon, a
 * progress bar and a scan button. bind looks those children up in order and breaks out at the
 * first missing one so the error can name it. The root is exposed twice, through getRoot and the
 * cardView field, which hold the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class SearchWidgetViewBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final AppCompatTextView search;

  @NonNull
  public final AppCompatImageView searchIcon;

  /**
   * Filled from the view with id searchWidgetLoadingView; no id named loadingView is looked up.
   */
  @NonNull
  public final ProgressBar loadingView;

  /**
   * Same object as root; it is not looked up by id but cast from the root view in bind.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageButton scanProductButton;

  private SearchWidgetViewBinding(@NonNull CardView root, @NonNull AppCompatTextView search,
      @NonNull AppCompatImageView searchIcon, @NonNull ProgressBar loadingView,
      @NonNull CardView cardView, @NonNull ImageButton scanProductButton) {
    this.root = root;
    this.search = search;
    this.searchIcon = searchIcon;
    this.loadingView = loadingView;
    this.cardView = cardView;
    this.scanProductButton = scanProductButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static SearchWidgetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchWidgetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_widget_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchWidgetViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.search;
      AppCompatTextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_icon;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.searchWidgetLoadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The cast sits between lookups and does not change id; if rootView is not a CardView,
      // ClassCastException is thrown here before the scan button is looked for.
      CardView cardView = (CardView) rootView;

      id = R.id.searchWidgetScanProductButton;
      ImageButton scanProductButton = ViewBindings.findChildViewById(rootView, id);
      if (scanProductButton == null) {
        break missingId;
      }

      return new SearchWidgetViewBinding((CardView) rootView, search, searchIcon, loadingView,
          cardView, scanProductButton);
    }
    // id names the view not found, e.g. searchWidgetScanProductButton when only the scan button is
    // absent, since the three earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
