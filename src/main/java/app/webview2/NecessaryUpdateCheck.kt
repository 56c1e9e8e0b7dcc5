/*
 * Calls onComplete only when the update is optional, that is, when necessary is null, empty or
 * "0". Any other value does nothing.
 */
package app.webview2

import com.wy.gxyibaoapplication.bean.VersionInfo

internal class NecessaryUpdateCheck(
    private val versionInfo: VersionInfo,
    private val onComplete: () -> Unit,
) : Function0<Unit> {
    override operator fun invoke() {
        if (versionInfo.necessary == null || versionInfo.necessary == "0" || versionInfo.necessary == "") {
            onComplete()
        }
    }
}
