/*
 * Wraps a callback so that both success and failure trigger SDK logout with the inner callback.
 */
package com.quavitro.conversation.sdk

class LogoutCallback(private val callback: QuaviTroSDK.Callback) : QuaviTroSDK.Callback {

    override fun onFailure(t: Throwable) {
        QuaviTroSDK.logoutSDK(callback)
    }

    override fun onSuccess() {
        QuaviTroSDK.logoutSDK(callback)
    }
}
