package request

/**
 * Passes null; dispose ignores its argument and releases the stored delegate.
 */
internal suspend fun DisposeContinuation(manager: ViewTargetRequestManager) {
    manager.dispose(null)
}
