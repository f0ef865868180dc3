/*
 * Holds the product ids chosen for comparison, at most four and with no duplicates, and works out
 * whether submitting is allowed. Every change to the list, and every setEnabled call, sets
 * submitEnabled to enabled and a non-empty list. removeProduct remembers the removed id so that
 * applyPendingProduct can add it back once.
 */
package com.torleria.view.comparator

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ComparatorViewModel : ViewModel() {

    private val _selectedProductIds = MutableLiveData<List<String>>(emptyList())
    val selectedProductIds: LiveData<List<String>>
        get() = _selectedProductIds

    /**
     * Has no value until the first list change or setEnabled call.
     */
    private val _submitEnabled = MutableLiveData<Boolean>()
    val submitEnabled: LiveData<Boolean>
        get() = _submitEnabled

    private var enabled = true
    private var selectedProductId: String? = null

    fun addProduct(productId: String): Boolean {
        val current = _selectedProductIds.value ?: return false
        // For example, with four ids already selected a fifth is refused: the method returns false
        // and leaves the list unchanged.
        if (current.contains(productId) || current.size >= 4) {
            return false
        }
        val updated = current + productId
        // LiveData.setValue must be called on the main thread.
        _selectedProductIds.setValue(updated)
        updateSubmitEnabled(updated)
        return true
    }

    fun clearSelection() {
        val updated = emptyList<String>()
        _selectedProductIds.setValue(updated)
        updateSubmitEnabled(updated)
    }

    fun removeProduct(productId: String) {
        val current = _selectedProductIds.value ?: return
        if (!current.contains(productId)) return
        val updated = current - productId
        _selectedProductIds.setValue(updated)
        // Kept as pending for applyPendingProduct. A later removeProducts call drops it.
        selectedProductId = productId
        updateSubmitEnabled(updated)
    }

    fun removeProducts(productIds: List<String>) {
        val current = _selectedProductIds.value ?: return
        if (productIds.isEmpty()) return
        val updated = current - productIds
        _selectedProductIds.setValue(updated)
        selectedProductId = null
        updateSubmitEnabled(updated)
    }

    fun applyPendingProduct(): Boolean {
        // The pending id is cleared before adding, so it is used at most once even if addProduct
        // refuses it.
        val id = selectedProductId ?: return false
        selectedProductId = null
        return addProduct(id)
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        updateSubmitEnabled(_selectedProductIds.value ?: emptyList())
    }

    private fun updateSubmitEnabled(list: List<String>) {
        _submitEnabled.setValue(enabled && list.isNotEmpty())
    }
}
