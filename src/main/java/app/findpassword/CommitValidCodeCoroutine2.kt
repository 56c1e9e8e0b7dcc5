/*
 * Checks a phone verification code during password recovery. It signals loading over EventBus and
 * builds a signed JSON body from the mobile number, the code and a timestamped source. It sends
 * that body through the view model's repository. On success with data, it emits the returned ID
 * card and switches the UI to Success.
 */
package app.findpassword

import app.activity.RecordUtils
import app.activity.SignedBody
import app.elromex.nav.isSuccess
import app.privobex.util.SignUtil as SignHelper
import com.beltadex.lib_common.bean.EventBusPostData
import com.beltadex.lib_common.util.EventBusEnum
import com.wy.gxyibaoapplication.bean.FindPswPhoneValidResult
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.findPassword.FindPswViewModel
import kotlin.jvm.internal.Ref
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus

suspend fun commitValidCodeCoroutine2(viewModel: FindPswViewModel, phone: String, code: String) {
    // Loading is turned on here, and the matching false event is handed to isSuccess below instead
    // of being posted directly.
    EventBus.getDefault().post(EventBusPostData(EventBusEnum.COMPOSE_LOAD_STATE, true))
    val repository = viewModel.repository
    val tempParam = HashMap<String, String>()
    tempParam["mobile"] = phone
    tempParam["code"] = code

    RecordUtils.putWithTimestamp(tempParam, "source", "2", "random")

    val requstStr: String = SignedBody.buildSignedJson(SignHelper, tempParam, null, 2, "sign", tempParam)
    val requestBody = requstStr.toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())


    // The body is wrapped in a Ref.ObjectRef for the repository call, and the second lambda passed
    // is empty.
    val baseHttpResponse = repository.request({
        commitValidCodeCoroutine(Ref.ObjectRef<RequestBody>().apply { element = requestBody })
    }, {})
    if (isSuccess(EventBus.getDefault(), EventBusPostData(EventBusEnum.COMPOSE_LOAD_STATE, false), baseHttpResponse, "200")) {
        // If data is null, nothing is emitted and the UI state is left unchanged.
        val findPswPhoneValidResult = baseHttpResponse.data as FindPswPhoneValidResult?
        if (findPswPhoneValidResult != null) {
            viewModel.idCard.emit(findPswPhoneValidResult.idCard)
            viewModel.dispatch(FindPswViewModel.UiState.Success)
        }
    }


}
