package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.EmptyCoroutineContext

internal const val JOB_KEY =
    "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY"

/**
 * Wraps this [CoroutineScope] in a [CloseableCoroutineScope], which cancels the
 * scope's context when it is closed.
 */
@PublishedApi
internal fun CoroutineScope.toViewModelScope(): CloseableCoroutineScope {
    return CloseableCoroutineScope(this)
}

/**
 * Creates a [CloseableCoroutineScope] with a [SupervisorJob] as its parent and
 * [Dispatchers.Main.immediate] as the default dispatcher, when a main dispatcher is available.
 */
@PublishedApi
internal fun createMainScope(): CloseableCoroutineScope {
    // Dispatchers.Main throws when no main dispatcher is present, for example in plain JVM tests.
    val dispatcher = try {
        Dispatchers.Main.immediate
    } catch (ignored: NotImplementedError) {
        // With an empty context, coroutines fall back to the default dispatcher.
        EmptyCoroutineContext
    } catch (ignored: IllegalStateException) {
        EmptyCoroutineContext
    }
    // SupervisorJob keeps one failing child from cancelling its siblings and the scope.
    return CloseableCoroutineScope(dispatcher + SupervisorJob())
}
