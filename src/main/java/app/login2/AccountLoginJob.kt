/*
 * Sends a login call with the request body held in the shared reference and returns the server's
 * wrapped user response.
 */
package app.login2

import app.network.ApiServiceHolder
import com.beltadex.lib_common.bean.BaseHttpResponse as ResponseModel
import com.wy.gxyibaoapplication.bean.LoginUser as LoginUserInfo
import kotlin.jvm.internal.Ref
import okhttp3.RequestBody

/**
 * 实际的登录请求实现：
 * 使用持有的 [RequestBody] 调用 [ApiService.login] 发起联网登录，并返回服务端的 [ResponseModel]。
 */
class AccountLoginJob(
    private val serviceRef: Ref.ObjectRef<RequestBody>
) {
    /**
     * Reads serviceRef.element only when invoked, so the body stored last before the call is the
     * one sent.
     */
    suspend operator fun invoke(): ResponseModel<LoginUserInfo> {
        return invokeSuspend()
    }

    /**
     * There is no catch here, so any exception from apiService.login reaches the caller.
     */
    private suspend fun invokeSuspend(): ResponseModel<LoginUserInfo> {
        return ApiServiceHolder.apiService.login(serviceRef.element)
    }

}
