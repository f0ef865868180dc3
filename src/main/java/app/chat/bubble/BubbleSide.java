/*
 * Declares two constants, LEFT and RIGHT, with no fields or behavior.
 */
package app.chat.bubble;

public enum BubbleSide {
    LEFT,
    RIGHT,
}
