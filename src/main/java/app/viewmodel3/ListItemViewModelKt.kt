@file:JvmName("ListItemViewModelKt")

package app.viewmodel3

import app.model.CustomerList

/**
 * Maps each CustomerList getter to one field, with no defaults or conversions.
 */
fun toListItemViewModel(listItem: CustomerList): ListItemViewModel = ListItemViewModel(
    id = listItem.getListId(),
    label = listItem.getListLabel(),
    itemCount = listItem.getItemTotal(),
    createdAt = listItem.getCreatedDate(),
    updatedAt = listItem.getUpdatedDate(),
    type = listItem.getListType()
)
