/*
 * Builds the local-zone page in Jetpack Compose. PelbeVikPage starts one fetch on the view model
 * when it enters composition, then stacks a divider, the open-zone section and the coming-soon
 * section in a single vertically scrolling column. Each section collects its own list from the
 * same view model as Compose state, so it redraws when that list is replaced, and hands the list
 * to MenuSplitGrid together with a per-item cell. The system back gesture does not pop navigation
 * here; it posts an EXIT_APP event on the default EventBus instead.
 */
package app.pelbevik

import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.beltadex.guigangyibao.R
import com.beltadex.lib_common.bean.EventBusPostData
import com.beltadex.lib_common.util.EventBusEnum
import com.wy.gxyibaoapplication.bean.PelbeVikBean
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.bottomView.pelbeVik.PelbeVikViewModel
import app.webview2.MenuSplitGrid
import org.greenrobot.eventbus.EventBus

/**
 * The page owns the list fetch, so neither section starts loading on its own. Both sections read
 * from the one viewModel passed down here, which hiltViewModel takes from the current
 * LocalViewModelStoreOwner by default.
 */
@Composable
fun PelbeVikPage(
    navCtrl: NavController, 
    mainActivity: ComponentActivity, 
    mainVM: GxybMainViewModel, 
    viewModel: PelbeVikViewModel = hiltViewModel()
) {
    // While this page is composed, BackHandler consumes back presses, so they never reach navCtrl.
    // Leaving the app is left to whatever EventBus subscriber handles EXIT_APP.
    BackHandler {
        EventBus.getDefault().post(EventBusPostData(EventBusEnum.EXIT_APP, ""))
    }

    val scrollState = rememberScrollState()

    // Keying on Unit runs the block once each time the page enters composition, not on every
    // recomposition. Leaving and returning to the page fetches again. The empty onDispose means
    // nothing is cancelled or cleared when the page leaves.
    DisposableEffect(Unit) {
        viewModel.launchIO {
            viewModel.getPelbeVikList()
        }
        onDispose { }
    }

    // Because verticalScroll sits on the outer Column, the divider and both sections scroll
    // together as one block.
    Column(modifier = Modifier.fillMaxSize().verticalScroll(scrollState)) {
        PelbeVikDivider()
        // Vertical padding of 6.dp on an empty Spacer adds 6dp above and 6dp below it, giving a
        // 12dp gap.
        Spacer(modifier = Modifier.padding(vertical = 6.dp))
        OpenPelbeVikList(viewModel, mainActivity)
        Spacer(modifier = Modifier.padding(vertical = 6.dp))
        ComingSoonPelbeVikList(viewModel)
    }
}

/**
 * Shows a plain grey circle holding the first character of the zone name, with the full name under
 * it. No image resource is used.
 */
@Composable
fun PelbeVikBadge(pelbeVikBean: PelbeVikBean?) {
    // A tap on a coming-soon badge only says "暂未开通". Only the cards in the open list start a
    // zone.
    Column(
        modifier = with(ClickableModifierLambda()) { Modifier.invoke() },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Box draws its children in order, so the circle is drawn first and the text row is drawn
        // on top of it.
        Box(modifier = Modifier.size(42.dp), contentAlignment = Alignment.Center) {
            Box(modifier = Modifier
                .clip(CircleShape)
                .size(42.dp)
                .background(color = Color(0xFFE7EBF2))) { }
            // First character of the zone name, centred on the circle
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The equal weights on both sides take up the spare width evenly, so the text is
                // centred even though the Row uses Arrangement.Start.
                Spacer(modifier = Modifier.weight(1f))
                // When the bean is null, Kotlin's toString on the null result yields the text
                // "null", which is what gets shown.
                Text(
                    text = pelbeVikBean?.subFirstName().toString(),
                    color = Color.DarkGray,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.weight(1f))
            }
        }
        Spacer(modifier = Modifier.padding(vertical = 2.dp))
        // A null bean or null specialName likewise renders as "null".
        Text(text = pelbeVikBean?.specialName.toString(), color = Color.Black, fontSize = 14.sp)
    }
}

/**
 * Uses the same layout as PelbeVikBadge, but the circle comes from a mipmap image, the letter is
 * Color.Gray, and the modifier from PelbeVikClickModifierLambda sets the tap behaviour.
 */
@Composable
fun PelbeVikCard(activity: ComponentActivity, pelbeVikBean: PelbeVikBean?) {
    // A null bean is left to PelbeVikClickModifierLambda, which ignores the tap.
    val modPars = with(PelbeVikClickModifierLambda(pelbeVikBean, activity)) { Modifier.invoke() }
    
    Column(modifier = modPars, horizontalAlignment = Alignment.CenterHorizontally) {
         Box(modifier = Modifier.size(42.dp), contentAlignment = Alignment.Center) {
             // ContentScale.Crop fills the 42dp square, and clip(CircleShape) cuts the image to a
             // circle. The null contentDescription marks it as decorative for accessibility
             // services.
             Image(
                painter = painterResource(id = R.mipmap.img_pelbevik_background),
                contentDescription = null,
                modifier = Modifier.clip(CircleShape).padding(0.dp).size(42.dp),
                contentScale = ContentScale.Crop
            )
            // First character of the zone name, centred on the background image
            Row(modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically) {
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = pelbeVikBean?.subFirstName().toString(),
                    color = Color.Gray,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.weight(1f))
            }
        }
        Spacer(modifier = Modifier.padding(vertical = 2.dp))
        Text(text = pelbeVikBean?.specialName.toString(), color = Color.Black, fontSize = 14.sp)
    }
}

@Composable
fun ComingSoonPelbeVikList(pelbeVikViewModel: PelbeVikViewModel) {
    // collectAsState recomposes this section whenever the view model replaces the unopened list,
    // such as after the fetch in PelbeVikPage finishes.
    val pelbeVikMenuItemBeanList0 = pelbeVikViewModel.unopenPelbeVikList.collectAsState()
    // With an Int argument, RoundedCornerShape takes a percentage, so each corner is rounded by 1%
    // of the shorter side.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(1),
        color = Color.White,
        elevation = 3.dp
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Spacer(modifier = Modifier.padding(vertical = 6.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Spacer(modifier = Modifier.padding(horizontal = 6.dp))
                Image(
                    painter = painterResource(id = R.mipmap.icon_zq_unopen),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    contentScale = ContentScale.Crop
                )
                Spacer(modifier = Modifier.padding(horizontal = 3.dp))
                Text(
                    text = "更多地方专区正在接入中...",
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            Spacer(modifier = Modifier.padding(vertical = 6.dp))
            // The list value is read on each recomposition, and each item reaches the cell lambda
            // as a nullable PelbeVikBean.
            MenuSplitGrid(pelbeVikMenuItemBeanList0.value, Modifier.fillMaxWidth()) { pelbeVikBean: PelbeVikBean? ->
                PelbeVikBadge(pelbeVikBean)
            }
        }
    }
}

@Composable
fun OpenPelbeVikList(pelbeVikViewModel: PelbeVikViewModel, activity: ComponentActivity) {
    // The open list is collected separately from the unopened one, so each section recomposes only
    // when its own list changes.
    val pelbeVikMenuItemBeanList0 = pelbeVikViewModel.openPelbeVikList.collectAsState()
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(1),
        color = Color.White,
        elevation = 3.dp
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Spacer(modifier = Modifier.padding(vertical = 6.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Spacer(modifier = Modifier.padding(horizontal = 6.dp))
                Image(
                    painter = painterResource(id = R.mipmap.icon_zq_open),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    contentScale = ContentScale.Crop
                )
                Spacer(modifier = Modifier.padding(horizontal = 3.dp))
                Text(
                    text = "地方专区",
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            Spacer(modifier = Modifier.padding(vertical = 6.dp))
            // The open zones use PelbeVikCard, which is clickable, while the coming-soon section
            // uses PelbeVikBadge.
            MenuSplitGrid(pelbeVikMenuItemBeanList0.value, Modifier.fillMaxWidth()) { pelbeVikBean: PelbeVikBean? ->
                PelbeVikCard(activity, pelbeVikBean)
            }
        }
    }
}

/**
 * Draws a full-width white Surface with no content. It gets no height from its children, and its
 * 3dp elevation matches the two section surfaces below it.
 */
@Composable
fun PelbeVikDivider() {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(1),
        color = Color.White,
        elevation = 3.dp
    ) { }
}
