package attachments

import com.apollographql.apollo3.api.u0_2

/**
 * Every role field is nullable, so any combination, including none, constructs.
 */
data class ConversationParticipant(
    val __typename: String,
    val bot: Bot?,
    val expert: Expert?,
    val ibbuManager: ManagerType?,
    val professional: Professional?,
    val thirdPartyAccount: ThirdPartyAccount?,
    val visitor: Visitor?
) : u0_2.a_2
