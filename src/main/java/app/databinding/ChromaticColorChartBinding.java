/*
 * Gives typed, non-null access to the views of the fragment_chromatic_color_chart layout. Both
 * inflate overloads inflate the layout and pass its root to bind. bind resolves each child by id,
 * wraps the included selectColor layout in its own binding, and constructs the instance only after
 * every lookup succeeds. Otherwise it throws, so an instance never holds a null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class ChromaticColorChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView chromaticColorChartRv;

  @NonNull
  public final Toolbar chromaticColorChartToolbar;

  @NonNull
  public final ProgressBar chromaticColorLoading;

  @NonNull
  public final AppCompatTextView colorNotFound;

  @NonNull
  public final SearchView colorSearchWidgetView;

  /**
   * This is a binding object rather than a view, and the included layout's children are reached
   * through it.
   */
  @NonNull
  public final ItemProductDetailColorInlineBinding selectColor;

  @NonNull
  public final AppCompatButton validateColor;

  /**
   * The constructor is private, so instances come only from bind, and only once every lookup has
   * returned a view.
   */
  private ChromaticColorChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView chromaticColorChartRv, @NonNull Toolbar chromaticColorChartToolbar,
      @NonNull ProgressBar chromaticColorLoading, @NonNull AppCompatTextView colorNotFound,
      @NonNull SearchView colorSearchWidgetView, @NonNull ItemProductDetailColorInlineBinding selectColor,
      @NonNull AppCompatButton validateColor) {
    this.rootView = rootView;
    this.chromaticColorChartRv = chromaticColorChartRv;
    this.chromaticColorChartToolbar = chromaticColorChartToolbar;
    this.chromaticColorLoading = chromaticColorLoading;
    this.colorNotFound = colorNotFound;
    this.colorSearchWidgetView = colorSearchWidgetView;
    this.selectColor = selectColor;
    this.validateColor = validateColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChromaticColorChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChromaticColorChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated layout rather than the parent.
    // The parent only supplies layout params, and attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chromatic_color_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChromaticColorChartBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup break straight to the throw with id still set to
    // the id that failed; for example, a missing toolbar leaves id at
    // R.id.chromatic_color_chart_toolbar.
    missingId: {
      id = R.id.chromatic_color_chart_rv;
      // This assignment casts the generic result, so a view with this id but another class throws
      // ClassCastException rather than the missing-view error.
      RecyclerView chromaticColorChartRv = ViewBindings.findChildViewById(rootView, id);
      if (chromaticColorChartRv == null) {
        break missingId;
      }

      id = R.id.chromatic_color_chart_toolbar;
      Toolbar chromaticColorChartToolbar = ViewBindings.findChildViewById(rootView, id);
      if (chromaticColorChartToolbar == null) {
        break missingId;
      }

      id = R.id.chromaticColorLoading;
      ProgressBar chromaticColorLoading = ViewBindings.findChildViewById(rootView, id);
      if (chromaticColorLoading == null) {
        break missingId;
      }

      id = R.id.colorNotFound;
      AppCompatTextView colorNotFound = ViewBindings.findChildViewById(rootView, id);
      if (colorNotFound == null) {
        break missingId;
      }

      id = R.id.colorSearchWidgetView;
      SearchView colorSearchWidgetView = ViewBindings.findChildViewById(rootView, id);
      if (colorSearchWidgetView == null) {
        break missingId;
      }

      id = R.id.selectColor;
      View selectColor = ViewBindings.findChildViewById(rootView, id);
      if (selectColor == null) {
        break missingId;
      }
      // The include is found as a plain View and wrapped by its own bind, which resolves its inner
      // views, so any exception from that call surfaces before validateColor is looked up.
      ItemProductDetailColorInlineBinding binding_selectColor = ItemProductDetailColorInlineBinding.bind(selectColor);

      id = R.id.validateColor;
      AppCompatButton validateColor = ViewBindings.findChildViewById(rootView, id);
      if (validateColor == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new ChromaticColorChartBinding((ConstraintLayout) rootView, chromaticColorChartRv,
          chromaticColorChartToolbar, chromaticColorLoading, colorNotFound, colorSearchWidgetView,
          binding_selectColor, validateColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
