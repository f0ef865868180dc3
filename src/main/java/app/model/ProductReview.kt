/*
 * Immutable review record; equality covers all six fields, date and rating included.
 */
package app.model

import java.util.Date

data class ProductReview(val id: String, val author: String,
                         val title: String, val content: String,
                         val date: Date, val rating: Float){

    override fun toString(): String {
        // The date prints through Date.toString, in the JVM default time zone.
        return "ProductReview(id=$id, author=$author, title=$title, content=$content, date=$date, rating=$rating)"
    }
}
