/*
 * Fragment data for a link: an untyped url value and a title.
 */
package attachments

import com.apollographql.apollo3.api.Fragment

data class LinkAttachment(val url: Any, val title: String) : Fragment.Data
