/*
 * Draws one 100dp thumbnail per attached file, each with a small delete badge, followed by an add
 * button. GIF files are loaded with an animated-image loader, and other files with a crossfading
 * request. Deleting goes through FileDeleteClickModifier with the file's position in fileListState
 * at composition time. The add button receives a remembered storage and camera permission state
 * through UploadClickModifier.
 */
package app.userissue

import android.Manifest
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.beltadex.guigangyibao.R
import com.wy.gxyibaoapplication.bean.UserIssueFile
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.userIssue.UserIssueViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The function emits siblings without a container of its own, so their arrangement comes from the
 * layout the caller places it in.
 */
@OptIn(ExperimentalPermissionsApi::class, ExperimentalMaterialApi::class)
@Composable
fun UserIssueFilesContent(
    fileListState: State<List<UserIssueFile>>,
    viewModel: UserIssueViewModel,
    scope: CoroutineScope,
    pictureSheet: ModalBottomSheetState
) {
    // Reading fileListState.value during composition subscribes this function to the list, so
    // adding or removing a file recomposes the thumbnails.
    fileListState.value.forEachIndexed { index, file ->
        Box(
            modifier = Modifier.clip(RoundedCornerShape(10.dp))
        ) {
            // Only the exact lowercase suffix gif takes this branch; an uppercase GIF suffix falls
            // through to the static path.
            if (file.suffixName == "gif") {
                val context = LocalContext.current
                // Animated GIFs need a dedicated decoder, chosen by platform version
                val imageLoader = ImageLoader.Builder(context)
                    .components {
                        // ImageDecoderDecoder relies on the platform ImageDecoder available from
                        // API 28, so older devices fall back to GifDecoder.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            add(ImageDecoderDecoder.Factory())
                        } else {
                            add(GifDecoder.Factory())
                        }
                    }
                    .build()
                // Here contentScale is given to the painter, while the static branch sets it on
                // the Image.
                Image(
                    painter = rememberAsyncImagePainter(
                        model = file.uri,
                        imageLoader = imageLoader,
                        contentScale = ContentScale.Crop
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(100.dp)
                )
            } else {
                // Crossfade fades the image in once it has loaded instead of swapping it in
                // abruptly.
                Image(
                    painter = rememberAsyncImagePainter(
                        ImageRequest.Builder(LocalContext.current)
                            .data(file.uri)
                            .crossfade(true)
                            .build()
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(100.dp),
                    contentScale = ContentScale.Crop
                )
            }
            // The delete badge is drawn after the thumbnail, so it stacks at the Box's default
            // top-start corner over the image.
            Image(
                painter = painterResource(
                    id = R.mipmap.img_user_issue_file_delete
                ),
                contentDescription = null,
                modifier = Modifier
                    .clip(
                        RoundedCornerShape(50.dp)
                    )
                    .size(20.dp)
                    .composed {
                        // The click modifier is built inside composed because
                        // FileDeleteClickModifier.modify calls remember. The index is the one
                        // captured from forEachIndexed.
                        FileDeleteClickModifier(
                            viewModel,
                            index,
                            file
                        ).modify(this)
                    },
                contentScale = ContentScale.Crop
            )
        }
    }
    // The permission state is remembered across recompositions and handed to UploadClickModifier.
    // Nothing in this function requests the permissions itself.
    val permissionState = rememberMultiplePermissionsState(
        listOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
    )
    // The add button always follows the thumbnails, however many files there are. With an empty
    // list it is the only element drawn.
    Image(
        painter = painterResource(
            id = R.mipmap.img_user_issue_file_add
        ),
        contentDescription = "添加图片",
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .size(100.dp)
            .offset(0.dp, 0.dp)
            .composed {
                // The upload modifier is created inside composed as well. It receives the list
                // state itself rather than a snapshot of the current list.
                UploadClickModifier(permissionState, scope, fileListState, pictureSheet).modify(this)
            },
        contentScale = ContentScale.Crop
    )
}
