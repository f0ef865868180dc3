/*
 * Sealed on/off choice for the default floating button; every case exposes a configuration.
 */
package com.quavitro.conversation.sdk.feature.defaultfloatingbutton

import androidx.annotation.Keep

@Keep
sealed class DefaultFloatingButtonOption constructor(
    val configuration: DefaultFloatingButtonConfiguration = DefaultFloatingButtonConfiguration()
) {
    @Keep
    class Enabled(
        configuration: DefaultFloatingButtonConfiguration = DefaultFloatingButtonConfiguration()
    ) : DefaultFloatingButtonOption(configuration = configuration)

    /**
     * Disabled still carries a default configuration, readable without checking the case.
     */
    @Keep
    object Disabled : DefaultFloatingButtonOption()
}
