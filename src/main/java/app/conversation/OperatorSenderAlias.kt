/*
 * Behaves like OperatorSender, built from the same id; only its type differs.
 */
package app.conversation

class OperatorSenderAlias(
    senderId: String
) : OperatorSender(
    senderId = senderId
)
