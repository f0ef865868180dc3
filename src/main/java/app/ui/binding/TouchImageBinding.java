/*
 * Inflates a layout whose root element is itself a TouchImageView, with no parent, and exposes
 * that one view both as the root and as touchImage. No child lookups take place.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torleria.R;
import com.ortiz.touchview.TouchImageView;

/**
 * View binding for a layout whose root is a {@link TouchImageView}.
 */
public final class TouchImageBinding implements ViewBinding {
    @NonNull
    private final TouchImageView rootView;

    /**
     * Always the same object as the root; both getRoot and getRootImage return it too.
     */
    @NonNull
    public final TouchImageView touchImage;

    private TouchImageBinding(@NonNull TouchImageView rootView, @NonNull TouchImageView touchImage) {
        this.rootView = rootView;
        this.touchImage = touchImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public TouchImageView getRootImage() {
        return rootView;
    }

    /**
     * Produces a detached view for the caller to attach; a root of another type fails on the cast.
     */
    @NonNull
    public static TouchImageBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.quavitro_touch_image, null, false);
        // Guard throws with the message rootView if inflation gives back null.
        if (view == null) {
            throw new NullPointerException("rootView");
        } else {
            TouchImageView touchImage = (TouchImageView)view;
            // One view fills both constructor slots.
            return new TouchImageBinding(touchImage, touchImage);
        }
    }
}
