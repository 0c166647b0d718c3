package recorder

import app.definition.Snapshot

/**
 Does nothing with a [Snapshot.Scene] that was dropped from the buffer.
 */
object DiscardFrame : (Snapshot.Scene) -> Unit {
  /**
   * Unlike dropped screenshots, dropped frames need no release step here.
   */
  override fun invoke(frame: Snapshot.Scene) {
  }
}
