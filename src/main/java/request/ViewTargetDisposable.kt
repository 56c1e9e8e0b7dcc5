/*
 * Pairs a view with its image job; volatile makes track's replacement visible across threads.
 */
package request

import android.view.View
import kotlinx.coroutines.Deferred

class ViewTargetDisposable(
    view: View,
    @Volatile var job: Deferred<ImageResult>
) : Disposable
