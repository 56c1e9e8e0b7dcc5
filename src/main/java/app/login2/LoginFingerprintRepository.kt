/*
 * Data access for the login screen. Saved fingerprint accounts are read and written through the
 * database's second DAO inside requestDao. Account, SMS and unlock logins are posted through
 * request, which passes failed answers to the caller's onFailure. The SMS and unlock bodies come
 * from signedBody.
 */
package app.login2

import app.dao.FingerprintDao
import app.dao.FingerprintDaoImpl
import app.activity.RecordUtils
import app.activity.SignedBody
import app.network.ApiServiceHolder
import app.privobex.util.SignUtil
import com.beltadex.lib_common.bean.BaseHttpResponse
import com.wy.gxyibaoapplication.bean.LoginUser
import kotlin.jvm.internal.Ref
import okhttp3.RequestBody
import app.network2.BaseRepository
import app.startup.GxybApplication
import com.wy.gxyibaoapplication.bean.LoginUserFingerprint
import com.wy.gxyibaoapplication.db.MyDataBase

open class LoginFingerprintRepository : BaseRepository() {
    /**
     * Resolved once, when the repository is constructed; GxybApplication.current!! throws if no
     * application instance is set by then.
     */
    val fingerprintDao: FingerprintDao = MyDataBase.PROVIDER.getInstance(GxybApplication.current!!).secondDao()

    open suspend fun getAllFingerprints(): List<LoginUserFingerprint>? {
        // Result may be null, unlike queryAllfingerPrint, which returns a non-null list.
        return requestDao { fingerprintDao.getAllFingerprintsAsList() }
    }

    open suspend fun updateFingerprint(fingerprint: LoginUserFingerprint) {
        // The cast throws ClassCastException if the DAO is any other FingerprintDao
        // implementation.
        requestDao { (fingerprintDao as FingerprintDaoImpl).updateFingerprint(fingerprint) }
    }

    /** 账号密码登录: POST auth/login; onFailure gets the answers with a negative code. */
    suspend fun loginByAccount(
        body: RequestBody,
        onFailure: (BaseHttpResponse<LoginUser>) -> Unit
    ): BaseHttpResponse<LoginUser> {
        // AccountLoginJob takes a Ref.ObjectRef holder rather than the body itself, so the body is
        // wrapped first.
        val bodyRef = Ref.ObjectRef<RequestBody>()
        bodyRef.element = body
        return request({ AccountLoginJob(bodyRef)() }, onFailure)
    }

    /** 短信验证码登录: POST auth/mobileLogin {mobile, code}. */
    @Suppress("UNCHECKED_CAST")
    suspend fun smsLogin(
        mobile: String,
        code: String,
        onFailure: (BaseHttpResponse<LoginUser>) -> Unit
    ): BaseHttpResponse<LoginUser> {
        val body = signedBody(hashMapOf("mobile" to mobile, "code" to code))
        // The body is built once per smsLogin call and the lambda only hands it back; the response
        // is cast without a type check.
        return request({ SmsLoginRepoCall { body }() as BaseHttpResponse<LoginUser> }, onFailure)
    }

    /** 解锁账号: POST auth/unlock-account {idCard, mobile, code}. */
    suspend fun unlockAccount(
        idCard: String,
        mobile: String,
        code: String,
        onFailure: (BaseHttpResponse<String>) -> Unit
    ): BaseHttpResponse<String> {
        val bodyRef = Ref.ObjectRef<RequestBody>()
        // Signed before request runs, so every attempt inside request posts the same body and
        // sign.
        bodyRef.element = signedBody(hashMapOf("idCard" to idCard, "mobile" to mobile, "code" to code))
        @Suppress("UNCHECKED_CAST")
        return request({ UnlockAccountSuspendLambda(bodyRef).invokeLambda() as BaseHttpResponse<String> }, onFailure)
    }

    /** 本机保存的全部账号 */
    suspend fun queryAllfingerPrint(): List<LoginUserFingerprint> = requestDao { queryAllFingerprints(this) }

    /** 保存账号, returns the new row id */
    suspend fun insertUser(fingerprint: LoginUserFingerprint): Long =
        requestDao { loginPageViewModel__insertUser(this, fingerprint) }

    // The fields plus source "2", random and their sign, as a JSON body.
    private fun signedBody(params: HashMap<String, String>): RequestBody {
        // Its return value is discarded, so it is called only for its effect on params; that same
        // map then goes to buildSignedJson twice.
        RecordUtils.putWithTimestamp(params, "source", "2", "random")
        return ApiServiceHolder.createBody(SignedBody.buildSignedJson(SignUtil, params, null, 2, "sign", params))
    }
}
