/*
 * Copies a CustomerList's getters field by field into a ListItemViewModel, and the optional
 * parameter defaults to the receiver itself.
 */
@file:JvmName("ListItemViewModelKt")

package app.viewmodel3

import app.model.CustomerList

fun CustomerList.toListItemViewModel(listItem: CustomerList = this): ListItemViewModel = ListItemViewModel(
    id = listItem.getListId(),
    label = listItem.getListLabel(),
    count = listItem.getItemTotal(),
    createdAt = listItem.getCreatedDate(),
    modifiedAt = listItem.getUpdatedDate(),
    itemType = listItem.getListType()
)
