/*
 * Wraps two area requests: fetchRequest runs a suspending fetch through the inherited request
 * helper and hands the response to a callback, while fetchArea starts an Rx call and returns its
 * observer so the caller can dispose it.
 */
package app.home2

import app.network.ApiServiceHolder
import app.network2.BaseRepository
import app.network2.ResultCallback
import com.beltadex.lib_common.bean.BaseHttpResponse
import com.wy.gxyibaoapplication.bean.HZAreaBean

open class AreaService : BaseRepository() {

    suspend fun fetchRequest(
        baseUrl: String,
        channelNo: String,
        versionNo: String,
        reginCode: String,
        callback: (BaseHttpResponse<*>) -> Unit = AreaResponseIgnorer
    ) = request(
        {
            IoDispatcher(baseUrl, channelNo, versionNo, reginCode).fetch()
        }, callback
    )

    /**
     * A null baseUrl reaches the service as the text "null", because toString is applied to it.
     */
    open fun fetchArea(
        baseUrl: String?,
        areaId: String,
        callback: ResultCallback<HZAreaBean>
    ): io.reactivex.observers.DisposableObserver<BaseHttpResponse<HZAreaBean>> = ApiServiceHolder.execute(
        ApiServiceHolder.apiService.getHzHome(baseUrl.toString(), areaId),
        callback
    )

    /**
     * Default callback for fetchRequest; it discards the response.
     */
    object AreaResponseIgnorer : (BaseHttpResponse<*>) -> Unit {
        override fun invoke(res: BaseHttpResponse<*>) {
            // no-op
        }
    }
}
