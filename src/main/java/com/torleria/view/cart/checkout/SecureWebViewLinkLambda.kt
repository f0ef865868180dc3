package com.torleria.view.cart.checkout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * List item with the link to the 3DSecure information webview
 * */
internal class SecureWebViewLinkLambda(
    private val openAbout3DSecureWebView: () -> Unit,
) : @Composable LazyItemScope.() -> Unit {
    /**
     * Footer row. The item scope is ignored and the 3DSecure opener is passed straight through.
     */
    @Composable
    override fun invoke(scope: LazyItemScope): Unit = PaymentAboutFooter(open3DSWebView = openAbout3DSecureWebView)
}
