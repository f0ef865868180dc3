package app.conversation

import com.quavitro.conversation.sdk.feature.satisfaction.SatisfactionGrade
import satisfaction.ChatStep

internal suspend fun ConversationControllerImpl.handleComment(comment: String) {
    val commentError = satisfactionApi.submitGrade(
        conversationId = conversationId,
        grade = SatisfactionGrade.COMMENT,
        comment = comment
    )
    // Moves to OUTRO on success, or when notifyFragments yields null after reporting the error;
    // otherwise stays put.
    if (commentError == null || notifyFragments { it.onCommentError(commentError) } == null) {
        // move on to the OUTRO step
        moveToStep(ChatStep.OUTRO)
    }
}
