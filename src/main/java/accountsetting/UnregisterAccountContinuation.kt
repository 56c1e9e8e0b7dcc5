/*
 * A suspend callable that asks the API to cancel the account, passing the user id, SMS code and ID
 * card number as given.
 */
package accountsetting

import app.network.ApiServiceHolder
import com.beltadex.lib_common.bean.BaseHttpResponse

internal class UnregisterAccountContinuation(
    private val userId: String,
    private val smsCode: String,
    private val idCard: String
) : suspend () -> BaseHttpResponse<String> {
    override suspend fun invoke(): BaseHttpResponse<String> {
        return ApiServiceHolder.apiService.cancelUser(userId, smsCode, idCard)
    }
}
