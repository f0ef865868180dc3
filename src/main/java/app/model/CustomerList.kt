package app.model

import java.util.Date

/**
 * Date is mutable and the getters return the stored instances, so changing a returned Date alters
 * this list's dates.
 */
data class CustomerList(val id: Int, val label: String, val itemCount: Int, val updateAt: Date, val createdAt: Date, val type: ActivationSource) {

    // returns the id of the list
    fun getListId() : Int {
        return id
    }

    // returns the label of the list
    fun getListLabel() : String {
        return label
    }

    // returns the total of items in the list
    fun getItemTotal() : Int {
        return itemCount
    }

    // returns the date when it was updated
    fun getUpdatedDate() : Date {
        return updateAt
    }

    // returns the creation date
    fun getCreatedDate() : Date {
        return createdAt
    }

    // returns the list type
    fun getListType() : ActivationSource {
        return type
    }
}
