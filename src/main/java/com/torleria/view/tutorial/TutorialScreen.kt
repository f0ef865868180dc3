package com.torleria.view.tutorial

enum class TutorialScreen(val screenName: String) {
    HOME("home"),
    STORE("store"),
    ACCOUNT("account"),
    PRODUCT("product"),
    CART("cart");

    companion object {
        /**
         * Unknown or empty names fall back to HOME instead of throwing.
         */
        fun fromScreenName(screenName: String): TutorialScreen {
            // Based on the name of the given screen select which TutorialScreen to return
            return values().find { it.screenName == screenName } ?: HOME
        }
    }
}
