package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.o0_2;
import androidx.annotation.q0_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import com.quavitro.conversation.sdk.R;

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

/**
 * Binds the conversation item layout. Eight children are looked up, and all of them must exist or
 * inflate throws.
 */
public final class ConversationItemBinding implements ViewBinding {
    @o0_2
    private final ConstraintLayout rootView;

    @o0_2
    public final ConstraintLayout contentLayout;

    @o0_2
    public final TextView nameView;

    @o0_2
    public final TextView previewView;

    @o0_2
    public final ShapeableImageView avatarImage;

    @o0_2
    public final View dividerView;

    @o0_2
    public final LinearLayout detailsLayout;

    @o0_2
    public final TextView timeView;

    @o0_2
    public final TextView statusView;

    @o0_2
    public final TextView badgeView;

    private ConversationItemBinding(@o0_2 ConstraintLayout rootView, @o0_2 ConstraintLayout contentLayout, @o0_2 TextView nameView, @o0_2 TextView previewView, @o0_2 ShapeableImageView avatarImage, @o0_2 View dividerView, @o0_2 LinearLayout detailsLayout, @o0_2 TextView timeView, @o0_2 TextView statusView, @o0_2 TextView badgeView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.nameView = nameView;
        this.previewView = previewView;
        this.avatarImage = avatarImage;
        this.dividerView = dividerView;
        this.detailsLayout = detailsLayout;
        this.timeView = timeView;
        this.statusView = statusView;
        this.badgeView = badgeView;
    }

    @o0_2
    public static ConversationItemBinding inflate(@o0_2 LayoutInflater inflater, @q0_2 ViewGroup parent) {
        int id;
        // Inflated against parent without attaching it, so parent's LayoutParams apply, and the
        // view is then added explicitly. parent must not be null, since addView is called on it.
        View rootView = inflater.inflate(R.layout.t0, parent, false);
        parent.addView(rootView);
        // Cast before any lookup, so a root of another type throws ClassCastException instead of
        // the missing-view error.
        ConstraintLayout rootViewfield_ = (ConstraintLayout)rootView;
        // Lookups run in a fixed order, with id reassigned before each one. For example, if L3 is
        // absent, E3 to K3 were found and the message names L3. Reordering the lookups changes
        // which view gets reported when several are missing.
        id = R.id.E3;
        TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = R.id.G3;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle != null) {
                id = R.id.H3;
                ShapeableImageView image= (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                if (image != null) {
                    id = R.id.I3;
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
                                    if (badge != null) {
                                        // contentLayout and rootView both receive the root layout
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
        // Reached only when a lookup returned null; the message is that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @o0_2
    public final View getRoot() {
        return rootView;
    }
}
