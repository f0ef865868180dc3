/*
 * Binds the store detail screen to typed fields. inflate builds R.layout.fragment_store_detail,
 * and bind looks up 33 required children by ID under the CoordinatorLayout root. bind stops at the
 * first absent child; otherwise it passes all of them to the private constructor. Nothing is
 * configured here; the object only holds references, and its owner reads the public fields to fill
 * in text, lists, map and pager. Every field is non-null because bind returns only after each
 * lookup succeeded, and holding the binding keeps the whole view tree reachable.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torleria.R;
import com.torleria.view.utils.loopingviewpager.LoopingViewPager;
import com.rd.PageIndicatorView;

public final class StoreDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns. It is the only view obtained by
   * casting the view passed to bind rather than by ID lookup.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as the imported PageIndicatorView, so the layout must declare that class or a subclass
   * under ID indicator, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final PageIndicatorView indicator;

  @NonNull
  public final ConstraintLayout storeDetailActionsLayout;

  @NonNull
  public final TextView storeDetailAddress;

  @NonNull
  public final MaterialButton storeDetailChangeToButton;

  /**
   * The contact section is held as five separate fields: arrow container, arrow image, container,
   * recycler and title. bind requires each of them, so removing any one from the layout breaks the
   * whole binding, not only that section.
   */
  @NonNull
  public final FrameLayout storeDetailContactArrowContainer;

  @NonNull
  public final ImageView storeDetailContactArrowImage;

  @NonNull
  public final LinearLayout storeDetailContactContainer;

  /**
   * A RecyclerView shows nothing until it is given an adapter and a layout manager, and neither is
   * set here.
   */
  @NonNull
  public final RecyclerView storeDetailContactRecycler;

  @NonNull
  public final TextView storeDetailContactTitle;

  @NonNull
  public final LinearLayout storeDetailContentLayout;

  /**
   * A WebView, not a TextView: WebView has no setText, so the description has to be loaded as web
   * content, for example with loadData.
   */
  @NonNull
  public final WebView storeDetailDescription;

  @NonNull
  public final TextView storeDetailDescriptionTitle;

  @NonNull
  public final MaterialButton storeDetailDriveToButton;

  @NonNull
  public final MaterialButton storeDetailGoToListButton;

  @NonNull
  public final TextView storeDetailHoursMessage;

  /**
   * Typed as the app's own LoopingViewPager from its utils package, so the XML must use that class
   * for this ID.
   */
  @NonNull
  public final LoopingViewPager storeDetailImageLooper;

  @NonNull
  public final TextView storeDetailImageTitle;

  /**
   * A SwipeRefreshLayout despite the loading name. Its refreshing flag is left untouched by the
   * binding.
   */
  @NonNull
  public final SwipeRefreshLayout storeDetailLoadingView;

  /**
   * A MapView from the Maps SDK. The binding only stores it, so its onCreate, onResume and the
   * other lifecycle methods a MapView needs are not called here.
   */
  @NonNull
  public final MapView storeDetailMap;

  @NonNull
  public final TextView storeDetailName;

  @NonNull
  public final TextView storeDetailOpeningContent;

  @NonNull
  public final TextView storeDetailOpeningTitle;

  @NonNull
  public final TextView storeDetailPickUpTitle;

  @NonNull
  public final TextView storeDetailPositionDistance;

  @NonNull
  public final ImageView storeDetailSelectIcon;

  /**
   * The services section splits the same way as the contact section: arrow container, arrow image,
   * container, count label and title, each required by bind.
   */
  @NonNull
  public final FrameLayout storeDetailServiceArrowContainer;

  @NonNull
  public final ImageView storeDetailServiceArrowImage;

  @NonNull
  public final LinearLayout storeDetailServiceContainer;

  @NonNull
  public final TextView storeDetailServicesCountLabel;

  @NonNull
  public final TextView storeDetailServicesTitle;

  /**
   * An androidx.appcompat Toolbar, not the platform android.widget.Toolbar. The layout must
   * declare the AppCompat class, or the lookup cast fails.
   */
  @NonNull
  public final Toolbar storeDetailToolbar;

  /**
   * A Material FloatingActionButton, a different class from the three MaterialButton fields above.
   */
  @NonNull
  public final FloatingActionButton storeDetailWelcomeCallButton;

  @NonNull
  public final TextView storeDetailWelcomeNumber;

  /**
   * Takes the root plus all 33 children in field-declaration order. Only bind calls it, so every
   * argument has already been checked to be non-null.
   */
  private StoreDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull PageIndicatorView indicator,
      @NonNull ConstraintLayout storeDetailActionsLayout, @NonNull TextView storeDetailAddress,
      @NonNull MaterialButton storeDetailChangeToButton,
      @NonNull FrameLayout storeDetailContactArrowContainer, @NonNull ImageView storeDetailContactArrowImage,
      @NonNull LinearLayout storeDetailContactContainer, @NonNull RecyclerView storeDetailContactRecycler,
      @NonNull TextView storeDetailContactTitle, @NonNull LinearLayout storeDetailContentLayout,
      @NonNull WebView storeDetailDescription, @NonNull TextView storeDetailDescriptionTitle,
      @NonNull MaterialButton storeDetailDriveToButton, @NonNull MaterialButton storeDetailGoToListButton,
      @NonNull TextView storeDetailHoursMessage, @NonNull LoopingViewPager storeDetailImageLooper,
      @NonNull TextView storeDetailImageTitle, @NonNull SwipeRefreshLayout storeDetailLoadingView,
      @NonNull MapView storeDetailMap, @NonNull TextView storeDetailName,
      @NonNull TextView storeDetailOpeningContent, @NonNull TextView storeDetailOpeningTitle,
      @NonNull TextView storeDetailPickUpTitle, @NonNull TextView storeDetailPositionDistance,
      @NonNull ImageView storeDetailSelectIcon,
      @NonNull FrameLayout storeDetailServiceArrowContainer,
      @NonNull ImageView storeDetailServiceArrowImage,
      @NonNull LinearLayout storeDetailServiceContainer,
      @NonNull TextView storeDetailServicesCountLabel,
      @NonNull TextView storeDetailServicesTitle, @NonNull Toolbar storeDetailToolbar,
      @NonNull FloatingActionButton storeDetailWelcomeCallButton,
      @NonNull TextView storeDetailWelcomeNumber) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.storeDetailActionsLayout = storeDetailActionsLayout;
    this.storeDetailAddress = storeDetailAddress;
    this.storeDetailChangeToButton = storeDetailChangeToButton;
    this.storeDetailContactArrowContainer = storeDetailContactArrowContainer;
    this.storeDetailContactArrowImage = storeDetailContactArrowImage;
    this.storeDetailContactContainer = storeDetailContactContainer;
    this.storeDetailContactRecycler = storeDetailContactRecycler;
    this.storeDetailContactTitle = storeDetailContactTitle;
    this.storeDetailContentLayout = storeDetailContentLayout;
    this.storeDetailDescription = storeDetailDescription;
    this.storeDetailDescriptionTitle = storeDetailDescriptionTitle;
    this.storeDetailDriveToButton = storeDetailDriveToButton;
    this.storeDetailGoToListButton = storeDetailGoToListButton;
    this.storeDetailHoursMessage = storeDetailHoursMessage;
    this.storeDetailImageLooper = storeDetailImageLooper;
    this.storeDetailImageTitle = storeDetailImageTitle;
    this.storeDetailLoadingView = storeDetailLoadingView;
    this.storeDetailMap = storeDetailMap;
    this.storeDetailName = storeDetailName;
    this.storeDetailOpeningContent = storeDetailOpeningContent;
    this.storeDetailOpeningTitle = storeDetailOpeningTitle;
    this.storeDetailPickUpTitle = storeDetailPickUpTitle;
    this.storeDetailPositionDistance = storeDetailPositionDistance;
    this.storeDetailSelectIcon = storeDetailSelectIcon;
    this.storeDetailServiceArrowContainer = storeDetailServiceArrowContainer;
    this.storeDetailServiceArrowImage = storeDetailServiceArrowImage;
    this.storeDetailServiceContainer = storeDetailServiceContainer;
    this.storeDetailServicesCountLabel = storeDetailServicesCountLabel;
    this.storeDetailServicesTitle = storeDetailServicesTitle;
    this.storeDetailToolbar = storeDetailToolbar;
    this.storeDetailWelcomeCallButton = storeDetailWelcomeCallButton;
    this.storeDetailWelcomeNumber = storeDetailWelcomeNumber;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params declared on the root in XML are dropped until the
    // root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only to build layout params. Attaching happens by hand below, and with
    // attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_store_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      // Lookups run in the order written, so when several IDs are missing the message names the
      // first one. For example, with both storeDetailMap and storeDetailToolbar absent, it reports
      // storeDetailMap.
      id = R.id.indicator;
      // The target type is inferred from the assignment, so a view with this ID but of another
      // class throws ClassCastException here rather than reaching the missing-ID message.
      PageIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.storeDetailActionsLayout;
      ConstraintLayout storeDetailActionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailActionsLayout == null) {
        break missingId;
      }

      id = R.id.storeDetailAddress;
      TextView storeDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailAddress == null) {
        break missingId;
      }

      id = R.id.storeDetailChangeToButton;
      MaterialButton storeDetailChangeToButton = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailChangeToButton == null) {
        break missingId;
      }

      id = R.id.storeDetailContactArrowContainer;
      FrameLayout storeDetailContactArrowContainer = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailContactArrowContainer == null) {
        break missingId;
      }

      id = R.id.storeDetailContactArrowImage;
      ImageView storeDetailContactArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailContactArrowImage == null) {
        break missingId;
      }

      id = R.id.storeDetailContactContainer;
      LinearLayout storeDetailContactContainer = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailContactContainer == null) {
        break missingId;
      }

      id = R.id.storeDetailContactRecycler;
      RecyclerView storeDetailContactRecycler = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailContactRecycler == null) {
        break missingId;
      }

      id = R.id.storeDetailContactTitle;
      TextView storeDetailContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailContactTitle == null) {
        break missingId;
      }

      id = R.id.storeDetailContentLayout;
      LinearLayout storeDetailContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailContentLayout == null) {
        break missingId;
      }

      // Only presence and class are checked; bind configures none of the WebView's settings.
      id = R.id.storeDetailDescription;
      WebView storeDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailDescription == null) {
        break missingId;
      }

      id = R.id.storeDetailDescriptionTitle;
      TextView storeDetailDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.storeDetailDriveToButton;
      MaterialButton storeDetailDriveToButton = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailDriveToButton == null) {
        break missingId;
      }

      id = R.id.storeDetailGoToListButton;
      MaterialButton storeDetailGoToListButton = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailGoToListButton == null) {
        break missingId;
      }

      id = R.id.storeDetailHoursMessage;
      TextView storeDetailHoursMessage = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailHoursMessage == null) {
        break missingId;
      }

      id = R.id.storeDetailImageLooper;
      LoopingViewPager storeDetailImageLooper = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailImageLooper == null) {
        break missingId;
      }

      id = R.id.storeDetailImageTitle;
      TextView storeDetailImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailImageTitle == null) {
        break missingId;
      }

      id = R.id.storeDetailLoadingView;
      SwipeRefreshLayout storeDetailLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailLoadingView == null) {
        break missingId;
      }

      // Each lookup searches the views under the root. If two of them share an ID, the first match
      // in child order wins, so IDs in this layout should stay unique.
      id = R.id.storeDetailMap;
      MapView storeDetailMap = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailMap == null) {
        break missingId;
      }

      id = R.id.storeDetailName;
      TextView storeDetailName = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailName == null) {
        break missingId;
      }

      id = R.id.storeDetailOpeningContent;
      TextView storeDetailOpeningContent = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailOpeningContent == null) {
        break missingId;
      }

      id = R.id.storeDetailOpeningTitle;
      TextView storeDetailOpeningTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailOpeningTitle == null) {
        break missingId;
      }

      id = R.id.storeDetailPickUpTitle;
      TextView storeDetailPickUpTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailPickUpTitle == null) {
        break missingId;
      }

      id = R.id.storeDetailPositionDistance;
      TextView storeDetailPositionDistance = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailPositionDistance == null) {
        break missingId;
      }

      id = R.id.storeDetailSelectIcon;
      ImageView storeDetailSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailSelectIcon == null) {
        break missingId;
      }

      id = R.id.storeDetailServiceArrowContainer;
      FrameLayout storeDetailServiceArrowContainer = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailServiceArrowContainer == null) {
        break missingId;
      }

      id = R.id.storeDetailServiceArrowImage;
      ImageView storeDetailServiceArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailServiceArrowImage == null) {
        break missingId;
      }

      id = R.id.storeDetailServiceContainer;
      LinearLayout storeDetailServiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailServiceContainer == null) {
        break missingId;
      }

      id = R.id.storeDetailServicesCountLabel;
      TextView storeDetailServicesCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailServicesCountLabel == null) {
        break missingId;
      }

      id = R.id.storeDetailServicesTitle;
      TextView storeDetailServicesTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailServicesTitle == null) {
        break missingId;
      }

      // A platform Toolbar carrying this ID would be found but fail the cast to the AppCompat
      // type.
      id = R.id.storeDetailToolbar;
      Toolbar storeDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailToolbar == null) {
        break missingId;
      }

      id = R.id.storeDetailWelcomeCallButton;
      FloatingActionButton storeDetailWelcomeCallButton = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailWelcomeCallButton == null) {
        break missingId;
      }

      // Last check; only when it passes does control reach the constructor call, so no binding is
      // ever built with a missing view.
      id = R.id.storeDetailWelcomeNumber;
      TextView storeDetailWelcomeNumber = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailWelcomeNumber == null) {
        break missingId;
      }

      // The arguments are positional, and many share a type: TextView, ImageView, LinearLayout,
      // MaterialButton. Swapping two of the same type still compiles but binds each field to the
      // other's view, so keep them in field-declaration order. The root cast here throws
      // ClassCastException if the layout root isn't a CoordinatorLayout, and that only shows after
      // all 33 lookups have passed.
      return new StoreDetailBinding((CoordinatorLayout) rootView, indicator,
          storeDetailActionsLayout, storeDetailAddress, storeDetailChangeToButton, storeDetailContactArrowContainer, storeDetailContactArrowImage, storeDetailContactContainer, storeDetailContactRecycler, storeDetailContactTitle, storeDetailContentLayout, storeDetailDescription, storeDetailDescriptionTitle, storeDetailDriveToButton, storeDetailGoToListButton, storeDetailHoursMessage, storeDetailImageLooper, storeDetailImageTitle, storeDetailLoadingView, storeDetailMap, storeDetailName, storeDetailOpeningContent, storeDetailOpeningTitle, storeDetailPickUpTitle, storeDetailPositionDistance, storeDetailSelectIcon, storeDetailServiceArrowContainer, storeDetailServiceArrowImage, storeDetailServiceContainer, storeDetailServicesCountLabel, storeDetailServicesTitle, storeDetailToolbar, storeDetailWelcomeCallButton, storeDetailWelcomeNumber);
    }
    // getResourceName turns the int ID into package:type/entry text, so the message ends in
    // something like :id/storeDetailWelcomeNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
