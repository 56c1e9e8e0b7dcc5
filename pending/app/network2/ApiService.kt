package app.network2

import kh.f_2
import kh.w_2
import kh.y_2
import qg.i0_2
import app.rx.d_2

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
    @f_2
    @w_2
    fun get(@y_2 url: String): d_2<i0_2>
}
