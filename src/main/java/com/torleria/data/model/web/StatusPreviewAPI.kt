/*
 * Holds a nullable label and a nullable color string, both read-only.
 */
package com.torleria.data.model.web

data class StatusPreviewAPI(val label: String?, val color: String?)
