/*
 * Binds the message item layout by adding the inflated root to parent and resolving six child ids,
 * W2 through b3, one after another. The first id with no matching view ends the chain with an
 * exception naming it. Otherwise the root and the six views fill the final fields, and getRoot
 * returns the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import com.torleria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MessageItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout quavitroConvuiGenericCard;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ShapeableImageView quavitroConvuiGenericCardImage;

    @NonNull
    public final View dividerView;

    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final ConstraintLayout quavitroConvuiGenericCardTitleContentLayout;

    private MessageItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout quavitroConvuiGenericCard, @NonNull TextView titleView, @NonNull ShapeableImageView quavitroConvuiGenericCardImage, @NonNull View dividerView, @NonNull LinearLayout detailsLayout, @NonNull TextView subtitleView, @NonNull ConstraintLayout quavitroConvuiGenericCardTitleContentLayout) {
        this.rootView = rootView;
        this.quavitroConvuiGenericCard = quavitroConvuiGenericCard;
        this.titleView = titleView;
        this.quavitroConvuiGenericCardImage = quavitroConvuiGenericCardImage;
        this.dividerView = dividerView;
        this.detailsLayout = detailsLayout;
        this.subtitleView = subtitleView;
        this.quavitroConvuiGenericCardTitleContentLayout = quavitroConvuiGenericCardTitleContentLayout;
    }

    @NonNull
    public static MessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Tracks the current lookup so the error path can report the id that failed.
        int id;
        View rootView = inflater.inflate(R.layout.quavitro_message_item, parent, false);
        parent.addView(rootView);
        // Cast before any lookup, so a root of another type throws ClassCastException even when
        // every child exists.
        ConstraintLayout rootViewfield_ = (ConstraintLayout)rootView;
        id = R.id.W2;
        // Lookups run W2, X2, Y2, Z2, a3, b3; a3 and b3 are ids separate from A3 and B3 because
        // resource names are case-sensitive.
        TextView titleFiledfield_ = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleFiledfield_ != null) {
            id = R.id.X2;
            ShapeableImageView avatarFieldfield_ = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarFieldfield_ != null) {
                id = R.id.Y2;
                // Found as a plain View, so Y2 may be of any view type.
                View dividerFieldfield_ = ViewBindings.findChildViewById(rootView, id);
                if (dividerFieldfield_ != null) {
                    id = R.id.Z2;
                    LinearLayout detailLayoutfield_ = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (detailLayoutfield_ != null) {
                        id = R.id.a3;
                        TextView subtitleFieldfield_ = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (subtitleFieldfield_ != null) {
                            id = R.id.b3;
                            ConstraintLayout footerFieldfield_ = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                            // Positional mapping: W2 fills titleView, X2 the image, Y2
                            // dividerView, Z2 detailsLayout, a3 subtitleView and b3
                            // quavitroConvuiGenericCardTitleContentLayout.
                            if (footerFieldfield_ != null) {
                                // quavitroConvuiGenericCard and rootView both receive the root layout itself.
                                return new MessageItemBinding(rootViewfield_, rootViewfield_, titleFiledfield_, avatarFieldfield_, dividerFieldfield_, detailLayoutfield_, subtitleFieldfield_, footerFieldfield_);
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
