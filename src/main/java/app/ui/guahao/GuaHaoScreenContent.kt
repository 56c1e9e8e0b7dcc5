/*
 * Draws one face of a hospital card, chosen by the screen string. Face "A" shows the hospital
 * name, agencyId and branchNode. Face "B" offers two red text actions that pass agencyId and
 * branchNode to viewModel.bookAppointment or viewModel.openRecord along with the NavController.
 * Any screen value other than "A" or "B" draws nothing.
 */
package app.ui.guahao

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.privobex.util.AppUtils
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.guahao.GuaHaoViewModel

// "A" shows the hospital details, "B" shows the actions for that hospital.
@Composable
fun GuaHaoContentLambda(screen: String, item: HospitalBean2, viewModel: GuaHaoViewModel, navController: NavController) {
    if (screen == "A") {
        Column(modifier = Modifier.padding(12.dp)) {

            // toString turns a null name into "null"; that text and "NULL" are shown as an empty
            // string, so a missing name gives a blank title.
            Text(
                item.hospitalName.toString().run { if (this == "null" || this == "NULL") "" else this },
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.padding(vertical = 2.dp))
            Row() {
                // A null agencyId therefore shows as "agencyId:" with nothing after it; branchNode
                // is handled the same way.
                Text(
                    "agencyId:${item.agencyId.toString().run { if (this == "null" || this == "NULL") "" else this }}",
                    color = Color.DarkGray,
                    fontSize = 14.sp
                )
                Spacer(modifier = Modifier.padding(horizontal = 6.dp))
                Text(
                    "branchNode:${item.branchNode.toString().run { if (this == "null" || this == "NULL") "" else this }}",
                    color = Color.DarkGray,
                    fontSize = 14.sp
                )
            }

        }
    } else if (screen == "B") {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.Center
        ) {
            // The tap runs the action only when AppUtils.isFastClick() returns false.
            Text("预约挂号", modifier = Modifier.clickable {
                if (!AppUtils.isFastClick()) {
                    // agencyId becomes hpis and branchNode becomes dept, each normalized the same
                    // way as on face "A", so a null field is passed as "".
                    var hpis = item.agencyId.toString()
                    hpis = if (hpis == "null" || hpis == "NULL") {
                        ""
                    } else hpis
                    var dept = item.branchNode.toString()
                    dept = if (dept == "null" || dept == "NULL") {
                        ""
                    } else dept
                    // The NavController is passed so the view model can navigate from this action.
                    viewModel.bookAppointment(hpis, dept, navController)
                }
            }, color = Color.Red, fontSize = 14.sp)
            Spacer(modifier = Modifier.padding(horizontal = 10.dp))
            Text("挂号记录", modifier = Modifier.clickable {
                if (!AppUtils.isFastClick()) {
                    var hpis = item.agencyId.toString()
                    hpis = if (hpis == "null" || hpis == "NULL") {
                        ""
                    } else hpis
                    var dept = item.branchNode.toString()
                    dept = if (dept == "null" || dept == "NULL") {
                        ""
                    } else dept
                    // Same ids and normalization as the booking action, sent to openRecord
                    // instead.
                    viewModel.openRecord(hpis, dept, navController)
                }
            }, color = Color.Red, fontSize = 14.sp)
        }

    }
}
