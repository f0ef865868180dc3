/*
 * Holds a loading flag, byte arrays keyed by string, and a nullable message.
 */
package com.torleria.controller.store

import java.util.HashMap

data class CardUiState(val isLoading : Boolean = false,
                       val data : HashMap<String, ByteArray> = hashMapOf(),
                       val message : String? = "")
