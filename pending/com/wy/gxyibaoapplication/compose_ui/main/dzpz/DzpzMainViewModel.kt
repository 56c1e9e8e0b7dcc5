package com.wy.gxyibaoapplication.compose_ui.main.dzpz

import android.graphics.Bitmap
import app.activity.SignedBody
import app.elromex.CertifyResultResponse
import app.elromex.QrCodeH5Response
import app.elromex.SetPswH5Response
import app.elromex.UserHelpPageRequest
import app.elromex.nav.BaseResponseNoopLambda
import app.elromex.nav.DzpzBundleData
import app.elromex.nav.DzpzErrorResponseHandler
import app.elromex.nav.DzpzMainRepository
import app.elromex.nav.QueryCertifyResultCoroutine
import app.elromex.nav.QueryQrCodeH5Continuation
import app.elromex.nav.QuerySetPswH5Continuation
import app.elromex.nav.ResponseCheck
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

/**
 * Runs the face-certification flow. Each query posts the loading-on event before its request and
 * hands a loading-off event to ResponseCheck; results reach the UI through the state flows below.
 */
class DzpzMainViewModel(val repository: DzpzMainRepository) : BaseViewModel() {

    var bundleData: DzpzBundleData? = null

    var userHelpPageRequest: UserHelpPageRequest? = null

    var loadingState = MutableStateFlow(false)

    var pswRedirectState = MutableStateFlow<String?>(null)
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

            val map = HashMap<String, Any?>().apply {
                put("certifyId", certifyId)
                put("source", "2")
                // A fresh timestamp on every call, so the signed body differs between two requests
                // for the same certifyId.
                put("random", System.currentTimeMillis().toString())
            }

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


            // Failures go through DzpzErrorResponseHandler here, while the other two queries pass
            // ignore or no-op lambdas.
            val response = repository.request<CertifyResultResponse>(
                queryCertifyResultCoroutine,
                DzpzErrorResponseHandler.instance
            )

            // Any code other than "200" ends the call here, with no state emitted.
            if (!ResponseCheck.postAndCheckCode(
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

            // A body without data also ends silently, leaving every state flow unchanged.
            if (data == null) {
                return@launchIO
            }

            // Success does not emit here. It starts querySetPswH5 in its own coroutine, and the
            // outcome arrives through pswRedirectState.
            if (data.data?.isSuccess == true) {
                val accessToken = AppConfig.loginUser?.drResult?.data?.accessToken
                querySetPswH5(accessToken.toString(), "android-app://dzpz.face?typeResult=shouquan", certifyId)
            } else {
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


            val response = repository.request<QrCodeH5Response>(
                queryQrCodeH5Continuation,
                ResponseIgnoreLambda
            )

            if (!ResponseCheck.postAndCheckCode(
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

            // A null codeUrl is emitted as null. StateFlow drops a value equal to the current one,
            // so repeating an earlier code URL does not notify collectors again.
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

            // Plain Gson JSON with no signing, unlike the certify-result body.
            val requestContent = Gson().toJson(map)

            val jsonRequest = requestContent.toRequestBody(
                "application/json;charset=UTF-8".toMediaTypeOrNull()
            )

            val querySetPswH5Continuation = QuerySetPswH5Continuation(jsonRequest, )


            val response = repository.request<SetPswH5Response>(
                querySetPswH5Continuation,
                BaseResponseNoopLambda
            )

            if (!ResponseCheck.postAndCheckCode(
                    EventBus.getDefault(),
                    EventBusPostData(
                        EventBusEnum.COMPOSE_LOAD_STATE,
                        false
                    ),
                    response,
                    "200"
                )
            ) {
                // Resets to null on a failed check. If the flow already holds null, collectors see
                // no new value.
                pswRedirectState.emit(null)
                return@launchIO
            }

            val data = response.data

            pswRedirectState.emit(data?.data?.redirectUrl)
        }
    }

    var loaded = false

}
