/*
 * Data class holding one list's id, label, item count, creation and update dates, and type.
 */
package app.viewmodel3

import app.model.ActivationSource
import java.util.Date

data class ListItemViewModel(
    val id: Int,
    val label: String,
    val count: Int,
    val createdAt: Date,
    val modifiedAt: Date,
    val itemType: ActivationSource
)
