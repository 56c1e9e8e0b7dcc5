package repository

import app.network.ApiServiceHolder
import app.network2.ResultCallback
import app.privobex.util.SignUtil
import com.google.gson.Gson
import com.wy.gxyibaoapplication.bean.LoginUser
import io.reactivex.disposables.Disposable

/**
 * Requests of the Alipay real-name registration page: each body is signed JSON and the answer
 * reaches the callback on the main thread.
 */
class ZfbCertifyRepository {

    /** The identity check's verdict for [certifyId] (passed "T" or "F"). */
    fun queryCertifyResult(certifyId: String, callback: ResultCallback<Any>): Disposable =
        ApiServiceHolder.request(
            ApiServiceHolder.apiService.certifyQuery(signedBody(hashMapOf("certifyId" to certifyId))),
            callback
        )

    /**
     * Registers the person checked above and binds the Alipay user [identifier] to them; [code] is
     * the SMS code sent to [mobile] (type "5").
     */
    fun registerMember(
        identifier: String?,
        idCard: String,
        realName: String,
        nickName: String?,
        mobile: String?,
        code: String?,
        callback: ResultCallback<LoginUser>
    ): Disposable =
        ApiServiceHolder.request(
            ApiServiceHolder.apiService.socialRegister(
                signedBody(
                    hashMapOf(
                        "identifier" to identifier, "idCard" to idCard, "realName" to realName,
                        "nickName" to nickName, "mobile" to mobile, "code" to code
                    )
                )
            ),
            callback
        )

    /** The fields plus source, random and the sign over them, as a JSON body. */
    private fun signedBody(params: HashMap<String, String?>) = params.run {
        put("source", "2")
        put("random", System.currentTimeMillis().toString())
        put("sign", SignUtil.sign(this))
        ApiServiceHolder.createBody(Gson().toJson(this))
    }
}
