package request

/**
 * Passes null, so dispose releases the stored delegate and clears it.
 */
internal suspend fun DisposeContinuation(manager: ViewTargetRequestManager) {
    manager.dispose(null)
}
