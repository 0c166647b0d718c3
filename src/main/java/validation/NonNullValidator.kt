/*
 * Adds a null check: ObjectValidator returns Valid for any non-null value and, for null, Invalid
 * carrying the single NullCauseInstance.
 */
package validation

abstract class NonNullValidator<T>(allowsNull: Boolean = false): Validator<T>(allowsNull) {
	interface NullCause: ValidationCause {
		object NullCauseInstance: NullCause
	}

	class ObjectValidator<T>: NonNullValidator<T>(true) {
		override fun validate(value: T): ValidationResult {
			if (value != null) return ValidationResult.Valid

			return ValidationResult.Invalid(NullCause.NullCauseInstance)
		}
	}
}
