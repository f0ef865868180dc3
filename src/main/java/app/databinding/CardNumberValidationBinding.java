/*
 * Holds typed references to the views of the fragment_card_number_validation layout, whose root
 * must be a ConstraintLayout. The inflate methods build the view tree and pass its root to bind.
 * bind looks up each required child by id, wraps the nested card view in its own
 * CardNumberValidationCardBinding, and only then builds the instance through the private
 * constructor. Every field is final and set once, so a binding reflects the tree as it was at bind
 * time. A missing child makes bind throw rather than return a partial object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;
import com.smarteist.autoimageslider.SliderView;

public final class CardNumberValidationBinding implements ViewBinding {
  /**
   * Kept as the concrete ConstraintLayout so getRoot can return that type; bind supplies it by
   * casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView banner100ProTopPresentation;

  @NonNull
  public final LinearLayout bannerTopPresentation;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imagePresentation;

  @NonNull
  public final Button laterButton;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView logoText;

  @NonNull
  public final Button subscribeButton;

  /**
   * Binding of the included card, built by bind from the view with id
   * view_card_number_validation_card rather than kept as a plain view reference.
   */
  @NonNull
  public final CardNumberValidationCardBinding cardNumberValidationCard;

  @NonNull
  public final SliderView viewPager;

  private CardNumberValidationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView banner100ProTopPresentation, @NonNull LinearLayout bannerTopPresentation,
      @NonNull CardView cardView, @NonNull ImageView imagePresentation,
      @NonNull Button laterButton, @NonNull ImageView logo, @NonNull TextView logoText,
      @NonNull Button subscribeButton, @NonNull CardNumberValidationCardBinding cardNumberValidationCard,
      @NonNull SliderView viewPager) {
    this.rootView = rootView;
    this.banner100ProTopPresentation = banner100ProTopPresentation;
    this.bannerTopPresentation = bannerTopPresentation;
    this.cardView = cardView;
    this.imagePresentation = imagePresentation;
    this.laterButton = laterButton;
    this.logo = logo;
    this.logoText = logoText;
    this.subscribeButton = subscribeButton;
    this.cardNumberValidationCard = cardNumberValidationCard;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardNumberValidationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardNumberValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to
    // parent, while the attach decision is left to the next step.
    View root = inflater.inflate(R.layout.fragment_card_number_validation, parent, false);
    // Attaching happens here, after inflation; a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardNumberValidationBinding bind(@NonNull View rootView) {
    // Each step writes id before its lookup, so when a lookup fails and the block is left, id
    // still names the view that was missing.
    int id;
    // Lookups run in a fixed order and stop at the first absent view. Breaking out of the labelled
    // block skips construction and falls through to the error path.
    missingId: {
      id = R.id.banner100ProTopPresentation;
      ImageView banner100ProTopPresentation = ViewBindings.findChildViewById(rootView, id);
      if (banner100ProTopPresentation == null) {
        break missingId;
      }

      id = R.id.bannerTopPresentation;
      LinearLayout bannerTopPresentation = ViewBindings.findChildViewById(rootView, id);
      if (bannerTopPresentation == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imagePresentation;
      ImageView imagePresentation = ViewBindings.findChildViewById(rootView, id);
      if (imagePresentation == null) {
        break missingId;
      }

      id = R.id.laterButton;
      Button laterButton = ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logoText;
      TextView logoText = ViewBindings.findChildViewById(rootView, id);
      if (logoText == null) {
        break missingId;
      }

      id = R.id.subscribeButton;
      Button subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.view_card_number_validation_card;
      View view_card_number_validation_card = ViewBindings.findChildViewById(rootView, id);
      if (view_card_number_validation_card == null) {
        break missingId;
      }
      // Binding the nested view runs its own child lookups, so a gap inside the card can fail here
      // before viewPager is checked.
      CardNumberValidationCardBinding binding_view_card_number_validation_card = CardNumberValidationCardBinding.bind(view_card_number_validation_card);

      id = R.id.viewPager;
      SliderView viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout; any other view type throws
      // ClassCastException here, after all lookups have succeeded.
      return new CardNumberValidationBinding((ConstraintLayout) rootView,
          banner100ProTopPresentation, bannerTopPresentation, cardView, imagePresentation,
          laterButton, logo, logoText, subscribeButton, binding_view_card_number_validation_card,
          viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. For example, a missing logo puts the name of R.id.logo after the prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
