/*
 * Shows a pull-to-refresh list of hospitals from GuaHaoViewModel, where each card flips between
 * two faces when tapped. AppointmentScreen collects the view model's loading and items flows and
 * asks for the hospital list on first composition and again on each pull. It draws one ItemCard
 * per item, or a centered empty-state message when there are none. Each ItemCard keeps its own
 * "A"/"B" string and crossfades GuaHaoContentLambda between them. The same model and NavController
 * are passed down to every card so its actions can reach the view model and navigate.
 */
package app.ui.guahao

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.guahao.GuaHaoViewModel

@Composable
fun AppointmentScreen(navCtrl: NavController, model: GuaHaoViewModel = hiltViewModel()) {
    // Reading refreshing.value below recomposes the screen whenever model.loading changes, so the
    // spinner tracks the view model.
    val refreshing = model.loading.collectAsState()
    val list = model.items.collectAsState()
    // Keyed on Unit, so the load runs once when the screen enters composition rather than on every
    // recomposition; onDispose has nothing to release.
    DisposableEffect(Unit) {
        model.loadHospitalList()
        onDispose {
        }
    }
    val refresh = fun() {
        model.loadHospitalList()
    }

    // rememberSwipeRefreshState keeps one state object and copies the current refreshing value
    // into it on every recomposition.
    var pullLoad =
        rememberSwipeRefreshState(
            isRefreshing = refreshing.value
        )


    // A pull of at least 40.dp calls onRefresh, which reloads the same list as the initial load.
    SwipeRefresh(
        state = pullLoad,
        onRefresh = {
            refresh.invoke()
        },
        refreshTriggerDistance = 40.dp
    ) {
        // All cards are composed at once inside a scrolling Column rather than lazily.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            // A list of size 0 shows the message below 100.dp of vertical padding instead of any
            // cards.
            if (list.value.size > 0) {
                list.value.forEachIndexed { index, item ->
                    Box {
                        ItemCard(index, item, navCtrl, model)
                    }
                }

            } else {
                Spacer(modifier = Modifier.padding(vertical = 100.dp))
                Text(
                    "未查询到数据",
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.DarkGray,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
        }

    }

}

@Composable
fun ItemCard(index: Int, item: HospitalBean2, navController: NavController, model: GuaHaoViewModel) {
    // The toggle is remembered by call position in the loop, so it follows the card's index, not a
    // particular hospital, if the list changes order.
    val isClick = remember { mutableStateOf("A") }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 80.dp)
            .composed {

                // Calling clickable inside composed lets the remembered interaction source live
                // per modifier instance; indication is null, so there is no ripple, and each tap
                // swaps "A" and "B".
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    isClick.value = if (isClick.value == "A") {
                        "B"
                    } else
                        "A"
                }
            }
            .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 0.dp),
        shape = RoundedCornerShape(10),
        backgroundColor = Color.Gray,
        elevation = 5.dp
    ) {
        // Crossfade animates from the old face to the new one whenever isClick changes.
        Crossfade(targetState = isClick.value) { screen ->
            GuaHaoContentLambda(screen, item, model, navController)
        }
    }
}
