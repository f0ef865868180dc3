/*
 * Declares four constants, ALONE, START, MIDDLE and END, with no fields or behavior.
 */
package app.chat.bubble;

public enum BubblePosition {
    ALONE,
    START,
    MIDDLE,
    END,
}
