/*
 * Base for validators, whose validate maps a value to Valid or to Invalid with a ValidationCause.
 */
package validation

abstract class Validator<T>(val allowsNull: Boolean = false) {
	interface ValidationCause

	interface ValidationResult {
		object Valid: ValidationResult
		class Invalid(val cause: ValidationCause): ValidationResult
	}

	abstract fun validate(value: T): ValidationResult
}
