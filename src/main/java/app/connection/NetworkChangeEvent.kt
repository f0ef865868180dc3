package app.connection

/**
 * The device's network changed.
 */
class NetworkChangeEvent
