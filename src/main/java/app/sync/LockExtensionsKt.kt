/*
 * Runs a block under a ReentrantLock and unlocks in finally, even when the block throws.
 */
package app.sync

import java.util.concurrent.locks.ReentrantLock

public inline fun <T> ReentrantLock.withLock(block: Function0<T>): T {
  try {
    this.lock()
    return block()
  } finally {
    this.unlock()
  }
}
