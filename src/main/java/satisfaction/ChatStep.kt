package satisfaction

/**
 * Steps of the satisfaction survey that follows a conversation; the controller goes by their order.
 */
enum class ChatStep { UNDEFINED, INTRO, CSAT, NPS, COMMENT, OUTRO }
