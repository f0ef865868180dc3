/*
 * Blogging screen action; UpdateFilters carries the selected filter's id.
 */
package com.torleria.controller

sealed class BloggingAction {
    data class UpdateFilters(val filterIdSelected: Int) : BloggingAction()
}
