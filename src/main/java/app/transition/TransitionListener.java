/*
 * Ten player callbacks, each receiving non-null PlayerControls plus, for most of them, a value
 * typed by the player library's PlayerConstants enums, a float, or a message string. With no
 * default methods declared, implementations must supply all ten.
 */
package app.transition;

import app.animation.PlayerControls;

import androidx.annotation.NonNull;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;

public interface TransitionListener {
    void onStateChanged(@NonNull PlayerControls controls, @NonNull PlayerConstants.PlayerState state);
    /**
     * The float arrives unchecked; the interface sets no range for it.
     */
    void onProgress(@NonNull PlayerControls controls, float value);
    void onStart(@NonNull PlayerControls controls);
    void onMessage(@NonNull PlayerControls controls, @NonNull String message);
    void onAttach(@NonNull PlayerControls controls, @NonNull PlayerConstants.PlaybackQuality edge);
    void onBind(@NonNull PlayerControls controls, @NonNull PlayerConstants.PlaybackRate track);
    void onScaleChanged(@NonNull PlayerControls controls, float value);
    void onSelected(@NonNull PlayerControls controls, @NonNull PlayerConstants.PlayerError mode);
    void onOffsetChanged(@NonNull PlayerControls controls, float value);
    void onEnd(@NonNull PlayerControls controls);
}
