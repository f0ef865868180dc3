/*
 * Holds the two haptic codes the app recognises, exposed through getters on a single shared
 * instance; ViewHapticPerformer compares each incoming request against them.
 */
package app.haptics;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.annotation.NonNull;

@StabilityInferred(
        parameters = 1
)
public final class HapticConstants {
   public static final int $stable = 0;
   @NonNull
   public static final HapticConstants INSTANCE = new HapticConstants();
   private static final int DEFAULT_HAPTIC;
   private static final int REJECT_HAPTIC;

   private HapticConstants() {
   }

   public final int getDefaultHaptic() {
      return DEFAULT_HAPTIC;
   }

   public final int getRejectHaptic() {
      return REJECT_HAPTIC;
   }

   static {
      // ViewHapticPerformer passes its own literal copies of these numbers to the View, so
      // changing a value here changes which input code matches but not the feedback that is sent.
      DEFAULT_HAPTIC = 0;
      REJECT_HAPTIC = 9;
   }
}
