/*
 * Holds the tutorial content page, a ScrollView root with a title, an image and a description, as
 * typed fields. Each inflate call ends in bind. bind looks up the three children in description,
 * image, title order and throws on the first one it cannot find, so a returned binding never holds
 * a null view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

/**
 * Vue représentative de la page `res/layout/fragment_home_tutorial_content.xml`.
 */
public final class HomeTutorialContentBinding implements ViewBinding {

  @NonNull
  private final ScrollView rootView;

  /**
   * Description de la page.
   */
  @NonNull
  public final TextView pageDescription;

  /**
   * Image de la page.
   */
  @NonNull
  public final ImageView pageImage;

  /**
   * Titre de la page.
   */
  @NonNull
  public final TextView pageTitle;

  private HomeTutorialContentBinding(@NonNull ScrollView rootView,
      @NonNull TextView pageDescription, @NonNull ImageView pageImage,
      @NonNull TextView pageTitle) {
    this.rootView = rootView;
    this.pageDescription = pageDescription;
    this.pageImage = pageImage;
    this.pageTitle = pageTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTutorialContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTutorialContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters. Attaching happens afterwards through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_tutorial_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTutorialContentBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so after a break it holds the ID that was not found. That
    // value feeds the exception message below.
    int id;
    missingId: {
      id = R.id.homeTutorialPageDescription;
      TextView pageDescription = ViewBindings.findChildViewById(rootView, id);
      if (pageDescription == null) {
        break missingId;
      }

      id = R.id.homeTutorialPageImage;
      ImageView pageImage = ViewBindings.findChildViewById(rootView, id);
      if (pageImage == null) {
        break missingId;
      }

      id = R.id.homeTutorialPageTitle;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      // The ScrollView cast throws ClassCastException if the layout's root element becomes another
      // view type.
      return new HomeTutorialContentBinding((ScrollView) rootView, pageDescription, pageImage,
          pageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
