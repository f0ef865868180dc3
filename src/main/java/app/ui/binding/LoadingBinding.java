/*
 * Binds the s0 layout by adding the inflated root to parent and then resolving seven child ids, w3
 * to C3, in order. It stops at the first id that finds nothing and throws with that id's name. The
 * constructor receives the root twice together with the group, two text views, the image and the
 * progress bar, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.imageview.ShapeableImageView;

import com.torleria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout quavitroConvuiPreviewLink;

    @NonNull
    public final Group quavitroConvuiPreviewLinkContentGroup;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ShapeableImageView quavitroConvuiPreviewLinkImage;

    @NonNull
    public final ProgressBar quavitroConvuiPreviewLinkLoader;

    @NonNull
    public final TextView captionView;

    private LoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout quavitroConvuiPreviewLink, @NonNull Group quavitroConvuiPreviewLinkContentGroup, @NonNull TextView titleView, @NonNull ShapeableImageView quavitroConvuiPreviewLinkImage, @NonNull ProgressBar quavitroConvuiPreviewLinkLoader, @NonNull TextView captionView) {
        this.rootView = rootView;
        this.quavitroConvuiPreviewLink = quavitroConvuiPreviewLink;
        this.quavitroConvuiPreviewLinkContentGroup = quavitroConvuiPreviewLinkContentGroup;
        this.titleView = titleView;
        this.quavitroConvuiPreviewLinkImage = quavitroConvuiPreviewLinkImage;
        this.quavitroConvuiPreviewLinkLoader = quavitroConvuiPreviewLinkLoader;
        this.captionView = captionView;
    }

    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Tracks the current lookup so the error path can report the id that failed.
        int id;
        View rootView = inflater.inflate(R.layout.s0, parent, false);
        parent.addView(rootView);
        // Cast before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException regardless of its children.
        ConstraintLayout rootViewfield_ = (ConstraintLayout)rootView;
        id = R.id.w3;
        // Group is the ConstraintLayout helper type; the order w3, x3, y3, z3, A3, B3, C3 decides
        // which missing id is reported when several are absent.
        Group group = (Group) ViewBindings.findChildViewById(rootView, id);
        if (group != null) {
            id = R.id.x3;
            TextView titleField = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleField != null) {
                id = R.id.y3;
                ShapeableImageView avatarField = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                if (avatarField != null) {
                    id = R.id.z3;
                    // Found as a plain View, so z3 may be of any view type.
                    View dividerField = ViewBindings.findChildViewById(rootView, id);
                    if (dividerField != null) {
                        id = R.id.A3;
                        ProgressBar progressBarField = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                        if (progressBarField != null) {
                            id = R.id.B3;
                            TextView captionFiled= (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (captionFiled != null) {
                                id = R.id.C3;
                                ConstraintLayout contentLayoutField = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                if (contentLayoutField != null) {
                                    // Positional mapping: the root fills both rootView and
                                    // quavitroConvuiPreviewLink, w3 the content group, x3
                                    // titleView, y3 the image, A3 the loader and B3 captionView;
                                    // all seven lookups had to succeed to get here.
                                    return new LoadingBinding(rootViewfield_, rootViewfield_, group, titleField, avatarField, progressBarField, captionFiled);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached after a failed lookup, when the root has already been added to parent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
