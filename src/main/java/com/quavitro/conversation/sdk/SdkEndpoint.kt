/*
 * Gathers the server addresses into one object. Each default reads its system property when the
 * constructor runs, and a non-numeric port property makes construction throw
 * NumberFormatException.
 */
package com.quavitro.conversation.sdk

/**
 * Where the SDK's servers are: GraphQL and REST base URL, XMPP host and port, MUC domain.
 * Each value comes from a setting (system property), so a run or a test points it at its own host.
 */
class SdkEndpoint(
    val baseUrl: String = System.getProperty("quavitro.baseUrl") ?: "https://localhost/",
    val xmppHost: String = System.getProperty("quavitro.xmppHost") ?: "localhost",
    val xmppPort: Int = System.getProperty("quavitro.xmppPort")?.toInt() ?: 5222,
    private val mucDomain: String = System.getProperty("quavitro.mucDomain") ?: "conference.localhost",
) {
    fun mucDomain(): String = mucDomain

    /** REST base URL (satisfaction grades). */
    fun restUrl(): String = baseUrl

    /**
     * This is plain concatenation, so baseUrl needs its trailing slash; without one, "graphql" is
     * glued onto the last path segment or the host.
     */
    fun graphQLUrl(): String = baseUrl + "graphql"

    /** Platform name sent with REST calls. */
    fun platform(): String = "android"
}
