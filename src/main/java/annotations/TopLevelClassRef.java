/*
 * Annotation type with one required element, topLevelClass, which holds a Class reference.
 */
package annotations;

public @interface TopLevelClassRef {

    Class<?> topLevelClass();
}
