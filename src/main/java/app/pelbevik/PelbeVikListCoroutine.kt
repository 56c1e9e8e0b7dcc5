/*
 * Loads the zone list through the view model's repository and completes each bean's icon URLs. It
 * then splits the beans by isOpen and publishes each group, paged by AppUtils.splitMenuPages with
 * 4, to the view model's flows.
 */
package app.pelbevik

import app.privobex.util.AppUtils
import app.network.ApiServiceHolder
import com.wy.gxyibaoapplication.bean.PelbeVikBean
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.bottomView.pelbeVik.PelbeVikViewModel

suspend fun PelbeVikListCoroutine(vm: PelbeVikViewModel) {
    val response = vm.repository.request(
        {
            val response = ApiServiceHolder.api.getSpecial()
            response.data?.let { data ->
                data.pelbeVikBeanList?.forEach { bean ->
                    bean.complete_icon = data.imgUrl + bean.icon
                    bean.complete_homeIcon = data.imgUrl + bean.homeIcon
                }
            }
            response
        },
        { },
    )
    if (response.code == "200") {
        response.data?.let {
            val allList = arrayListOf<PelbeVikBean>()
            val openedList = arrayListOf<PelbeVikBean>()
            it.pelbeVikBeanList?.forEach { bean ->
                if (bean.isOpen == "0") {
                    allList.add(bean)
                } else if (bean.isOpen == "1") {
                    openedList.add(bean)
                }
            }
            val alllst1 = AppUtils.splitMenuPages(allList, 4)
            vm.categoryMenus.emit(alllst1)
            val openedLst1 = AppUtils.splitMenuPages(openedList, 4)
            vm.subCategoryMenus.emit(openedLst1)
        }
    }
}
