package attachments

import app.graphql.EscalationType
import com.apollographql.apollo3.api.u0_2.a_2
import java.util.UUID

/**
 * Both fields are required; the adapter throws if either is missing.
 */
internal data class EscalationInvitationSentAttachment(
    val correlationId: UUID,
    val type: EscalationType
) : a_2
