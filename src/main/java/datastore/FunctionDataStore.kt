package datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler
import java.io.IOException

/**
 * Corruption handler that replaces corrupted data with the value returned by [produceNewData].
 */
class FunctionDataStore<T> constructor(
  private val produceNewData: (CorruptionException).() -> T
) : CorruptionHandler<T> {

  @Throws(IOException::class)
  override suspend fun handleCorruption(scope: CorruptionException): T {
    // The exception is the receiver of produceNewData, so the replacement value can depend on it.
    return produceNewData(scope)
  }
}
