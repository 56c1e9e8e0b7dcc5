/*
 * Fetches one page of image-bearing hospitals from the API service and copies the page's shared
 * image base URL onto each hospital in the list.
 */
package app.hospital

import app.network.ApiServiceHolder
import com.beltadex.lib_common.bean.BaseHttpResponse
import com.wy.gxyibaoapplication.bean.SzyxHospitalBean

class HospitalImageUrlFiller(
    private val authToken: String,
    private val secret: String,
    private val pageNum: String,
    private val pageSize: String
) {
    suspend operator fun invoke(): BaseHttpResponse<SzyxHospitalBean> {
        return ApiServiceHolder.apiService.getImageHospitalList(
            authToken,
            secret,
            pageNum,
            pageSize
        ).also { response ->
            if (response.data != null)
                // HospitalInfoCard later prefixes each hospital's icon with this base URL to build
                // the image address.
                response.data!!.hospitalList?.forEach { it.imgBaseUrl = response.data?.imgUrl }
        }
    }

}
