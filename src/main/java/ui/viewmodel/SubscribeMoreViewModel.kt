/*
 * Holds the subscription's customer source and store id, plus extra contact cards that default to
 * none.
 */
package ui.viewmodel

data class SubscribeMoreViewModel(
    val customerSource: String,
    val storeId: Int,
    val moreCardList: List<SubscribeMoreCardViewModel> = emptyList()
)
