/*
 * Binds the store brand section, which has a title, an "all access" text, a card container and a
 * ViewPager2. inflate creates the layout and passes the root to bind. bind checks that each of the
 * four children exists with the expected type, then wraps them with the ConstraintLayout root. If
 * a child is absent, it throws, naming the first missing id in lookup order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torleria.R;

/**
 * A view binding class for the file: fragment_store_brand.xml.
 */
public final class StoreBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView homeStoreBrandAllAccess;

  @NonNull
  public final CardView homeStoreBrandContainer;

  @NonNull
  public final TextView homeStoreBrandTitle;

  @NonNull
  public final ViewPager2 homeStoreBrandViewPager;

  private StoreBrandBinding(@NonNull ConstraintLayout root,
      @NonNull TextView homeStoreBrandAllAccess, @NonNull CardView homeStoreBrandContainer,
      @NonNull TextView homeStoreBrandTitle, @NonNull ViewPager2 homeStoreBrandViewPager) {
    this.root = root;
    this.homeStoreBrandAllAccess = homeStoreBrandAllAccess;
    this.homeStoreBrandContainer = homeStoreBrandContainer;
    this.homeStoreBrandTitle = homeStoreBrandTitle;
    this.homeStoreBrandViewPager = homeStoreBrandViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static StoreBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can compute layout params. Attaching is left to
    // the flag check, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_store_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreBrandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its id so that a later break can report it. For example, if
      // homeStoreBrandAllAccess is missing, the error names it, and no other child is searched.
      id = R.id.homeStoreBrandAllAccess;
      TextView homeStoreBrandAllAccess = ViewBindings.findChildViewById(rootView, id);
      if (homeStoreBrandAllAccess == null) {
        break missingId;
      }

      id = R.id.homeStoreBrandContainer;
      CardView homeStoreBrandContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeStoreBrandContainer == null) {
        break missingId;
      }

      id = R.id.homeStoreBrandTitle;
      TextView homeStoreBrandTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeStoreBrandTitle == null) {
        break missingId;
      }

      id = R.id.homeStoreBrandViewPager;
      // ViewPager2 is typed exactly, so another view class under this id fails with
      // ClassCastException on assignment, not with the missing-id error.
      ViewPager2 homeStoreBrandViewPager = ViewBindings.findChildViewById(rootView, id);
      if (homeStoreBrandViewPager == null) {
        break missingId;
      }

      // Reached only after all four children are found. A root that is not a ConstraintLayout
      // throws ClassCastException on this cast.
      return new StoreBrandBinding((ConstraintLayout) rootView, homeStoreBrandAllAccess,
          homeStoreBrandContainer, homeStoreBrandTitle, homeStoreBrandViewPager);
    }
    // Converts the id kept from the failed lookup into a "package:id/name" string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
