/*
 * Inflates a call layout and keeps typed references to its root ConstraintLayout, a VideoView,
 * five image buttons, a text view and a footer LinearLayout. The constructor is private, so the
 * static inflate method is the only way to build an instance. Inflate looks up each child by id
 * and either returns a fully populated binding or throws. getRoot and getRootLayout return the
 * same root object, the second typed as ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torleria.R;
import com.quavitro.conversation.sdk.feature.video.AlphaBackgroundOnPressedImageButton;
import com.twilio.video.VideoView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CallViewBinding implements ViewBinding {
  /**
   * Kept private and exposed twice: through getRoot for the ViewBinding interface, and through
   * getRootLayout for callers that need ConstraintLayout methods.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlphaBackgroundOnPressedImageButton firstButton;

  @NonNull
  public final AlphaBackgroundOnPressedImageButton secondButton;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final AlphaBackgroundOnPressedImageButton thirdButton;

  @NonNull
  public final AlphaBackgroundOnPressedImageButton fourthButton;

  @NonNull
  public final AlphaBackgroundOnPressedImageButton fifthButton;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final LinearLayout footerLayout;

  private CallViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlphaBackgroundOnPressedImageButton firstButton,
      @NonNull AlphaBackgroundOnPressedImageButton secondButton, @NonNull VideoView videoView,
      @NonNull AlphaBackgroundOnPressedImageButton thirdButton,
      @NonNull AlphaBackgroundOnPressedImageButton fourthButton,
      @NonNull AlphaBackgroundOnPressedImageButton fifthButton, @NonNull AppCompatTextView textView,
      @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.videoView = videoView;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.textView = textView;
    this.footerLayout = footerLayout;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CallViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with a null parent and attachToRoot false, so the view starts detached and the
    // root's XML layout parameters are not applied. The caller must add getRoot to a hierarchy
    // itself.
    View rootView = inflater.inflate(R.layout.quavitro_call_view, null, false);
    // Set before every lookup, so that when a lookup fails it still holds the id of the missing
    // view after control leaves the labelled block.
    int id;
    // Any lookup that returns null breaks out of this block, skipping the return and falling
    // through to the exception below.
    missingId: {
      id = R.id.N4;
      AlphaBackgroundOnPressedImageButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }
      id = R.id.O4;
      AlphaBackgroundOnPressedImageButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }
      id = R.id.P4;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }
      id = R.id.Q4;
      AlphaBackgroundOnPressedImageButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }
      id = R.id.R4;
      // This view, like bottomText, rightText, topToolbar and titleText, must exist but is not
      // handed to the binding. Removing any of them from the layout still makes inflation fail.
      AppCompatTextView aboveText = ViewBindings.findChildViewById(rootView, id);
      if (aboveText == null) {
        break missingId;
      }
      id = R.id.S4;
      AlphaBackgroundOnPressedImageButton fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }
      id = R.id.T4;
      AppCompatTextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }
      id = R.id.U4;
      AlphaBackgroundOnPressedImageButton fifthButton = ViewBindings.findChildViewById(rootView, id);
      if (fifthButton == null) {
        break missingId;
      }
      id = R.id.V4;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      id = R.id.W4;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }
      id = R.id.X4;
      AppCompatTextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }
      id = R.id.Y4;
      ConstraintLayout topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }
      id = R.id.Z4;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new CallViewBinding((ConstraintLayout) rootView, firstButton, secondButton, videoView,
          thirdButton, fourthButton, fifthButton, textView, footerLayout);
    }
    // Converts the numeric id into its resource name, in package:type/entry form, so the exception
    // message identifies which required view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
