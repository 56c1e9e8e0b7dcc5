/*
 * Draws horizontally scrolling tab and chip selectors. Each one keeps its selected label in its
 * own local Compose state and restyles the matching label when that state changes. Each click
 * writes the new label to state first, then reports the selection through the caller's callback.
 * Some of them map an incoming code or number to a starting label, once, in a LaunchedEffect. No
 * state is shared between the selectors.
 */
package app.webview2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The list order fixes the display order. Clicks report one of the codes "tzgg", "zcfg" or "zcjd"
 * rather than the title itself.
 */
@Composable
fun AllYbNewsGroup(
    initTab: String,
    onSelectionChange: (String) -> Unit
){
    val tabTitles = listOf("通知公告", "政策法规", "政策解读")
    // The state starts on the first title, so the first frame always shows it before the effect
    // below picks the title that matches initTab.
    var selectedTab by remember {
        mutableStateOf("通知公告")
    }
    // A Unit key makes this run only once per entry into composition, so a later change to initTab
    // is ignored. For example, "zcfg" selects the second title, and any unknown code falls back to
    // the first.
    LaunchedEffect(Unit) {
        selectedTab = if (initTab == "tzgg") {
            "通知公告"
        } else if (initTab == "zcfg") {
            "政策法规"
        } else if (initTab == "zcjd") {
            "政策解读"
        } else {
            "通知公告"
        }
    }
    // The padding comes after horizontalScroll, so the 27dp start inset sits inside the scrolled
    // content and scrolls away with it.
    Row (modifier = Modifier
        .fillMaxWidth()
        .horizontalScroll(rememberScrollState())
        .padding(start = 27.dp),
        verticalAlignment = Alignment.CenterVertically){
        // Selection is matched by string equality, so two equal titles would both highlight.
        for(itm in tabTitles) {
            Column(modifier = Modifier.clickable {
                selectedTab = itm
                // The branches are not in list order, but each title still maps to its own code.
                // For example, the third title reports "zcjd".
                when(itm) {
                    "通知公告" -> onSelectionChange("tzgg")
                    "政策解读" -> onSelectionChange("zcjd")
                    "政策法规" -> onSelectionChange("zcfg")
                }
            },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(text = itm,
                    color = if (itm == selectedTab) Color(0xFF2F79F8) else Color(0xFF999999),
                    fontSize = if (itm == selectedTab) 18.sp else 16.sp,
                    fontWeight = if (itm == selectedTab) FontWeight.W700 else FontWeight.W600)
                // underline bar under the selected tab
                if (itm == selectedTab) Spacer(modifier = Modifier
                    .background(Color(0xFF2F79F8))
                    .padding(horizontal = 20.dp, vertical = 2.dp))
            }

            // The 6dp on each side leaves 12dp between neighbouring tabs, and the same gap also
            // follows the last tab.
            Spacer(modifier = Modifier.padding(horizontal = 6.dp))
        }
    }
}


/**
 * initialIndex must be a valid index of tabStrArr, because an out-of-range index or an empty list
 * throws on first composition.
 */
@Composable
fun SelectButtonGroup(
    modifier: Modifier = Modifier,
    initialIndex: Int = 0,
    tabStrArr: List<String>,
    onSelectionChange: (Int, String) -> Unit
) {

    // rememberSaveable keeps the selection across recreation. Its initializer is read only the
    // first time, so a later initialIndex does not move the selection.
    var selectedTab by rememberSaveable {
        mutableStateOf<String>(tabStrArr[initialIndex])
    }
    Row (modifier = modifier
        .horizontalScroll(rememberScrollState())
        .padding(start = 0.dp),
        verticalAlignment = Alignment.CenterVertically){
        for((index, itm) in tabStrArr.withIndex()) {
            // clickable without ripple indication
            Column(modifier = Modifier.composed {
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // The label index from withIndex is passed along with the label, so callers
                    // can tell equal labels apart.
                    selectedTab = itm
                    onSelectionChange(index, itm)
                }
            },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(text = itm,
                    color = if (itm == selectedTab) Color(0xFF3B71E8) else Color.Black,
                    fontSize = if(itm == selectedTab)16.sp else 14.sp,
                    fontWeight = if (itm == selectedTab) FontWeight.W600 else FontWeight.W600
                )
                // The 3dp vertical padding puts a 6dp gap between the text and the bar.
                Spacer(modifier = Modifier.padding(vertical = 3.dp))
                // The bar has no content, so its size is the padding alone, 40dp by 4dp. The
                // background is applied before the padding, so it covers that whole area.
                if(itm == selectedTab) Spacer(modifier = Modifier
                    .background(Color(0xFF2F79F8))
                    .padding(horizontal = 20.dp, vertical = 2.dp))
            }
            // This leaves a 16dp gap between tabs.
            Spacer(modifier = Modifier.padding(horizontal = 8.dp))
        }
    }
}



/**
 * It always starts on the first label, and the callback receives the label text itself.
 */
@Composable
fun AllBusinessGroup(
    onSelectionChange: (String) -> Unit){
    val tabTitles = listOf("全部", "办理", "查询")
    var selectedTab by remember {
        mutableStateOf("全部")
    }
    Row (modifier = Modifier
        .fillMaxWidth()
        .horizontalScroll(rememberScrollState()),
        verticalAlignment = Alignment.CenterVertically){
        for(itm in tabTitles) {
            Row(modifier = Modifier.padding(4.dp)) {
                // Clipping comes first so the press effect and the background are rounded. The
                // background and the clickable area are both applied before the padding, so they
                // cover the whole padded chip.
                Text(text = itm, modifier = Modifier
                    .clip(RoundedCornerShape(5.dp))
                    .clickable {
                        selectedTab = itm
                        onSelectionChange(itm)
                    }
                    .background(if(itm == selectedTab) Color(0xFF2F79F8) else Color(0xFFA7C7FF))
                    .padding(horizontal = 6.dp, vertical = 4.dp),
                    color = Color.Gray,
                    fontSize = 14.sp,
                    style = MaterialTheme.typography.body1.merge())

            }
        }
    }
}




/**
 * way 1 selects the first label, way 2 selects the second, and any other value falls back to the
 * first.
 */
@Composable
fun LoginWayGroup(
    way: Int,
    onSelectionChange: (String) -> Unit
){
    val tabTitles = listOf("账号登录", "短信快捷登录")
    var selectedTab by remember {
        mutableStateOf("账号登录")
    }
    // This runs only once per entry into composition, so a later change to way does not change the
    // selection.
    LaunchedEffect(Unit) {
        selectedTab = if(way == 1) "账号登录" else if(way == 2) "短信快捷登录" else "账号登录"
    }
    Row (modifier = Modifier
        .fillMaxWidth()
        .horizontalScroll(rememberScrollState())
        .padding(start = 27.dp),
        verticalAlignment = Alignment.CenterVertically){
        for(itm in tabTitles) {
           // The callback gets the label text, not the way number.
           Column(modifier = Modifier.clickable {
               selectedTab = itm
               onSelectionChange(itm)
           },
               horizontalAlignment = Alignment.CenterHorizontally
           ) {
               Text(text = itm,
                   color = Color(if (itm == selectedTab) 0xFF333333 else 0xFF999999),
                   fontSize = if(itm == selectedTab)18.sp else 14.sp,
                   fontWeight = if (itm == selectedTab) FontWeight.W700 else FontWeight.W600,
                   )
               // underline bar under the selected way
               if(itm == selectedTab) Spacer(modifier = Modifier
                   .background(Color(0xFF2F79F8))
                   .padding(horizontal = 28.dp, vertical = 2.dp))
           }
            // This leaves a 24dp gap after each label.
            Spacer(modifier = Modifier.padding(horizontal = 12.dp))
        }
    }

}
