package app.network2

import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url
import okhttp3.ResponseBody
import io.reactivex.Observable

/**
 * 全局Api
 * 只适用于简单的Get请求
 * 请求地址可携带domain字段，用于区分与Baseurl不同的地址
 * domain：baidu_location_api  接口地址为  http://api.map.baidu.com
 *
 */
interface ApiService {
    /**
     * 简单的Get请求 地址为完整地址
     */
    @GET
    @Streaming
    fun get(@Url url: String): Observable<ResponseBody>
}
