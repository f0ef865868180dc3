/*
 * Inflates a constraint layout holding two video surfaces and binds them under the root. When a
 * parent is given, it is used for layout params and then receives the root; when it is null, the
 * caller gets a detached tree. One more child, a LinearLayout, is checked but not kept.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;
import com.twilio.video.VideoTextureView;

/**
 * View binding for a {@link ConstraintLayout} with two video views.
 */
public final class VideoBinding implements ViewBinding {
    /**
     * Root of the inflated layout, as returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Local surface; it is looked up first, so its absence is reported before the others.
     */
    @NonNull
    public final VideoTextureView quavitroSdkThumbnailVideoLocal;

    /**
     * Remote surface; it is looked up second.
     */
    @NonNull
    public final VideoTextureView quavitroSdkThumbnailVideoRemote;

    /**
     * Stores the root and both surfaces; the checked LinearLayout is not passed in.
     */
    private VideoBinding(@NonNull ConstraintLayout rootLayout, @NonNull VideoTextureView quavitroSdkThumbnailVideoLocal, @NonNull VideoTextureView quavitroSdkThumbnailVideoRemote) {
        this.rootLayout = rootLayout;
        this.quavitroSdkThumbnailVideoLocal = quavitroSdkThumbnailVideoLocal;
        this.quavitroSdkThumbnailVideoRemote = quavitroSdkThumbnailVideoRemote;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Inflates against parent for its layout params, then attaches the root explicitly when a
     * parent is given. Both video
     * views and one further child must be present, or inflation throws.
     */
    @NonNull
    public static VideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.quavitro_video, parent, false);
        // The root is attached before the child checks, so a failed check leaves it inside parent.
        if (parent != null) {
            parent.addView(rootView);
        }

        // Search runs under the new root only, not across the rest of parent.
        VideoTextureView quavitroSdkThumbnailVideoLocal = ViewBindings.findChildViewById(rootView, R.id.D4);
        if (quavitroSdkThumbnailVideoLocal == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(R.id.D4)
            ));
        }

        VideoTextureView quavitroSdkThumbnailVideoRemote = ViewBindings.findChildViewById(rootView, R.id.E4);
        if (quavitroSdkThumbnailVideoRemote == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(R.id.E4)
            ));
        }

        // Assigned to LinearLayout, so the view with this id must be that type or the assignment
        // fails with a cast error instead of this null check.
        LinearLayout imageLinearLayout = ViewBindings.findChildViewById(rootView, R.id.F4);
        if (imageLinearLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(R.id.F4)
            ));
        }

        // If the root is not a ConstraintLayout, the cast throws here, after any attachment to
        // parent.
        return new VideoBinding((ConstraintLayout) rootView, quavitroSdkThumbnailVideoLocal, quavitroSdkThumbnailVideoRemote);
    }
}
