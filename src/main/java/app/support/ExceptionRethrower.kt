/*
 * A no-argument callback that throws the exception it was built with when invoked.
 */
package app.support

class ExceptionRethrower(private val exception: Exception) : () -> Unit {

    override fun invoke() {
        throw exception
    }
}
