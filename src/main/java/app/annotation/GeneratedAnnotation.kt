package app.annotation

/**
 * Marks code written by a generator.
 */
annotation class GeneratedAnnotation
