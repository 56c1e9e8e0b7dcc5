package ui

import androidx.compose.runtime.Composer

/**
 * The groups a compiled `composed { ... remember { ... } }` body opens by hand: the factory's own
 * group ([key]), then the remember group ([rememberKey]). The caller ends both.
 */
object ComposeGroups {
    @Suppress("UNUSED_PARAMETER", "DEPRECATION")
    fun start(changed: Int, receiver: Any?, receiverName: String, composer: Composer, key: Int, rememberKey: Int) {
        composer.startReplaceableGroup(key)
        composer.startReplaceableGroup(rememberKey)
    }
}
