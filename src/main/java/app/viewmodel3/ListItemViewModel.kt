package app.viewmodel3

import app.model.ActivationSource
import java.util.Date

/**
 * Built from a CustomerList by toListItemViewModel; being a data class, instances compare by
 * value.
 */
data class ListItemViewModel(
    val id: Int,
    val label: String,
    val itemCount: Int,
    val createdAt: Date,
    val updatedAt: Date,
    val type: ActivationSource
)
