/*
 * Declares an empty public class with no fields or methods.
 */
package app.image.placeholder;

public class Placeholder {
}
