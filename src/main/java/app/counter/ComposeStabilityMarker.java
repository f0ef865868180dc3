/*
 * Holds only a zero VERSION constant, annotated with Compose's StabilityInferred.
 */
package app.counter;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class ComposeStabilityMarker {
    public static final int VERSION = 0;
}
