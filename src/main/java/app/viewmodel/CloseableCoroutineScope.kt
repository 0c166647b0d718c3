/*
 * A coroutine scope that can be closed like a resource, where closing cancels the Job in its
 * context.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

internal class CloseableCoroutineScope(
    override val coroutineContext: CoroutineContext
) : AutoCloseable, CoroutineScope {

    constructor(coroutineScope: CoroutineScope) : this(coroutineScope.coroutineContext)

    override fun close() {
        // If the context holds no Job, closing does nothing.
        coroutineContext.cancel()
    }
}
