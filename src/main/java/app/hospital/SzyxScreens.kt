/*
 * Builds a hospital search screen from a rounded search field, an area picker shown as a dropdown
 * of chips, and a paged list of hospital cards. The search field and the area picker each write
 * their filter onto the view model's repository (keyword and areaCode) and then call refresh() on
 * the paging items, so the repository fields are always set before the reload starts. The typed
 * text and the shown area label live in saveable state, while the dropdown's open flag is plain
 * remembered state. The area list is requested once from the view model and observed with
 * collectAsState.
 */
package app.hospital

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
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
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.paging.compose.collectAsLazyPagingItems
import com.google.accompanist.flowlayout.FlowRow
import com.wy.gxyibaoapplication.bean.HospitalBean
import com.wy.gxyibaoapplication.bean.SzyxAreaBean
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.szyx.SzyxViewModel
import app.webview2.showPagingItems as SwipeRefreshList

/**
 * Shows the view model's area list as wrapping chips inside a dropdown; dismissal and chip taps
 * report through onExpandedChange, and a tap also passes the tapped bean to onAreaSelected.
 */
@Composable
fun AreaDropdownMenu(
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    onAreaSelected: (SzyxAreaBean) -> Unit,
    viewModel: SzyxViewModel
) {

    // Read as Compose State, so a newly loaded list recomposes the menu; while the value is null
    // the menu opens with no chips.
    val areaList = viewModel.areaList.collectAsState()

    DropdownMenu(
        expanded = expanded,
        onDismissRequest = { onExpandedChange(false) },
        offset = DpOffset(0.dp, 0.dp)
    ) {
        // FlowRow wraps the chips onto new lines, keeping 20dp gaps both along and across rows.
        FlowRow(
            modifier = Modifier.padding(horizontal = 24.dp),
            mainAxisSpacing = 20.dp,
            crossAxisSpacing = 20.dp
        ) {
            areaList.value?.forEach { bean ->
                AreaItem(bean) {
                    // The menu is closed before the selection callback runs, so it is already
                    // hidden when the caller refreshes the list.
                    onExpandedChange(false)
                    onAreaSelected(bean)
                }
            }
        }

    }
}

/**
 * Screen entry point that wires the search bar and area picker to the view model's pager and shows
 * the results in a refreshable list.
 */
@Composable
fun HospitalSearchScreen(
    navCtrl: NavController,
    viewModel: SzyxViewModel = hiltViewModel()
) {

    // rememberSaveable keeps the typed text and the area label across configuration changes;
    // expanded uses plain remember, so the menu comes back closed.
    val searchText = rememberSaveable { mutableStateOf("") }
    val areaName = rememberSaveable { mutableStateOf("\u5168\u90e8") }
    var expanded by remember { mutableStateOf(false) }



    // Each filter change below is followed by refresh() on these items so that the list reloads.
    val hospitalItems = viewModel.hospitalPager.collectAsLazyPagingItems()

    // Load the area list once when the screen enters the composition
    DisposableEffect(Unit) {
        // Because the effect is keyed on Unit, this load runs when the screen enters composition
        // and not on later recompositions.
        viewModel.launchIO {
            viewModel.loadAreaList()
        }
        onDispose { }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF6F6F6))
    ) {
        Spacer(modifier = Modifier.padding(vertical = 5.dp))
        // Clearing empties the keyword but does not refresh, so the current results stay until the
        // next search; a search always drops the area filter and puts the label back to its
        // initial text.
        SearchBar(
            value = searchText.value,
            onValueChange = {
                searchText.value = it
            },
            onClear = {
                viewModel.repository.keyword = ""
                searchText.value = ""
            },
            onSearch = {

                val keyword = searchText.value
                viewModel.repository.keyword = keyword
                viewModel.repository.areaCode = null
                hospitalItems.refresh()
                areaName.value = "\u5168\u90e8"
            }
        )
        Spacer(modifier = Modifier.padding(vertical = 8.dp))
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopCenter) {
            Row(modifier = Modifier.padding(horizontal = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                // The label and the arrow icon both open the menu, so a tap on either one works.
                Text(
                    text = "\u9009\u62e9\u533a\u57df",
                    modifier = Modifier.clickable { expanded = true },
                    color = Color.Black,
                    fontSize = 14.sp
                )
                Icon(
                    Icons.Default.ArrowDropDown,
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .clickable { expanded = true },
                    tint = Color(0xFF999999)
                )
                Spacer(modifier = Modifier.padding(horizontal = 10.dp))
                // Shows the label of the chosen area, in blue so it stands apart from the prompt.
                Text(text = areaName.value, color = Color.Blue, fontSize = 14.sp)
            }
            // Declared in the same Box as the row, so the dropdown is anchored to that row.
            AreaDropdownMenu(
                viewModel = viewModel,
                expanded = expanded,
                onExpandedChange = {
                    expanded = it
                },
                onAreaSelected = { bean ->
                    areaName.value = bean.areaName
                    searchText.value = ""
                    if (bean.areaCode == "-1") {
                        viewModel.repository.areaCode = null
                        viewModel.repository.keyword = null
                    } else {
                        viewModel.repository.areaCode = bean.areaCode
                        viewModel.repository.keyword = null
                    }
                    hospitalItems.refresh()
                }
            )
        }
        SwipeRefreshList(hospitalItems) {
            // Indexing LazyPagingItems also tells Paging which position is being shown, which
            // triggers loading of further pages; it can return null, and HospitalItem draws
            // nothing in that case.
            items(hospitalItems.itemCount) { index -> val hospital = hospitalItems[index]
                HospitalItem(index, hospital, viewModel, navCtrl)
            }
        }
    }
}

/**
 * Renders one hospital as a tappable card; a null entry produces no UI.
 */
@Composable
fun HospitalItem(
    index: Int,
    hospital: HospitalBean?,
    viewModel: SzyxViewModel,
    navCtrl: NavController
) {
    hospital?.let {
        // clickable comes before padding in the chain, so the 12dp margin around the card also
        // takes taps.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .composed {
                    // composed lets remember run inside the modifier, giving each card its own
                    // interaction source; indication = null removes the tap ripple.
                    clickable(
                        indication = null,
                        interactionSource = remember { MutableInteractionSource() }
                    ) {
                        // The value returned by HospitalSubmitAction is invoked straight away on
                        // every tap.
                        HospitalSubmitAction(viewModel, hospital, navCtrl)()
                    }
                }
                .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 0.dp),
            shape = RoundedCornerShape(10.dp),
            backgroundColor = Color(0xFFFFFFFF),
            elevation = 0.dp
        ) {
            // HospitalInfoCard's result is likewise invoked at once to draw the card content.
            HospitalInfoCard(hospital)()
        }
    }
}

/**
 * One area chip: clickable sits before background and padding, so the whole blue pill, padding
 * included, responds to taps.
 */
@Composable
fun AreaItem(
    bean: SzyxAreaBean,
    onClick: () -> Unit
) {

    val name = bean.areaName.toString()


    Text(
        text = name,
        modifier = Modifier
            .clickable {
                onClick.invoke()
            }
            .background(Color(0xFF2F79F8), RoundedCornerShape(7.dp))
            .padding(10.dp),
        color = Color.White,
        fontSize = 14.sp
    )
}

/**
 * Stateless field: the caller owns the text, and the IME action and the search icon both call
 * onSearch.
 */
@Composable
fun SearchBar(
    value: String,
    onValueChange: (String) -> Unit,
    onClear: () -> Unit,
    onSearch: () -> Unit
) {
    BasicTextField(
        value = value,
        onValueChange = { onValueChange(it) },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onAny = { onSearch() }),
        singleLine = true,
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier
                    .padding(horizontal = 24.dp, vertical = 0.dp)
                    .fillMaxWidth()
                    .height(35.dp)
                    .border(1.dp, Color(0xFFCBCBCB), RoundedCornerShape(17.dp))
                    .clip(RoundedCornerShape(17.dp))
                    .background(Color.White),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(modifier = Modifier.padding(horizontal = 6.dp))
                Box(
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .weight(1f)
                        .fillMaxHeight(),
                    contentAlignment = Alignment.Center
                ) {
                    // The hint is drawn in the same centered Box as the input, so it is shown only
                    // while the value is exactly empty.
                    if (value == "") {
                        Text(
                            text = "\u8bf7\u8f93\u5165\u5173\u952e\u5b57\u641c\u7d22\u533b\u9662",
                            color = Color(0xFF999999),
                            fontSize = 14.sp
                        )
                    }
                    innerTextField()
                }
                Row(modifier = Modifier.fillMaxHeight(), verticalAlignment = Alignment.CenterVertically) {
                    // The clear icon appears only once there is text, so an empty field shows just
                    // the search icon.
                    if (value.isNotEmpty()) {
                        Icon(
                            Icons.Default.Clear,
                            contentDescription = null,
                            modifier = Modifier.clickable { onClear.invoke() },
                            tint = Color.Black
                        )
                    }
                    Spacer(modifier = Modifier.padding(horizontal = 3.dp))
                    Icon(
                        Icons.Default.Search,
                        contentDescription = null,
                        modifier = Modifier.clickable { onSearch.invoke() },
                        tint = Color(0xFF999999)
                    )
                }
                Spacer(modifier = Modifier.padding(horizontal = 6.dp))
            }
        }
    )
}
