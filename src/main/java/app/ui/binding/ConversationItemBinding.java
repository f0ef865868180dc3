/*
 * Binds the views of layout t0 by resolving eight child views by id in a fixed order once the tree
 * is inflated. The first id that resolves to nothing aborts the chain with an exception naming it.
 * Otherwise the eight children fill the public final fields alongside the root, and getRoot
 * returns that root.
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

public final class ConversationItemBinding implements ViewBinding {
    /**
     * Returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout quavitroConvuiProductOffer;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView previewView;

    @NonNull
    public final ShapeableImageView quavitroConvuiProductOfferImage;

    @NonNull
    public final View quavitroConvuiProductOfferImageDivider;

    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final TextView timeView;

    @NonNull
    public final TextView quavitroConvuiProductOfferOriginPrice;

    @NonNull
    public final TextView badgeView;

    private ConversationItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout quavitroConvuiProductOffer, @NonNull TextView nameView, @NonNull TextView previewView, @NonNull ShapeableImageView quavitroConvuiProductOfferImage, @NonNull View quavitroConvuiProductOfferImageDivider, @NonNull LinearLayout detailsLayout, @NonNull TextView timeView, @NonNull TextView quavitroConvuiProductOfferOriginPrice, @NonNull TextView badgeView) {
        this.rootView = rootView;
        this.quavitroConvuiProductOffer = quavitroConvuiProductOffer;
        this.nameView = nameView;
        this.previewView = previewView;
        this.quavitroConvuiProductOfferImage = quavitroConvuiProductOfferImage;
        this.quavitroConvuiProductOfferImageDivider = quavitroConvuiProductOfferImageDivider;
        this.detailsLayout = detailsLayout;
        this.timeView = timeView;
        this.quavitroConvuiProductOfferOriginPrice = quavitroConvuiProductOfferOriginPrice;
        this.badgeView = badgeView;
    }

    @NonNull
    public static ConversationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Tracks the id being resolved, so a failed lookup leaves it pointing at the missing view
        // for the error message.
        int id;
        // Inflated against parent without attaching it, so parent's LayoutParams apply, and the
        // view is then added explicitly. With no parent the view is returned unattached.
        View rootView = inflater.inflate(R.layout.t0, parent, false);
        if (parent != null) {
            parent.addView(rootView);
        }
        // Cast before any lookup, so a root of another type throws ClassCastException even when
        // every child exists.
        ConstraintLayout rootViewfield_ = (ConstraintLayout)rootView;
        id = R.id.E3;
        // Lookups run E3, G3, H3, I3, J3, K3, L3, M3; each is reached only if all earlier ones
        // returned a view, and when several are absent only the first in this order is reported.
        TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = R.id.G3;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle != null) {
                id = R.id.H3;
                ShapeableImageView image= (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                if (image != null) {
                    id = R.id.I3;
                    // Kept as a plain View, so I3 may be of any view type.
                    View divider= ViewBindings.findChildViewById(rootView, id);
                    if (divider != null) {
                        id = R.id.J3;
                        LinearLayout detailLayout= (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (detailLayout != null) {
                            id = R.id.K3;
                            TextView time= (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (time != null) {
                                id = R.id.L3;
                                TextView status = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (status != null) {
                                    id = R.id.M3;
                                    TextView badge = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    // Arguments land by position: E3 fills nameView, G3
                                    // previewView, H3 the image, I3 the divider, J3 detailsLayout,
                                    // K3 timeView, L3 quavitroConvuiProductOfferOriginPrice and M3
                                    // badgeView.
                                    if (badge != null) {
                                        // quavitroConvuiProductOffer and rootView both receive the root layout
                                        // itself.
                                        return new ConversationItemBinding(rootViewfield_, rootViewfield_, title, subtitle, image, divider, detailLayout, time, status, badge);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; the message is the fixed prefix followed by the full
        // resource name from getResourceName, and any given parent already holds the row.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
