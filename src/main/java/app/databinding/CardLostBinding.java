/*
 * Inflates the lost-card screen layout and holds its root and five child views as typed fields, so
 * callers skip repeated lookups. Both inflate overloads build the view tree and pass it to bind.
 * bind finds each child by ID and either returns a complete binding or throws, naming the first ID
 * it could not find. The constructor is private, so instances come only from these static
 * factories.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torleria.R;

/**
 * Vue représentative de la page `res/layout/fragment_card_lost.xml`.
 */
public final class CardLostBinding implements ViewBinding {

  /**
   * The same view that bind receives, cast to ConstraintLayout, and reachable from outside only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bouton pour accéder à la boutique.
   */
  @NonNull
  public final MaterialButton accessButton;

  /**
   * Icône de carte perdue.
   */
  @NonNull
  public final ImageView lostCardIcon;

  /**
   * Texte principal.
   */
  @NonNull
  public final TextView lostCardMainText;

  /**
   * Texte secondaire.
   */
  @NonNull
  public final TextView lostCardSubText;

  /**
   * Toolbar de la page.
   */
  @NonNull
  public final Toolbar toolbar;

  private CardLostBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton accessButton, @NonNull ImageView lostCardIcon,
      @NonNull TextView lostCardMainText, @NonNull TextView lostCardSubText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.accessButton = accessButton;
    this.lostCardIcon = lostCardIcon;
    this.lostCardMainText = lostCardMainText;
    this.lostCardSubText = lostCardSubText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardLostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters and the tree is
    // added by hand below. parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_card_lost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLostBinding bind(@NonNull View rootView) {
    // Each lookup writes its ID into id before searching, so after a break id names exactly the
    // missing view. Lookups run in field order and stop at the first failure.
    int id;
    missingId: {
      id = R.id.accessStore;
      MaterialButton accessButton = ViewBindings.findChildViewById(rootView, id);
      if (accessButton == null) {
        break missingId;
      }

      id = R.id.iconLostCard;
      ImageView lostCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (lostCardIcon == null) {
        break missingId;
      }

      id = R.id.mainTextLostCard;
      TextView lostCardMainText = ViewBindings.findChildViewById(rootView, id);
      if (lostCardMainText == null) {
        break missingId;
      }

      id = R.id.subTextLostCard;
      TextView lostCardSubText = ViewBindings.findChildViewById(rootView, id);
      if (lostCardSubText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new CardLostBinding((ConstraintLayout) rootView, accessButton, lostCardIcon,
          lostCardMainText, lostCardSubText, toolbar);
    }
    // getResourceName gives the package:type/entry form, so the message shows a readable name
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
