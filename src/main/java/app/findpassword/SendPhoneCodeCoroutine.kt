/*
 * Requests an SMS code for a phone number by signing a JSON parameter map and sending it through
 * the repository. On a "200" reply it posts a success toast on EventBus and emits true to
 * viewModel.loading.
 */
package app.findpassword

import app.network.ApiServiceHolder
import app.privobex.util.SignUtil as SignUtils
import com.google.gson.Gson
import com.beltadex.lib_common.bean.EventBusPostData
import com.beltadex.lib_common.util.EventBusEnum
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.findPassword.FindPswViewModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import java.util.UUID

suspend fun sendPhoneCode(viewModel: FindPswViewModel, phoneNum:String){
    //构建参数
    val params = HashMap<String, String>()
    params["mobile"] = phoneNum
    params["type"] = "3"
    params["source"] = "2"
    params["random"] = UUID.randomUUID().toString()
    //加密请求参数
    params["sign"] = SignUtils.sign(params)
    val requestStr = Gson().toJson(params)
    //创建 RequestBody,Okhttp需要的参数类型
    //创建 RequestBody,Okhttp需要的参数类型
    val requstStr: RequestBody = requestStr.toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
    val baseHttpResponse = viewModel.repository.httpRequest({ sendPhoneCodeCoroutine2(requstStr) },
        ResponseReceiver)
    // A null response, or any code other than "200", ends the call with no further action.
    baseHttpResponse?.let {
        if(it.code == "200"){
            EventBus.getDefault().post(EventBusPostData(EventBusEnum.SEND_TOAST, "短信发送成功"))
            viewModel.loading.emit(true)
        }
    }
}
