/*
 * Inflates the call-controls layout without a parent and checks for every view the binding needs,
 * then exposes each one as a final field. The static inflate method is the only way to build an
 * instance: it looks up each id under the new root in a fixed order and throws on the first one
 * that is missing, so a binding is never returned half-filled. A spacer and one further view are
 * checked but not kept. The root layout is stored twice, once as the root and once as
 * controlsLayout, so both fields always refer to the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;
import com.quavitro.conversation.sdk.feature.video.AlphaBackgroundOnPressedImageButton;
import com.twilio.video.VideoTextureView;

/**
 * View binding for the video call layout.
 */
public final class CallControlsBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by both getRoot and getRootLayout; the same object is
     * also stored in controlsLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final Group group;

    @NonNull
    public final AlphaBackgroundOnPressedImageButton firstButton;

    @NonNull
    public final AlphaBackgroundOnPressedImageButton secondButton;

    @NonNull
    public final AlphaBackgroundOnPressedImageButton thirdButton;

    /**
     * Larger of the two video surfaces; inflate fails unless the layout has a view of this type
     * under the id it looks up.
     */
    @NonNull
    public final VideoTextureView quavitroSdkPrimaryVideoView;

    @NonNull
    public final AppCompatImageButton imageButton;

    @NonNull
    public final AlphaBackgroundOnPressedImageButton fourthButton;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Second video surface, looked up after the content layout and before the root is cast.
     */
    @NonNull
    public final VideoTextureView quavitroSdkThumbnailVideoView;

    /**
     * Not a separate child view: inflate passes the root layout in this slot, so any change made
     * through controlsLayout also changes getRoot.
     */
    @NonNull
    public final ConstraintLayout controlsLayout;

    @NonNull
    public final AlphaBackgroundOnPressedImageButton fifthButton;

    @NonNull
    public final ConstraintLayout overlayLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Stores the views exactly as inflate passes them, with no checks of its own. The first and
     * twelfth arguments receive the same root object, so callers must keep that pairing if they
     * ever build the binding another way.
     */
    private CallControlsBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull Group group,
        @NonNull AlphaBackgroundOnPressedImageButton firstButton,
        @NonNull AlphaBackgroundOnPressedImageButton secondButton,
        @NonNull AlphaBackgroundOnPressedImageButton thirdButton,
        @NonNull VideoTextureView quavitroSdkPrimaryVideoView,
        @NonNull AppCompatImageButton imageButton,
        @NonNull AlphaBackgroundOnPressedImageButton fourthButton,
        @NonNull FrameLayout frameLayout,
        @NonNull ConstraintLayout contentLayout,
        @NonNull VideoTextureView quavitroSdkThumbnailVideoView,
        @NonNull ConstraintLayout controlsLayout,
        @NonNull AlphaBackgroundOnPressedImageButton fifthButton,
        @NonNull ConstraintLayout overlayLayout,
        @NonNull ProgressBar progressBar,
        @NonNull AppCompatTextView titleText
    ) {
        this.rootLayout = rootLayout;
        this.group = group;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.quavitroSdkPrimaryVideoView = quavitroSdkPrimaryVideoView;
        this.imageButton = imageButton;
        this.fourthButton = fourthButton;
        this.frameLayout = frameLayout;
        this.contentLayout = contentLayout;
        this.quavitroSdkThumbnailVideoView = quavitroSdkThumbnailVideoView;
        this.controlsLayout = controlsLayout;
        this.fifthButton = fifthButton;
        this.overlayLayout = overlayLayout;
        this.progressBar = progressBar;
        this.titleText = titleText;
    }

    /**
     * Meets the ViewBinding contract by returning the root as a plain View; callers who need
     * ConstraintLayout methods should use getRootLayout instead of casting.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Returns the same object as getRoot, already typed as ConstraintLayout.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Builds a binding from a fresh inflation; there is no way to bind to an existing view tree.
     * If any lookup or the root cast fails, the method throws and no binding is returned.
     */
    @NonNull
    public static CallControlsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false, the root comes back detached, and any layout_
        // attributes on its root element have no parent to resolve against, so the caller must add
        // it to a container itself.
        View rootView = inflater.inflate(R.layout.quavitro_call_controls, null, false);

        // The spacer is only checked for presence and then dropped, so removing it from the layout
        // makes inflate throw even though nothing in this class uses it.
        Space space = ViewBindings.findChildViewById(rootView, R.id.g4);
        if (space == null) {
            // The message appends the full resource name of the missing id, which shows which view
            // the layout lacks when the call fails.
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(R.id.g4)
            ));
        }

        // Each lookup searches below the root. Its result is assigned to the declared type without
        // a check, so a view whose type differs under this id fails with a cast error rather than
        // this null check.
        Group group = ViewBindings.findChildViewById(rootView, R.id.k4);
        if (group == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(R.id.k4)
            ));
        }

        AlphaBackgroundOnPressedImageButton firstButton = ViewBindings.findChildViewById(rootView, R.id.l4);
        if (firstButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(R.id.l4)
            ));
        }

        AlphaBackgroundOnPressedImageButton secondButton = ViewBindings.findChildViewById(rootView, R.id.x4);
        if (secondButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(R.id.x4)
            ));
        }

        AlphaBackgroundOnPressedImageButton thirdButton = ViewBindings.findChildViewById(rootView, R.id.y4);
        if (thirdButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(R.id.y4)
            ));
        }

        VideoTextureView quavitroSdkPrimaryVideoView = ViewBindings.findChildViewById(rootView, R.id.z4);
        if (quavitroSdkPrimaryVideoView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(R.id.z4)
            ));
        }

        AppCompatImageButton imageButton = ViewBindings.findChildViewById(rootView, R.id.A4);
        if (imageButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(R.id.A4)
            ));
        }

        AlphaBackgroundOnPressedImageButton fourthButton = ViewBindings.findChildViewById(rootView, R.id.B4);
        if (fourthButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(R.id.B4)
            ));
        }

        FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, R.id.C4);
        if (frameLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(R.id.C4)
            ));
        }

        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.F4);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(R.id.F4)
            ));
        }

        VideoTextureView quavitroSdkThumbnailVideoView = ViewBindings.findChildViewById(rootView, R.id.G4);
        if (quavitroSdkThumbnailVideoView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(R.id.G4)
            ));
        }

        // The root also serves as the controls layout
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;

        // Looked up after the root cast, so a layout whose root is not a ConstraintLayout fails on
        // the cast before this lookup is reached.
        AlphaBackgroundOnPressedImageButton fifthButton = ViewBindings.findChildViewById(rootView, R.id.I4);
        if (fifthButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(R.id.I4)
            ));
        }

        ConstraintLayout overlayLayout = ViewBindings.findChildViewById(rootView, R.id.J4);
        if (overlayLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(R.id.J4)
            ));
        }

        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.K4);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(R.id.K4)
            ));
        }

        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, R.id.L4);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(R.id.L4)
            ));
        }

        // Required in the layout, but not kept in the binding
        if (ViewBindings.findChildViewById(rootView, R.id.M4) == null) {
            // Unlike the earlier checks, this one stores no result, so it only guards that the
            // view is present.
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(R.id.M4)
            ));
        }

        // The argument order must match the constructor exactly; rootLayout appears both first and
        // in the controlsLayout slot.
        return new CallControlsBinding(
                rootLayout,
                group,
                firstButton,
                secondButton,
                thirdButton,
                quavitroSdkPrimaryVideoView,
                imageButton,
                fourthButton,
                frameLayout,
                contentLayout,
                quavitroSdkThumbnailVideoView,
                rootLayout,
                fifthButton,
                overlayLayout,
                progressBar,
                titleText
        );
    }
}
