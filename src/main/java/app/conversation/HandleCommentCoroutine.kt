package app.conversation

import com.quavitro.conversation.sdk.feature.satisfaction.SatisfactionGrade
import satisfaction.ChatStep

internal suspend fun ConversationControllerImpl.handleComment(comment: String) {
    val commentError = satisfactionApi.submitGrade(
        conversationId = conversationId,
        grade = SatisfactionGrade.COMMENT,
        value = comment
    )
    // Moves to OUTRO on success; an error is shown and the step stays.
    if (commentError == null) {
        // move on to the OUTRO step
        moveToStep(ChatStep.OUTRO)
    } else {
        notifyFragment { it.onSdkError(commentError) }
    }
}
