/*
 * Immutable, serializable colour data for the UI; only codeHexa is required, and every other field
 * may be null.
 */
package ui.productcolor

import androidx.compose.runtime.Immutable
import java.io.Serializable

@Immutable
data class ProductColorUIModel(
    val codeColor: String?,
    val name: String?,
    val codeHexa: String,
    val baseUid: Long?,
    val whiteUid: Long?,
    val hue: Double?,
    val message: String?
) : Serializable
