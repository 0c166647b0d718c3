/*
 * Declares a repeatable annotation carrying the integers version and extension. It is kept in
 * compiled classes but is not visible to reflection.
 */
package metadata

@Target(
    AnnotationTarget.ANNOTATION_CLASS, AnnotationTarget.CLASS, AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER,
    AnnotationTarget.CONSTRUCTOR, AnnotationTarget.FIELD,
    AnnotationTarget.FILE
)
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
@Repeatable
annotation class ExtensionRequirement(val version: Int, val extension: Int)
