/*
 * Single callback that hands non-null PlayerControls to the implementer.
 */
package app.transition;

import app.animation.PlayerControls;

import androidx.annotation.NonNull;

public interface ReadyListener {
    void onReady(@NonNull PlayerControls controls);
}
