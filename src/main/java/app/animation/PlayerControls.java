/*
 * Declares the playback operations a player must offer: play, pause, stop and resume, loading or
 * queueing a track path with a fade duration, speed, volume and rate settings, and listener-based
 * play and seek checks.
 */
package app.animation;

import app.transition.TransitionListener;

import androidx.annotation.NonNull;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;

public interface PlayerControls {

  void play();

  void pause();

  void stop();

  void resume();

  void loadTrack(@NonNull String trackPath, float fadeDuration);

  void queueTrack(@NonNull String trackPath, float fadeDuration);

  void setSpeedFactor(float speedFactor);

  void setVolume(int volume);

  void setPlaybackRate(@NonNull PlayerConstants.PlaybackRate track);

  boolean canPlay(@NonNull TransitionListener canPlayer);

  boolean canSeek(@NonNull TransitionListener canSeeker);
}
