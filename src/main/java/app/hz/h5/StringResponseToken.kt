package app.hz.h5

import com.google.gson.reflect.TypeToken
import com.beltadex.lib_common.bean.BaseHttpResponse

/**
 *     desc   :返回json为 BaseHttpResponse<String>类型的泛型，用于解析
 * 在gson解析某个json时，如果其中有泛型的返回类型，那么要进行特殊处理。
 * 无法使用Gson.fromJson(jsonString,BaseHttpResponse.class)，
 * 因为无法在类描述中传入泛型类型来进行描述。此时要使用Gson提供的TypeToken
 * 创建一个子类StringResponseToken，并返回BaseHttpResponse<String>的泛型type进行解析
 */
class StringResponseToken : TypeToken<BaseHttpResponse<String>>()
