/*
 * Fetches the image area list and emits it into the view model's areaList flow.
 */
package app.hospital

import app.network.ApiServiceHolder
import com.beltadex.lib_common.bean.BaseHttpResponse
import com.wy.gxyibaoapplication.bean.SzyxAreaBean
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.szyx.SzyxViewModel

suspend fun loadSzyxAreaList(viewModel: SzyxViewModel) {
    val result =
        viewModel.repository.request(suspend { ApiServiceHolder.apiService.getImageAreaList() }, callback = {
        }) as BaseHttpResponse<ArrayList<SzyxAreaBean>>
    // Nothing is emitted unless the code is "200" and data is non-null.
    if (result.code == "200") {
        result.data?.let { list ->
            viewModel.areaList.emit(arrayListOf(SzyxAreaBean("-1", "全部")).apply {
                addAll(list)
            })
        }
    }
}
