/*
 * Fragment data for an accepted escalation: its correlation id and escalation type.
 */
package attachments

import app.graphql.EscalationType
import com.apollographql.apollo3.api.Fragment
import java.util.UUID

data class EscalationAcceptedAttachment(val correlationId: UUID, val type: EscalationType) : Fragment.Data
