/*
 * Compose functions that lay out menu items as rows of cells. MenuGridLayout and MenuGridLayout3
 * take a flat list and have AppUtils.splitMenuPages split it into rows of SplitMenuBean cells
 * inside a LaunchedEffect. They keep the result in remembered state and draw nothing until it
 * arrives. MenuSplitGrid and ShowMenuGrid take rows that are already split. In every grid, a cell
 * flagged as placeholder draws a filler instead of the item, and the column animates its size when
 * the rows change.
 */
package app.webview2

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.privobex.util.AppUtils
import com.wy.gxyibaoapplication.bean.MenuBean
import com.wy.gxyibaoapplication.bean.ShowMenuBean
import com.wy.gxyibaoapplication.bean.SplitMenuBean

@Composable
fun <T> MenuGridLayout(
    dataList: ArrayList<T>,
    columns: Int,
    modifier: Modifier = Modifier,
    itemModifier: Modifier = Modifier,
    placeholder: @Composable (T?) -> Unit,
    itemContent: @Composable ((T, Int) -> Unit?)?
) {
    // Rows are held in state so that the grid recomposes once the effect assigns them; the state
    // starts as null, so the first frame shows an empty column.
    var splitList by remember { mutableStateOf<ArrayList<ArrayList<SplitMenuBean<T>>>?>(null) }
    // The effect is keyed only on dataList, so it reruns when a different list instance arrives;
    // changing columns alone, or mutating the same list in place, does not redo the split.
    LaunchedEffect(dataList) { splitList = AppUtils.splitMenuPages(dataList, columns) }

    Column(modifier = modifier.animateContentSize()) {
        splitList?.forEachIndexed { index, rowList ->
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                rowList.forEachIndexed { colIndex, cell ->
                    Box(modifier = Modifier.weight(1f).then(itemModifier), contentAlignment = Alignment.Center) {
                        // The index passed to itemContent is row * columns + column; for example,
                        // row 2, column 1 with 4 columns gives 9. It equals the source position
                        // only when every earlier row holds exactly columns cells.
                        if (cell.placeholder) placeholder(cell.menu as T)
                        else itemContent?.invoke(cell.menu as T, index * columns + colIndex)
                    }
                    // A 3dp gap follows each cell, the last one in the row included.
                    Spacer(modifier = Modifier.width(3.dp))
                }
            }
            // A 6dp gap follows each row, the last one included.
            Spacer(modifier = Modifier.height(6.dp))
        }
    }
}

@Composable
fun <T> MenuSplitGrid(
    dataList: List<List<SplitMenuBean<T>>>,
    modifier: Modifier = Modifier,
    itemContent: @Composable ((T) -> Unit?)?
) {
    Column(modifier = modifier.animateContentSize()) {
        dataList.forEach { rowList ->
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // These cells have no weight, so each takes its own width and they pack from the
                // start of the row; placeholder cells draw CharAvatar(3).
                rowList.forEachIndexed { colIndex, cell ->
                    if (cell.placeholder) CharAvatar(3)
                    else Box(contentAlignment = Alignment.Center) {
                        itemContent?.invoke(cell.menu as T)
                    }
                }
            }
            Spacer(modifier = Modifier.height(6.dp))
        }
    }
}

@Composable
fun <T> MenuGridLayout3(
    dataList: List<T>,
    columns: Int,
    modifier: Modifier = Modifier,
    itemModifier: Modifier = Modifier,
    placeholder: @Composable (T?) -> Unit,
    itemContent: @Composable ((T, Int) -> Unit?)?
) {
    var splitList by remember { mutableStateOf<ArrayList<ArrayList<SplitMenuBean<T>>>?>(null) }
    // The list is copied into a new ArrayList before the split; apart from this, the layout
    // matches MenuGridLayout.
    LaunchedEffect(dataList) { splitList = AppUtils.splitMenuPages(ArrayList(dataList), columns) }

    Column(modifier = modifier.animateContentSize()) {
        splitList?.forEachIndexed { index, rowList ->
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                rowList.forEachIndexed { colIndex, cell ->
                    Box(modifier = Modifier.weight(1f).then(itemModifier), contentAlignment = Alignment.Center) {
                        if (cell.placeholder) placeholder(cell.menu as T)
                        else itemContent?.invoke(cell.menu as T, index * columns + colIndex)
                    }
                    Spacer(modifier = Modifier.width(3.dp))
                }
            }
            Spacer(modifier = Modifier.height(6.dp))
        }
    }
}

@Composable
fun ShowMenuGrid( // showAllRows 为 false 时只渲染第一行
    dataList: List<List<ShowMenuBean>>,
    modifier: Modifier = Modifier,
    showAllRows: Boolean = true,
    onClick: (MenuBean) -> Unit = {},
) {
    Column(modifier = modifier.animateContentSize()) {
        // Unlike the other grids, this one adds no vertical spacer between rows.
        dataList.forEachIndexed { index, rowList ->
            if (showAllRows || index == 0) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    rowList.forEachIndexed { _, cell ->
                        if (cell.placeholder) {
                            CharAvatar()
                        } else {
                            Box(contentAlignment = Alignment.Center) {
                                // A cell that is not a placeholder must carry a menu, because the
                                // !! throws when menu is null.
                                val menu = cell.menu!!
                                // Clicks go straight to onClick with the cell's MenuBean.
                                MenuView(menu, onMenuSelected = onClick)
                            }
                        }
                    }
                }
            }
        }
    }
}
