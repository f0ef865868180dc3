package com.torleria.view.product.detail.view

// Callback that ignores the string it receives.
internal object EmptyStringLambda : (String) -> Unit {

    /**
     * One shared instance, and calling it has no effect.
     */
    override fun invoke(text: String) {}
}
