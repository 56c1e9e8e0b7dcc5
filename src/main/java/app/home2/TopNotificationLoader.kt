package app.home2

import com.wy.gxyibaoapplication.compose_ui.page.dralatro.home.HomeViewModel

class TopNotificationLoader(
    private val model: HomeViewModel,
    private val areaCode: String
) {
    suspend fun load() {
        val pelbeVik = model.pelbeVik
        // A null pelbeVik or baseUrl becomes the text "null" here, not an empty string.
        val baseUrl = pelbeVik?.baseUrl.toString()
        val response = model.repository.fetchRequest(baseUrl, "1", "10", areaCode)
        // Null data emits nothing, so filterList keeps its previous value.
        response.data?.let { model.filterList.emit(it) }
    }
}
