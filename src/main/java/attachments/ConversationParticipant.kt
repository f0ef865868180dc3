/*
 * Holds a participant's __typename plus one nullable field per participant kind, used as Apollo
 * fragment data.
 */
package attachments

import com.apollographql.apollo3.api.Fragment

data class ConversationParticipant(
    val __typename: String,
    val bot: Bot?,
    val expert: Expert?,
    val ibbuManager: ManagerType?,
    val professional: Professional?,
    val thirdPartyAccount: ThirdPartyAccount?,
    val visitor: Visitor?
) : Fragment.Data
