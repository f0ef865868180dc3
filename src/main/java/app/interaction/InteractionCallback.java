package app.interaction;

/** Marks the geometry values that take part in an interaction. */
public interface InteractionCallback {
}
