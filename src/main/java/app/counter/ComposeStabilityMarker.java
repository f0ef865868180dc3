package app.counter;

import androidx.compose.runtime.internal.u_2;

/**
 * Holds only a VERSION constant and has no instance members.
 */
@u_2(parameters = 1)
public final class ComposeStabilityMarker {
    public static final int VERSION = 0;
}
