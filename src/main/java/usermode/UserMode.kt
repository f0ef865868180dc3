/*
 * Two states, with every accessor derived from one comparison.
 */
package usermode

/**
 * Whether the app runs for a logged-in customer or a guest. The screens read it under several
 * names; a guest has no store access, no cart actions and sees public data only.
 */
enum class UserMode {
    GUEST,
    LOGGED_IN;

    /**
     * isLoggedIn, hasAccess, isEnabled, isActive and isManager all give the same answer, which is
     * the opposite of isGuest, isCompact and isPublicData.
     */
    val isLoggedIn: Boolean get() = this == LOGGED_IN
    val hasAccess: Boolean get() = isLoggedIn
    val isEnabled: Boolean get() = isLoggedIn

    fun isGuest(): Boolean = this == GUEST
    fun isActive(): Boolean = isLoggedIn
    fun isCompact(): Boolean = isGuest()
    fun isPublicData(): Boolean = isGuest()
    fun isManager(): Boolean = isLoggedIn
}
