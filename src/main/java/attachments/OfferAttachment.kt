/*
 * Fragment data for an offer: title, image url, untyped url and description.
 */
package attachments

import com.apollographql.apollo3.api.Fragment

data class OfferAttachment(val title: String, val imageUrl: String, val url: Any, val description: String) : Fragment.Data
