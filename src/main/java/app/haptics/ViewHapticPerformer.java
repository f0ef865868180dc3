/*
 * Turns the app's haptic codes into haptic feedback on the single View passed to the constructor.
 */
package app.haptics;

import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.annotation.NonNull;

@StabilityInferred(
        parameters = 0
)
public final class ViewHapticPerformer implements HapticPerformer {
   public static final int $stable = 8;
   @NonNull
   private final View view;

   public ViewHapticPerformer(@NonNull View view) {
      this.view = view;
   }

   @Override
   public void performHaptic(int hapticFeedback) {
      // Codes are tested in order against the default and reject getters; any other value is
      // ignored and produces no feedback, and the View's boolean result is discarded.
      if (hapticFeedback == HapticConstants.INSTANCE.getDefaultHaptic()) {
         this.view.performHapticFeedback(0);
      } else if (hapticFeedback == HapticConstants.INSTANCE.getRejectHaptic()) {
         this.view.performHapticFeedback(9);
      }
   }
}
