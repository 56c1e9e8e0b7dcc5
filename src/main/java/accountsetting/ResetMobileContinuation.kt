/*
 * A suspend callable that sends the mobile-change request with the phone and a request body held
 * in a Ref; element is read only at invoke, so it may be set after construction.
 */
package accountsetting

import app.network.ApiServiceHolder
import com.beltadex.lib_common.bean.BaseHttpResponse
import kotlin.jvm.internal.Ref
import okhttp3.RequestBody

internal class ResetMobileContinuation(
    private val phone: String,
    private val requestBody: Ref.ObjectRef<RequestBody>
) : suspend () -> BaseHttpResponse<String> {
    override suspend fun invoke(): BaseHttpResponse<String> {
        return ApiServiceHolder.apiService.reviseMobile(phone, requestBody.element)
    }
}
