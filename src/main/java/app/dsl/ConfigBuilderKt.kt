/*
 * Declares a private inline buildConfig that takes a lambda with an AnalyticsItemMapper receiver.
 */
package app.dsl

@SinceKotlin(value="1.3")
private inline fun buildConfig(builder: AnalyticsItemMapper.() -> Unit) {
}
