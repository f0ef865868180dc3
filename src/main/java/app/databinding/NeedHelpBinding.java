/*
 * Gives typed access to the help screen's views: its toolbar, section titles, help entries,
 * separators and tutorial containers. inflate builds the layout and passes its root to bind, which
 * looks up every required child by id in a fixed order. bind builds an instance only when all
 * lookups succeed. The first id that cannot be found is turned into its resource name and thrown,
 * so a layout that no longer matches these fields fails as soon as it is bound, not later when a
 * field is read.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torleria.R;

/**
 * A view binding class for the file: fragment_need_help.xml.
 */
public final class NeedHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Toolbar aboutToolbar;

  @NonNull
  public final TextView account;

  @NonNull
  public final FrameLayout appPresentation;

  @NonNull
  public final TextView cart;

  @NonNull
  public final TextView faq;

  @NonNull
  public final FrameLayout helpFaq;

  @NonNull
  public final AppCompatTextView needAssistanceSectionTitle;

  @NonNull
  public final MaterialButton otherInfoContactUs;

  @NonNull
  public final TextView products;

  @NonNull
  public final View separatorHelpAccount;

  @NonNull
  public final View separatorHelpCart;

  @NonNull
  public final View separatorHelpFaq;

  @NonNull
  public final View separatorHelpProduct;

  @NonNull
  public final View separatorHelpStore;

  @NonNull
  public final View separatorOtherInfoRateApp;

  @NonNull
  public final TextView store;

  @NonNull
  public final TextView tutorialHomeLayout;

  @NonNull
  public final FrameLayout tutorialListAccountLayout;

  @NonNull
  public final FrameLayout tutorialListCartLayout;

  @NonNull
  public final AppCompatTextView tutorialListHomeLayout;

  @NonNull
  public final FrameLayout tutorialListProductLayout;

  @NonNull
  public final FrameLayout tutorialListStoreLayout;

  private NeedHelpBinding(@NonNull ConstraintLayout root, @NonNull Toolbar aboutToolbar,
      @NonNull TextView account, @NonNull FrameLayout appPresentation, @NonNull TextView cart,
      @NonNull TextView faq, @NonNull FrameLayout helpFaq,
      @NonNull AppCompatTextView needAssistanceSectionTitle,
      @NonNull MaterialButton otherInfoContactUs, @NonNull TextView products,
      @NonNull View separatorHelpAccount, @NonNull View separatorHelpCart,
      @NonNull View separatorHelpFaq, @NonNull View separatorHelpProduct,
      @NonNull View separatorHelpStore, @NonNull View separatorOtherInfoRateApp,
      @NonNull TextView store, @NonNull TextView tutorialHomeLayout,
      @NonNull FrameLayout tutorialListAccountLayout, @NonNull FrameLayout tutorialListCartLayout,
      @NonNull AppCompatTextView tutorialListHomeLayout,
      @NonNull FrameLayout tutorialListProductLayout,
      @NonNull FrameLayout tutorialListStoreLayout) {
    this.root = root;
    this.aboutToolbar = aboutToolbar;
    this.account = account;
    this.appPresentation = appPresentation;
    this.cart = cart;
    this.faq = faq;
    this.helpFaq = helpFaq;
    this.needAssistanceSectionTitle = needAssistanceSectionTitle;
    this.otherInfoContactUs = otherInfoContactUs;
    this.products = products;
    this.separatorHelpAccount = separatorHelpAccount;
    this.separatorHelpCart = separatorHelpCart;
    this.separatorHelpFaq = separatorHelpFaq;
    this.separatorHelpProduct = separatorHelpProduct;
    this.separatorHelpStore = separatorHelpStore;
    this.separatorOtherInfoRateApp = separatorOtherInfoRateApp;
    this.store = store;
    this.tutorialHomeLayout = tutorialHomeLayout;
    this.tutorialListAccountLayout = tutorialListAccountLayout;
    this.tutorialListCartLayout = tutorialListCartLayout;
    this.tutorialListHomeLayout = tutorialListHomeLayout;
    this.tutorialListProductLayout = tutorialListProductLayout;
    this.tutorialListStoreLayout = tutorialListStoreLayout;
  }

  /**
   * Returns the view that bind received, cast to ConstraintLayout. When built through inflate,
   * this is the freshly inflated layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the inflater has no parent to size the root from, so the root's own layout_
   * attributes are not turned into layout params. The view is also left unattached for the caller
   * to place.
   */
  @NonNull
  public static NeedHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeedHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given only so that layout params are computed from it. The third argument
    // stays false because attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.fragment_need_help, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and a null parent throws here. The view is added
      // before bind, so a missing child is reported after the view is already in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeedHelpBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last assigned value survives a break and
    // names the view that was not found.
    int id;
    // Each failed lookup breaks to the code after this block, while a full run returns from inside
    // it. Execution therefore reaches the throw only on a miss.
    missingId: {
      id = R.id.aboutToolbar;
      // findChildViewById searches the root's children and their descendants, skipping the root
      // itself, and returns null if nothing matches. The result is cast to the declared type, so a
      // view of another class under this id throws ClassCastException rather than breaking.
      Toolbar aboutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aboutToolbar == null) {
        break missingId;
      }

      id = R.id.account;
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.app_presentation;
      FrameLayout appPresentation = ViewBindings.findChildViewById(rootView, id);
      if (appPresentation == null) {
        break missingId;
      }

      id = R.id.cart;
      TextView cart = ViewBindings.findChildViewById(rootView, id);
      if (cart == null) {
        break missingId;
      }

      id = R.id.faq;
      TextView faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
        break missingId;
      }

      id = R.id.help_faq;
      FrameLayout helpFaq = ViewBindings.findChildViewById(rootView, id);
      if (helpFaq == null) {
        break missingId;
      }

      id = R.id.need_assistance_section_title;
      AppCompatTextView needAssistanceSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (needAssistanceSectionTitle == null) {
        break missingId;
      }

      // The lookup order decides which id gets reported. If both otherInfoContactUs and store are
      // absent, the break here leaves id at R.id.otherInfoContactUs, and store is never searched.
      id = R.id.otherInfoContactUs;
      MaterialButton otherInfoContactUs = ViewBindings.findChildViewById(rootView, id);
      if (otherInfoContactUs == null) {
        break missingId;
      }

      id = R.id.products;
      TextView products = ViewBindings.findChildViewById(rootView, id);
      if (products == null) {
        break missingId;
      }

      id = R.id.separator_help_account;
      View separatorHelpAccount = ViewBindings.findChildViewById(rootView, id);
      if (separatorHelpAccount == null) {
        break missingId;
      }

      id = R.id.separator_help_cart;
      View separatorHelpCart = ViewBindings.findChildViewById(rootView, id);
      if (separatorHelpCart == null) {
        break missingId;
      }

      id = R.id.separator_help_faq;
      View separatorHelpFaq = ViewBindings.findChildViewById(rootView, id);
      if (separatorHelpFaq == null) {
        break missingId;
      }

      id = R.id.separator_help_product;
      View separatorHelpProduct = ViewBindings.findChildViewById(rootView, id);
      if (separatorHelpProduct == null) {
        break missingId;
      }

      id = R.id.separator_help_store;
      View separatorHelpStore = ViewBindings.findChildViewById(rootView, id);
      if (separatorHelpStore == null) {
        break missingId;
      }

      // Ids are matched exactly as written, so camelCase names such as this one and snake_case
      // names such as separator_help_store must each match their layout entry.
      id = R.id.separatorOtherInfoRateApp;
      View separatorOtherInfoRateApp = ViewBindings.findChildViewById(rootView, id);
      if (separatorOtherInfoRateApp == null) {
        break missingId;
      }

      id = R.id.store;
      TextView store = ViewBindings.findChildViewById(rootView, id);
      if (store == null) {
        break missingId;
      }

      id = R.id.tutorialHomeLayout;
      TextView tutorialHomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tutorialHomeLayout == null) {
        break missingId;
      }

      id = R.id.tutorialListAccountLayout;
      FrameLayout tutorialListAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (tutorialListAccountLayout == null) {
        break missingId;
      }

      id = R.id.tutorialListCartLayout;
      FrameLayout tutorialListCartLayout = ViewBindings.findChildViewById(rootView, id);
      if (tutorialListCartLayout == null) {
        break missingId;
      }

      id = R.id.tutorialListHomeLayout;
      AppCompatTextView tutorialListHomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tutorialListHomeLayout == null) {
        break missingId;
      }

      id = R.id.tutorialListProductLayout;
      FrameLayout tutorialListProductLayout = ViewBindings.findChildViewById(rootView, id);
      if (tutorialListProductLayout == null) {
        break missingId;
      }

      // This is the last required lookup. Passing it means all twenty-two children were found, and
      // construction below can no longer fail on a missing view.
      id = R.id.tutorialListStoreLayout;
      FrameLayout tutorialListStoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (tutorialListStoreLayout == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found. A layout whose root is another
      // type throws ClassCastException, not the missing-view error.
      return new NeedHelpBinding((ConstraintLayout) rootView, aboutToolbar, account, appPresentation,
          cart, faq, helpFaq, needAssistanceSectionTitle, otherInfoContactUs, products,
          separatorHelpAccount, separatorHelpCart, separatorHelpFaq, separatorHelpProduct,
          separatorHelpStore, separatorOtherInfoRateApp, store, tutorialHomeLayout,
          tutorialListAccountLayout, tutorialListCartLayout, tutorialListHomeLayout,
          tutorialListProductLayout, tutorialListStoreLayout);
    }
    // getResourceName gives a "package:type/entry" string. If faq was the missing view, the
    // message ends with ":id/faq" after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the resource name is raised, not a null field. Callers see the
    // mismatch at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
