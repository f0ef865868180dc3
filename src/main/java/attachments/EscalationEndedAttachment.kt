/*
 * Fragment result holding an ended escalation's correlation UUID, escalation type and end reason,
 * all non-null.
 */
package attachments

import com.apollographql.apollo3.api.Fragment
import app.graphql.EscalationEndReason
import app.graphql.EscalationType
import java.util.UUID

public data class EscalationEndedAttachment(
    val correlationId: UUID,
    val type: EscalationType,
    val reason: EscalationEndReason,
) : Fragment.Data
