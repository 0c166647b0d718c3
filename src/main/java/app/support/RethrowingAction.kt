/*
 * A no-argument callback that throws its stored exception whenever it is invoked.
 */
package app.support

class RethrowingAction(private val exception: Exception) : () -> Unit {

    override fun invoke() {
        throw exception
    }
}
