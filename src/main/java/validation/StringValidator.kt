/*
 * String validators that each return Valid or an Invalid result carrying a StringCause with the
 * checked text and the failed rule. LengthValidator checks the character count,
 * CharsetLengthValidator checks the encoded byte count, and RegexValidator requires a match of the
 * whole string.
 */
package validation

import java.nio.charset.Charset

abstract class StringValidator(allowsNull: Boolean = false): Validator<String?>(allowsNull) {
	interface StringCause: ValidationCause {
		class LengthCause(val text: String?, val range: IntRange): StringCause
		class RegexCause(val text: String?, val regex: Regex): StringCause
	}

	class LengthValidator(val range: IntRange): StringValidator() {
		constructor(min: Int, max: Int): this(min..max)
		constructor(length: Int): this(length..length)

		override fun validate(value: String?): ValidationResult {
			// A null value counts as length 0, so null passes any range containing 0, such as
			// 0..10, and fails 1..10.
			val length = value?.length ?: 0

			return if (length in range) {
				ValidationResult.Valid
			} else {
				ValidationResult.Invalid(StringCause.LengthCause(value, range))
			}
		}
	}

	class CharsetLengthValidator(
		val range: IntRange,
		val charset: Charset = Charsets.US_ASCII
	): StringValidator() {
		constructor(min: Int, max: Int, charset: Charset = Charsets.US_ASCII): this(min..max, charset)
		constructor(length: Int, charset: Charset = Charsets.US_ASCII): this(length..length, charset)

		override fun validate(value: String?): ValidationResult {
			val valueLength = value?.length ?: 0

			// Returns early when the character count alone exceeds the maximum, so over-long
			// strings are never encoded.
			if (valueLength > range.last) {
				return ValidationResult.Invalid(StringCause.LengthCause(value, range))
			}

			// Single-byte charsets: the byte count equals the character count
			val length = when (charset) {
				Charsets.US_ASCII, Charsets.ISO_8859_1 -> value?.length ?: 0
				else                                   -> value?.toByteArray(charset)?.size ?: 0
			}

			return if (length in range) {
				ValidationResult.Valid
			} else {
				ValidationResult.Invalid(StringCause.LengthCause(value, range))
			}
		}
	}

	class RegexValidator(val regex: Regex): StringValidator() {
		constructor(regexString: String): this(regexString.toRegex())

		override fun validate(value: String?): ValidationResult {
			// Null never matches, so it is always Invalid; matches needs the whole string to fit,
			// so the regex \d+ rejects "a1".
			return if (value != null && regex.matches(value)) {
				ValidationResult.Valid
			} else {
				ValidationResult.Invalid(StringCause.RegexCause(value, regex))
			}
		}
	}
}
