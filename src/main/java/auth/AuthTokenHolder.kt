package auth

/**
 * In-memory holder for the current auth token.
 */
object AuthTokenHolder {
	/**
	 * Volatile makes a token written on one thread visible to readers on others.
	 */
	@Volatile
	var token: String? = null
		private set

	/**
	 * Only this method can set the token, and a token cannot be cleared back to null.
	 */
	fun updateToken(newToken: String) {
		token = newToken
	}
}
