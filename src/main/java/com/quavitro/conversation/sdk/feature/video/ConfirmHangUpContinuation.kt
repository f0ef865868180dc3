/*
 * Shows a dialog whose positive button calls hangUp on the activity, while the negative button,
 * labelled with the platform cancel string, does nothing beyond closing the dialog.
 */
package com.quavitro.conversation.sdk.feature.video

import androidx.appcompat.app.AlertDialog
import com.quavitro.conversation.sdk.SdkResources
import com.quavitro.conversation.sdk.feature.logger.Logger
import sdk.graylog.log
import kotlinx.coroutines.CoroutineScope

internal fun VideoActivity.confirmHangUp(scope: CoroutineScope) {
    scope.log(Logger.Level.VERBOSE, "confirmHangUp")
    // The dialog is shown without waiting, so this function returns before the user answers.
    AlertDialog.Builder(this)
        .setTitle(SdkResources.Strings.hangUpConfirmTitle)
        .setPositiveButton(SdkResources.Strings.hangUpConfirmButton) { _, _ ->
            hangUp()
        }.setNegativeButton(android.R.string.cancel) { _, _ ->
            // do nothing
        }
        .create()
        .show()
}
