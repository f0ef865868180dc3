package app.model.geometry;

/** The common base of the geometry shapes. */
public class Shape {
}
