/*
 * Binds the fragment_product_detail_attributes layout: a ConstraintLayout root with a barrier, an
 * attribute card, two RecyclerViews, a button and two text views. inflate always inflates
 * detached, adds the root to parent only when asked, then calls bind. bind looks the children up
 * one by one in a fixed order and stops at the first missing one. The root is exposed twice,
 * through getRoot and through the public contentLayout field, and both refer to the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torleria.R;

public final class ProductDetailAttributesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier attributeBarrier;

  @NonNull
  public final CardView attributeContainer;

  @NonNull
  public final RecyclerView attributeList;

  @NonNull
  public final MaterialButton changeAttributeButton;

  /**
   * Not a looked-up child: bind fills it with the root view itself, so it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView youtubeList;

  private ProductDetailAttributesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier attributeBarrier, @NonNull CardView attributeContainer,
      @NonNull RecyclerView attributeList, @NonNull MaterialButton changeAttributeButton,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView descriptionText,
      @NonNull TextView titleText, @NonNull RecyclerView youtubeList) {
    this.rootView = rootView;
    this.attributeBarrier = attributeBarrier;
    this.attributeContainer = attributeContainer;
    this.attributeList = attributeList;
    this.changeAttributeButton = changeAttributeButton;
    this.contentLayout = contentLayout;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
    this.youtubeList = youtubeList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailAttributesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailAttributesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_detail_attributes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailAttributesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookups run in this order, and if several views are missing only the first one met is
      // reported. For example, with attributeList and youtubeList both absent, the message names
      // attributeList.
      id = R.id.attributeBarrier;
      Barrier attributeBarrier = ViewBindings.findChildViewById(rootView, id);
      if (attributeBarrier == null) {
        break missingId;
      }

      id = R.id.attributeContainer;
      CardView attributeContainer = ViewBindings.findChildViewById(rootView, id);
      if (attributeContainer == null) {
        break missingId;
      }

      id = R.id.attributeList;
      RecyclerView attributeList = ViewBindings.findChildViewById(rootView, id);
      if (attributeList == null) {
        break missingId;
      }

      // Field changeAttributeButton takes id changeAttributeDisplay; the id, not the field name,
      // appears in any error message.
      id = R.id.changeAttributeDisplay;
      MaterialButton changeAttributeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeAttributeButton == null) {
        break missingId;
      }

      // No lookup here: the root itself is used, so for a root that is not a ConstraintLayout this
      // cast throws ClassCastException before the remaining three lookups run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // descriptionText and titleText come from the technicalInformation ids. Both are required
      // TextViews, and a view of another type under these ids fails the typed assignment with
      // ClassCastException.
      id = R.id.technicalInformationDesc;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.technicalInformationTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.youtubeList;
      RecyclerView youtubeList = ViewBindings.findChildViewById(rootView, id);
      if (youtubeList == null) {
        break missingId;
      }

      // The same root is passed twice, as rootView and as contentLayout. This second cast cannot
      // fail, because the earlier one already succeeded on the same object.
      return new ProductDetailAttributesBinding((ConstraintLayout) rootView, attributeBarrier,
          attributeContainer, attributeList, changeAttributeButton, contentLayout, descriptionText,
          titleText, youtubeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
