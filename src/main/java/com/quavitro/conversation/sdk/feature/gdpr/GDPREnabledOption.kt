/*
 * Enabled GDPR handling takes either a legal information URI or a GDPRListener, one per instance.
 */
package com.quavitro.conversation.sdk.feature.gdpr

import androidx.annotation.Keep
import java.net.URI

@Keep
sealed class GDPREnabledOption {

    @Keep
    class LegalUrl(val legalInformationURI: URI) : GDPREnabledOption()

    @Keep
    class Listener(val listener: GDPRListener) : GDPREnabledOption()
}
