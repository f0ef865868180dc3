/*
 * Holds an escalation invitation's correlation UUID and its EscalationType.
 */
package attachments

import app.graphql.EscalationType
import com.apollographql.apollo3.api.Fragment
import java.util.UUID

data class EscalationInvitationSentAttachment(
    val correlationId: UUID,
    val type: EscalationType
) : Fragment.Data
