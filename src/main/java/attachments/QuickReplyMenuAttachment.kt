/*
 * Holds a quick-reply menu: a prompt message and its choice strings.
 */
package attachments

import com.apollographql.apollo3.api.Fragment

data class QuickReplyMenuAttachment (
    val message: String,
    val choices: List<String>
): Fragment.Data
