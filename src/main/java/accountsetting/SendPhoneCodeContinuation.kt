/*
 * A suspend callable that asks the API to send a code, using the request body the Ref holds when
 * invoke runs, not when the object is built.
 */
package accountsetting

import app.network.ApiServiceHolder
import com.beltadex.lib_common.bean.BaseHttpResponse
import kotlin.jvm.internal.Ref
import okhttp3.RequestBody

internal class SendPhoneCodeContinuation(
    private val requestBody: Ref.ObjectRef<RequestBody>
) : suspend () -> BaseHttpResponse<String> {
    override suspend fun invoke(): BaseHttpResponse<String> {
        return ApiServiceHolder.apiService.sendCode(requestBody.element)
    }
}
