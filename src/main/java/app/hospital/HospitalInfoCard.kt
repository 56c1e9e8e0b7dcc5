/*
 * Draws one hospital as a horizontal card: a round photo on the left, then a column with a level
 * badge and name, an address line and a phone line. Everything it shows comes from the single
 * HospitalBean it holds, and the photo is loaded remotely by Coil.
 */
package app.hospital

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.beltadex.guigangyibao.R
import com.wy.gxyibaoapplication.bean.HospitalBean

class HospitalInfoCard(
    val hospital: HospitalBean
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The image address is the base URL joined with the icon path, so both must already be
            // set, as HospitalImageUrlFiller does for its results; crossfade fades the photo in
            // once it loads.
            var imgPainter = rememberImagePainter(
                ImageRequest.Builder(androidx.compose.ui.platform.LocalContext.current)
                    .data(hospital.imgBaseUrl + hospital.icon)
                    .crossfade(true)
                    .build()
            )
            // Crop then clip to a circle makes a 68dp round avatar whatever the source's aspect
            // ratio.
            Image(
                painter = imgPainter,
                null,
                Modifier.size(68.dp, 68.dp).clip(CircleShape),
                contentScale = ContentScale.Crop
            )
            // A Spacer's padding counts on both sides, so 6dp horizontal yields a 12dp gap between
            // the photo and the text.
            Spacer(Modifier.padding(horizontal = 6.dp))

            // The column stacks the badge-and-name row, the address row and the phone row, with
            // vertical spacers between them.
            Column {
                Row {
                    // Level badge
                    Box(
                        Modifier
                            .clip(RoundedCornerShape(4))
                            .background(Color(0xFF3CA0F6))
                            .padding(horizontal = 0.dp, vertical = 0.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // A Kotlin null turns into the text "null" under toString, so a missing
                        // level shows an empty badge instead of the word null; the uppercase
                        // "NULL" text is caught the same way.
                        Text(
                            if (hospital.level.toString() == "null" || hospital.level.toString() == "NULL") ""
                            else hospital.level.toString(),
                            fontSize = 10.sp,
                            modifier = Modifier.padding(start = 6.dp, top = 3.dp, end = 6.dp, bottom = 3.dp),
                            color = Color.White,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Start,
                        )
                    }
                    Spacer(Modifier.padding(horizontal = 3.dp))
                    // The name gets the same null check as the level, so a missing name leaves the
                    // space beside the badge blank.
                    Text(
                        if (hospital.hosName.toString() == "null" || hospital.hosName.toString() == "NULL") ""
                        else hospital.hosName.toString(),
                        color = Color.Black,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                // Vertical padding of 7dp on a Spacer gives a 14dp gap under the title row.
                Spacer(Modifier.padding(vertical = 7.dp))
                Row {
                    Image(
                        painterResource(R.mipmap.icon_szyx_hospital_adress),
                        null,
                        Modifier.size(16.dp, 16.dp),
                        contentScale = ContentScale.Crop
                    )
                    // 1.5dp on each side leaves a 3dp gap between the icon and its text.
                    Spacer(Modifier.padding(horizontal = 1.5.dp))
                    // The label reads "address" and is followed by the raw address value.
                    Text(
                        "地址: " + hospital.address, fontSize = 12.sp, color = Color(0xFF999999)
                    )
                }
                // This spacer puts 6dp between the address and phone lines.
                Spacer(Modifier.padding(vertical = 3.dp))
                Row {
                    Image(
                        painterResource(R.mipmap.icon_szyx_hospital_phone),
                        null,
                        Modifier.size(16.dp, 16.dp),
                        contentScale = ContentScale.Crop
                    )
                    Spacer(Modifier.padding(horizontal = 1.5.dp))
                    // The label reads "phone" and is followed by the raw telephone value.
                    Text(
                        "电话: " + hospital.telephone,
                        fontSize = 12.sp,
                        color = Color(0xFF999999)
                    )
                }
            }
        }
    }
}
