/*
 * Wraps the views of the fragment_about layout so callers reach each one through a final field
 * instead of repeated lookups. The inflate overloads turn the layout into a view tree and hand its
 * root to bind. bind finds nineteen required child views one by one and passes them, with the root
 * cast to ScrollView, to the private constructor. A built binding holds no other state and never
 * changes which views it points at. A layout missing any required id makes bind throw, so no
 * binding with a null field can be created.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class AboutFragmentBinding implements ViewBinding {
  /**
   * This is the layout's top view; bind casts the passed root to ScrollView, so a layout whose
   * root is another type fails there with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Looked up under the id aboutToolbar, not an id named toolbar, so renaming that id in the
   * layout means changing bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView otherInfoAbout;

  @NonNull
  public final TextView otherInfoAboutData;

  @NonNull
  public final FrameLayout otherInfoAboutDataLayout;

  @NonNull
  public final TextView otherInfoCG;

  @NonNull
  public final TextView otherInfoChangeEnv;

  @NonNull
  public final FrameLayout otherInfoChangeEnvLayout;

  @NonNull
  public final TextView otherInfoLegalMention;

  @NonNull
  public final FrameLayout otherInfoLegalMentionLayout;

  @NonNull
  public final TextView otherInfoRateApp;

  /**
   * This field, otherInfoCGLayout and otherInfoRateAppLayout are filled from ids spelled
   * otherIntoAboutLayout, otherIntoCGLayout and otherIntoRateAppLayout; the id spelling in bind,
   * not the field name, is what must match the layout.
   */
  @NonNull
  public final FrameLayout otherInfoAboutLayout;

  @NonNull
  public final FrameLayout otherInfoCGLayout;

  @NonNull
  public final FrameLayout otherInfoRateAppLayout;

  /**
   * The six separator fields are typed as plain View, so bind accepts any view class under those
   * ids.
   */
  @NonNull
  public final View separatorOtherInfoAbout;

  @NonNull
  public final View separatorOtherInfoCG;

  @NonNull
  public final View separatorOtherInfoChangeEnv;

  @NonNull
  public final View separatorOtherInfoRateApp;

  @NonNull
  public final View separatorOtherInfoTutorial;

  @NonNull
  public final View separatorOtherLegalMention;

  /**
   * Only bind calls this, after every lookup succeeded, so each argument is non-null; the
   * constructor just stores them.
   */
  private AboutFragmentBinding(@NonNull ScrollView rootView, @NonNull Toolbar toolbar,
      @NonNull TextView otherInfoAbout, @NonNull TextView otherInfoAboutData,
      @NonNull FrameLayout otherInfoAboutDataLayout, @NonNull TextView otherInfoCG,
      @NonNull TextView otherInfoChangeEnv, @NonNull FrameLayout otherInfoChangeEnvLayout,
      @NonNull TextView otherInfoLegalMention,
      @NonNull FrameLayout otherInfoLegalMentionLayout, @NonNull TextView otherInfoRateApp,
      @NonNull FrameLayout otherInfoAboutLayout, @NonNull FrameLayout otherInfoCGLayout,
      @NonNull FrameLayout otherInfoRateAppLayout, @NonNull View separatorOtherInfoAbout,
      @NonNull View separatorOtherInfoCG, @NonNull View separatorOtherInfoChangeEnv,
      @NonNull View separatorOtherInfoRateApp, @NonNull View separatorOtherInfoTutorial,
      @NonNull View separatorOtherLegalMention) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.otherInfoAbout = otherInfoAbout;
    this.otherInfoAboutData = otherInfoAboutData;
    this.otherInfoAboutDataLayout = otherInfoAboutDataLayout;
    this.otherInfoCG = otherInfoCG;
    this.otherInfoChangeEnv = otherInfoChangeEnv;
    this.otherInfoChangeEnvLayout = otherInfoChangeEnvLayout;
    this.otherInfoLegalMention = otherInfoLegalMention;
    this.otherInfoLegalMentionLayout = otherInfoLegalMentionLayout;
    this.otherInfoRateApp = otherInfoRateApp;
    this.otherInfoAboutLayout = otherInfoAboutLayout;
    this.otherInfoCGLayout = otherInfoCGLayout;
    this.otherInfoRateAppLayout = otherInfoRateAppLayout;
    this.separatorOtherInfoAbout = separatorOtherInfoAbout;
    this.separatorOtherInfoCG = separatorOtherInfoCG;
    this.separatorOtherInfoChangeEnv = separatorOtherInfoChangeEnv;
    this.separatorOtherInfoRateApp = separatorOtherInfoRateApp;
    this.separatorOtherInfoTutorial = separatorOtherInfoTutorial;
    this.separatorOtherLegalMention = separatorOtherLegalMention;
  }

  /**
   * Returns the same root object every time; this is the view to attach or display.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached.
   */
  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_about, optionally adds the root to parent, then binds. When attachToParent
   * is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, which is
    // what bind needs; parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required view under rootView in a fixed order and builds the binding, or throws
   * naming the first id that is absent.
   */
  @NonNull
  public static AboutFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    // Each step stores its id before searching, so after a break id holds exactly the id whose
    // lookup returned null. For example, if otherInfoCG is absent, the lookups for aboutToolbar
    // through otherInfoAboutDataLayout succeed, id becomes R.id.otherInfoCG, and that name is
    // reported.
    missingId: {
      id = R.id.aboutToolbar;
      // findChildViewById returns null when no descendant matches; its generic result takes the
      // variable's type, so a view of the wrong class fails with ClassCastException rather than
      // yielding null.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.otherInfoAbout;
      TextView otherInfoAbout = ViewBindings.findChildViewById(rootView, id);
      if (otherInfoAbout == null) {
        break missingId;
      }

      id = R.id.otherInfoAboutData;
      TextView otherInfoAboutData = ViewBindings.findChildViewById(rootView, id);
      if (otherInfoAboutData == null) {
        break missingId;
      }

      id = R.id.otherInfoAboutDataLayout;
      FrameLayout otherInfoAboutDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherInfoAboutDataLayout == null) {
        break missingId;
      }

      id = R.id.otherInfoCG;
      TextView otherInfoCG = ViewBindings.findChildViewById(rootView, id);
      if (otherInfoCG == null) {
        break missingId;
      }

      id = R.id.otherInfoChangeEnv;
      TextView otherInfoChangeEnv = ViewBindings.findChildViewById(rootView, id);
      if (otherInfoChangeEnv == null) {
        break missingId;
      }

      id = R.id.otherInfoChangeEnvLayout;
      FrameLayout otherInfoChangeEnvLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherInfoChangeEnvLayout == null) {
        break missingId;
      }

      id = R.id.otherInfoLegalMention;
      TextView otherInfoLegalMention = ViewBindings.findChildViewById(rootView, id);
      if (otherInfoLegalMention == null) {
        break missingId;
      }

      id = R.id.otherInfoLegalMentionLayout;
      FrameLayout otherInfoLegalMentionLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherInfoLegalMentionLayout == null) {
        break missingId;
      }

      id = R.id.otherInfoRateApp;
      TextView otherInfoRateApp = ViewBindings.findChildViewById(rootView, id);
      if (otherInfoRateApp == null) {
        break missingId;
      }

      id = R.id.otherIntoAboutLayout;
      FrameLayout otherInfoAboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherInfoAboutLayout == null) {
        break missingId;
      }

      id = R.id.otherIntoCGLayout;
      FrameLayout otherInfoCGLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherInfoCGLayout == null) {
        break missingId;
      }

      id = R.id.otherIntoRateAppLayout;
      FrameLayout otherInfoRateAppLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherInfoRateAppLayout == null) {
        break missingId;
      }

      id = R.id.separatorOtherInfoAbout;
      View separatorOtherInfoAbout = ViewBindings.findChildViewById(rootView, id);
      if (separatorOtherInfoAbout == null) {
        break missingId;
      }

      id = R.id.separatorOtherInfoCG;
      View separatorOtherInfoCG = ViewBindings.findChildViewById(rootView, id);
      if (separatorOtherInfoCG == null) {
        break missingId;
      }

      id = R.id.separatorOtherInfoChangeEnv;
      View separatorOtherInfoChangeEnv = ViewBindings.findChildViewById(rootView, id);
      if (separatorOtherInfoChangeEnv == null) {
        break missingId;
      }

      id = R.id.separatorOtherInfoRateApp;
      View separatorOtherInfoRateApp = ViewBindings.findChildViewById(rootView, id);
      if (separatorOtherInfoRateApp == null) {
        break missingId;
      }

      id = R.id.separatorOtherInfoTutorial;
      View separatorOtherInfoTutorial = ViewBindings.findChildViewById(rootView, id);
      if (separatorOtherInfoTutorial == null) {
        break missingId;
      }

      id = R.id.separatorOtherLegalMention;
      View separatorOtherLegalMention = ViewBindings.findChildViewById(rootView, id);
      if (separatorOtherLegalMention == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view; the cast requires the root itself to
      // be a ScrollView.
      return new AboutFragmentBinding((ScrollView) rootView, toolbar, otherInfoAbout,
          otherInfoAboutData, otherInfoAboutDataLayout, otherInfoCG, otherInfoChangeEnv,
          otherInfoChangeEnvLayout, otherInfoLegalMention, otherInfoLegalMentionLayout,
          otherInfoRateApp, otherInfoAboutLayout, otherInfoCGLayout, otherInfoRateAppLayout,
          separatorOtherInfoAbout, separatorOtherInfoCG, separatorOtherInfoChangeEnv,
          separatorOtherInfoRateApp, separatorOtherInfoTutorial, separatorOtherLegalMention);
    }
    // Turns the numeric id into its full resource name, so the failure names the view rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException carrying that name, so callers of bind and
    // inflate have no checked exception to handle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
