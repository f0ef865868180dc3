/*
 * Room table productSeen; the id primary key allows only one seenDate row per id.
 */
package app.product

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "productSeen")
data class ProductSeenRoom(
	@PrimaryKey val id: String,
	val seenDate: Long
)
