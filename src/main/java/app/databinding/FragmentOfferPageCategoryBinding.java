/*
 * Binds the fragment_offer_page_category layout: a ConstraintLayout root with a WebView, a
 * RecyclerView and an AppCompat Toolbar, each found by id. inflate builds the tree and passes it
 * to bind. bind either returns a binding holding all three views or throws, naming the first id
 * that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torleria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentOfferPageCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView bodyImage;

  @NonNull
  public final RecyclerView offerCategories;

  @NonNull
  public final Toolbar toolbar;

  private FragmentOfferPageCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView bodyImage, @NonNull RecyclerView offerCategories, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bodyImage = bodyImage;
    this.offerCategories = offerCategories;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfferPageCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfferPageCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching happens through addView, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_offer_page_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfferPageCategoryBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing.
    int id;
    missingId: {
      // Field names differ from the layout ids here: bodyImage holds the view with id body_image,
      // and offerCategories holds the one with id offer_categories_rv. Searching the layout for
      // the field name will not find them.
      id = R.id.body_image;
      WebView bodyImage = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (bodyImage == null) {
        break missingId;
      }

      id = R.id.offer_categories_rv;
      RecyclerView offerCategories = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (offerCategories == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is androidx.appcompat.widget.Toolbar; a framework Toolbar under this id fails the
      // cast with ClassCastException.
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentOfferPageCategoryBinding((ConstraintLayout) rootView, bodyImage,
          offerCategories, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
