/*
 * Declares an empty final class with no fields or methods.
 */
package app.ui.viewtypes;

public final class ViewTypesPlaceholder {
}
