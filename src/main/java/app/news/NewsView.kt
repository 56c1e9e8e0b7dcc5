package app.news

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.paging.compose.collectAsLazyPagingItems
import app.webview2.showPagingItems as SwipeRefreshList
import com.wy.gxyibaoapplication.compose_ui.page.dralatro.home.HomeViewModel
import com.wy.gxyibaoapplication.viewModel.HZActivityViewModel

@Composable
fun MoreNewsView(
    navCtrl: NavController,
    model: HomeViewModel = hiltViewModel(),
    hzViewModel: HZActivityViewModel,
) {
    // Keyed on Unit, this copies pelbeVik once per entry into composition; later changes to
    // choosePelbeVik are not picked up here.
    LaunchedEffect(key1 = Unit) {
        model.pelbeVik = hzViewModel.choosePelbeVik
    }
    val artList = model.pagingFlow.collectAsLazyPagingItems()
    SwipeRefreshList(artList) {
        items(artList.itemCount) { index -> val item = artList[index]
            item?.let {
                NewsListItem(it, navCtrl)
            }
        }
    }
}
