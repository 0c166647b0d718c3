package app.capture

/**
 * Predicate which matches [CaptureRequest]'s to a specific request.
 */
internal class ReferenceMatcher(val target: CaptureRequest?) : (CaptureRequest) -> Boolean {
    override fun invoke(request: CaptureRequest): Boolean {
        // Matching is by identity, so a null target matches nothing.
        return request === target
    }
}
