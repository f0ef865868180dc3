/*
 * Binds a layout whose ConstraintLayout root holds one YouTubePlayerView. inflate builds the view
 * from its layout resource and passes it to bind, which looks up the player by id and wraps it
 * together with the root. If the player view is absent, bind throws a NullPointerException naming
 * its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class YoutubePlayerActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final YouTubePlayerView youtubeFullScreen;

    private YoutubePlayerActivityBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull YouTubePlayerView youtubeFullScreen) {
        this.rootView = rootView;
        this.youtubeFullScreen = youtubeFullScreen;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoutubePlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoutubePlayerActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is the ConstraintLayout itself rather than
        // parent; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_youtube_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoutubePlayerActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.youtube_fullScreen;
            YouTubePlayerView youtubeFullScreen = ViewBindings.findChildViewById(rootView, id);
            if (youtubeFullScreen != null) {
                // The ConstraintLayout cast runs after the player lookup, so a wrong root type
                // with the player present fails with ClassCastException.
                return new YoutubePlayerActivityBinding((ConstraintLayout) rootView, youtubeFullScreen);
            }
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
