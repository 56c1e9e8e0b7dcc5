/*
 * Drives the e-voucher screen's network steps and hands their results to the UI through state
 * flows and EventBus events. Each query posts a loading-on event, then sends its request through
 * the repository with its own error handler. It then has isSuccess judge the response against the
 * code "200", passing it the matching loading-off event. On the face path, activate starts
 * Alipay's face check and queryCertifyResult asks for its verdict. A passing verdict chains into
 * querySetPswH5, whose redirect URL lands in pswRedirectState, while the QR code and payment-page
 * queries stand alone.
 */
package com.wy.gxyibaoapplication.compose_ui.main.dzpz

import android.graphics.Bitmap
import androidx.activity.ComponentActivity
import app.elromex.FaceInitResult
import app.elromex.nav.ZfbFaceInitCoroutine
import app.elromex.nav.queryPayH5Continuation
import com.alipay.mobile.android.verify.sdk.ServiceFactory
import kotlin.jvm.internal.Ref
import app.activity.SignedBody
import app.elromex.ZfbFaceCertifyResultInfo as CertifyResultResponse
import com.wy.gxyibaoapplication.bean.DzpzResult as QrCodeH5Response
import com.wy.gxyibaoapplication.bean.DzpzResult as SetPswH5Response
import userhelp.UserHelpPageRequest
import app.elromex.nav.BaseResponseNoopLambda
import app.elromex.nav.DzpzBundleData
import app.elromex.nav.DzpzErrorResponseHandler
import app.elromex.nav.DzpzMainRepository
import app.elromex.nav.queryCertifyResultCoroutine as QueryCertifyResultCoroutine
import app.elromex.nav.QueryQrCodeH5Continuation
import app.elromex.nav.QuerySetPswH5Continuation
import app.elromex.nav.isSuccess
import app.elromex.nav.ResponseIgnoreLambda
import app.privobex.util.AppConfig
import app.privobex.util.SignUtil
import com.google.gson.Gson
import com.beltadex.lib_common.bean.EventBusPostData
import com.beltadex.lib_common.util.EventBusEnum
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import viewmodel.BaseViewModel

class DzpzMainViewModel(val repository: DzpzMainRepository) : BaseViewModel() {

    var bundleData: DzpzBundleData? = null

    var userHelpPageRequest: UserHelpPageRequest? = null

    var loadingState1 = MutableStateFlow(false)

    /**
     * Receives the set-password page URL from querySetPswH5, or null when that request fails; a
     * StateFlow drops a value equal to its current one, so a repeated null or the same URL does
     * not notify collectors again.
     */
    var pswRedirectState = MutableStateFlow<String?>(null)
    /**
     * Receives codeUrl from queryQrCodeH5 and keeps its old value when the response is judged a
     * failure.
     */
    var qrCodeState = MutableStateFlow<String?>(null)

    var certifyResultState = MutableStateFlow<String?>(null)

    var faceBitmapState = MutableStateFlow<Bitmap?>(null)

    fun queryCertifyResult(certifyId: String) {
        launchIO {
            EventBus.getDefault().post(
                EventBusPostData(
                    EventBusEnum.COMPOSE_LOAD_STATE,
                    true
                )
            )

            // The millisecond timestamp sent as random varies the signed body between calls for
            // the same certifyId; source is always "2".
            val map = HashMap<String, Any?>().apply {
                put("certifyId", certifyId)
                put("source", "2")
                put("random", System.currentTimeMillis().toString())
            }

            // Unlike querySetPswH5, which sends plain Gson JSON, this body goes through
            // SignedBody.buildSignedJson with SignUtil, the key name "sign" and the same map
            // passed twice.
            val requestContent = SignedBody.buildSignedJson(
                SignUtil,
                map,
                null,
                2,
                "sign",
                map
            )

            val jsonRequest = requestContent.toRequestBody(
                "application/json;charset=UTF-8".toMediaTypeOrNull()
            )

            val queryCertifyResultCoroutine = QueryCertifyResultCoroutine(jsonRequest)


            val response = repository.request<CertifyResultResponse>(
                queryCertifyResultCoroutine,
                DzpzErrorResponseHandler.handler
            )

            // The loading-off event goes to isSuccess together with the response and the expected
            // code "200" instead of being posted here; a false result ends the coroutine without
            // touching any state flow.
            if (!isSuccess(
                    EventBus.getDefault(),
                    EventBusPostData(
                        EventBusEnum.COMPOSE_LOAD_STATE,
                        false
                    ),
                    response,
                    "200"
                )
            ) {
                return@launchIO
            }

            val data = response.data

            // A passing response with no body ends quietly: no toast and no follow-up query.
            if (data == null) {
                return@launchIO
            }

            // Only an explicit true passes, so false or a missing inner object falls to the
            // failure toast. On a pass, the logged-in user's token and the typeResult=shouquan
            // return link start querySetPswH5 in its own coroutine, which posts loading-on again.
            if (data.data?.isSuccess == true) {
                val accessToken = AppConfig.loginUser?.drResult?.data?.accessToken
                querySetPswH5(accessToken.toString(), "android-app://dzpz.face?typeResult=shouquan", certifyId)
            } else {
                // The toast text says face recognition failed.
                EventBus.getDefault().post(
                    EventBusPostData(
                        EventBusEnum.SEND_TOAST,
                        "人脸识别失败"
                    )
                )
                return@launchIO
            }

        }
    }

    fun queryQrCodeH5(certifyId: String?) {

        launchIO {
            EventBus.getDefault().post(
                EventBusPostData(
                    EventBusEnum.COMPOSE_LOAD_STATE,
                    true
                )
            )

            val queryQrCodeH5Continuation = QueryQrCodeH5Continuation(certifyId)


            // Failures here go to ResponseIgnoreLambda, where queryCertifyResult uses
            // DzpzErrorResponseHandler.handler.
            val response = repository.request<QrCodeH5Response>(
                queryQrCodeH5Continuation,
                ResponseIgnoreLambda
            )

            if (!isSuccess(
                    EventBus.getDefault(),
                    EventBusPostData(
                        EventBusEnum.COMPOSE_LOAD_STATE,
                        false
                    ),
                    response,
                    "200"
                )
            ) {
                return@launchIO
            }

            val data = response.data

            // A missing body or a null codeUrl is emitted as null.
            qrCodeState.emit(data?.data?.codeUrl)


        }
    }

    fun querySetPswH5(accessToken: String?, redirectUrl: String?, certifyId: String) {

        launchIO {
            EventBus.getDefault().post(
                EventBusPostData(
                    EventBusEnum.COMPOSE_LOAD_STATE,
                    true
                )
            )


            val map = HashMap<String, Any?>().apply {
                put("certifyId", certifyId)
                put("redirectURL", redirectUrl)
            }

            // Plain JSON with no signature or timestamp, unlike the body built in
            // queryCertifyResult.
            val requestContent = Gson().toJson(map)

            val jsonRequest = requestContent.toRequestBody(
                "application/json;charset=UTF-8".toMediaTypeOrNull()
            )

            val querySetPswH5Continuation = QuerySetPswH5Continuation(jsonRequest, )


            val response = repository.request<SetPswH5Response>(
                querySetPswH5Continuation,
                BaseResponseNoopLambda
            )

            if (!isSuccess(
                    EventBus.getDefault(),
                    EventBusPostData(
                        EventBusEnum.COMPOSE_LOAD_STATE,
                        false
                    ),
                    response,
                    "200"
                )
            ) {
                // On failure the state is set to null rather than left holding a URL from an
                // earlier call.
                pswRedirectState.emit(null)
                return@launchIO
            }

            val data = response.data

            pswRedirectState.emit(data?.data?.redirectUrl)
        }
    }

    var loaded = false

    /** The face check's start (certifyId and page), kept to query its verdict when the page comes back. */
    var zfbH5: FaceInitResult? = null

    /** Set while the face check goes on in Alipay; the page's return then queries the verdict once. */
    var isWaitingFaceResult = false

    var payH5Url = MutableStateFlow<String?>(null)

    /**
     * Starts the face check that activates the logged-in person's e-voucher: the check's start data
     * comes from face-init-neusoft, Alipay's verify service runs it and comes back to the page
     * through the typeResult=face link.
     */
    fun activate(activity: ComponentActivity) {
        // The Alipay SDK's biz code and the return link are put in Ref.ObjectRef holders, so
        // ZfbFaceInitCoroutine receives them as shared mutable references.
        val bizCode = Ref.ObjectRef<String>()
        bizCode.element = ServiceFactory.build().getBizCode(activity)
        val returnUrl = Ref.ObjectRef<String>()
        returnUrl.element = "android-app://dzpz.face?typeResult=face"
        val user = AppConfig.loginUser
        // Besides the holders, the coroutine gets this view model, the user's aac002 and userName
        // as strings, and the activity.
        launchIO(block = ZfbFaceInitCoroutine(this, bizCode, returnUrl, user?.aac002.toString(), user?.userName.toString(), activity))
    }

    /** The payment page for [idCard] at the given location; its URL arrives through payH5Url. */
    fun queryPayH5(accessToken: String, idCard: String, longitude: String, latitude: String) {
        launchIO {
            // The location comes first here, before the view model, token and id card, which is
            // not the order this method takes its parameters.
            queryPayH5Continuation(longitude, latitude, this@DzpzMainViewModel, accessToken, idCard)
        }
    }
}
