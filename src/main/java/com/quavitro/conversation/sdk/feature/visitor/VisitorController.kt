/*
 * Registers a list of custom data entries and reports through an optional callback.
 */
package com.quavitro.conversation.sdk.feature.visitor

import androidx.annotation.Keep
import com.quavitro.conversation.sdk.QuaviTroSDK

@Keep
interface VisitorController {
    fun registerCustomData(customDataList: List<CustomData>, callback: QuaviTroSDK.Callback?)
}
