/*
 * Builds a feedback form screen in Jetpack Compose: the user picks one feedback category chip,
 * types a description, attaches images and submits. UserIssuePage holds the form state and wraps
 * the form in a modal bottom sheet. The sheet's content, imageSourceButtons, starts either the
 * gallery picker or the camera, and both result callbacks hand the chosen Uri to the view model's
 * addFileData. For a camera shot the sheet first inserts a MediaStore row and passes its Uri back
 * through a callback, so the capture result can either use it or delete it. sectionHeader,
 * optionChip and textInputField are small stateless pieces that the page composes.
 */
package app.userissue

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.repeatable
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.flowlayout.FlowRow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.theme.LocalColorScheme
import androidx.navigation.NavController
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.userIssue.UserIssueViewModel

/**
 * Keeps the category, the description and the pending camera Uri in rememberSaveable state so they
 * survive recreation. The selected category is tracked both as its label, which drives chip
 * highlighting, and as its index, which is what submit receives.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun UserIssuePage(
    navCtrl: NavController,
    scaffoldState: ScaffoldState,
    mainActivity: ComponentActivity,
    model: UserIssueViewModel = hiltViewModel()
) {
    val colorScheme = LocalColorScheme.current
    val scope = rememberCoroutineScope()
    val fileList = model.fileList.collectAsState()

    //底部列表
    val modalState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    //选中的标签
    var selectStr by rememberSaveable { mutableStateOf(UserIssueViewModel.FEEDBACK_TYPES[0]) }
    //选中的标签索引
    var selectIndex by rememberSaveable { mutableStateOf(0) }
    //问题描述
    var text by rememberSaveable { mutableStateOf("") }
    //当前相机照片文件
    var currentPhotoUri by rememberSaveable { mutableStateOf<Uri?>(null) }

    // Keyed on Unit, so the effect starts once when the page enters composition. Each time the
    // view model's isLoading flow emits true, the page pops itself off the navigation back stack.
    LaunchedEffect(Unit) {
        scope.launch {
            model.isLoading.collect {
                if (it)
                    navCtrl.popBackStack()
            }
        }
    }

    //相册选择照片
    val pickImageLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data?.data != null) {
            // The non-null assertion holds because the condition above has already checked
            // result.data?.data.
            val uri = result.data?.data
            model.addFileData(uri!!, mainActivity)
        }
    }

    //相机拍照
    val takePictureLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { success ->
        if (success) {
            // currentPhotoUri was set by imageSourceButtons just before the camera launched.
            // Because it is saveable, it is still present if the activity was recreated while the
            // camera app was in front.
            val uri = currentPhotoUri
            model.addFileData(uri!!, mainActivity)
        } else {
            // On a cancelled or failed capture, the empty MediaStore entry inserted before launch
            // is deleted again through the activity's content resolver.
            currentPhotoUri?.let { mainActivity.contentResolver.delete(it, null, null) }
        }
    }

    //底部弹窗
    ModalBottomSheetLayout(
        sheetContent = {
            //底部列表弹出内容
            imageSourceButtons(
                mainActivity,
                scope,
                modalState,
                { currentPhotoUri = it },
                pickImageLauncher,
                takePictureLauncher,
            )
        },
        sheetState = modalState
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorScheme.background.value)
            ) {
                // A Spacer with vertical padding of 10 dp is 20 dp tall, since the padding applies
                // to both top and bottom; the other spacers double their padding value the same
                // way.
                Spacer(modifier = Modifier.padding(vertical = 10.dp))
                //反馈分类标签
                sectionHeader("反馈分类标签")
                Spacer(modifier = Modifier.padding(vertical = 12.dp))
                FlowRow(
                    modifier = Modifier.padding(horizontal = 24.dp),
                    mainAxisSpacing = 20.dp,
                    crossAxisSpacing = 20.dp
                ) {
                    // Chips compare by label text, so two identical labels in FEEDBACK_TYPES would
                    // highlight together, while selectIndex records only the one that was tapped.
                    UserIssueViewModel.FEEDBACK_TYPES.forEachIndexed { index, item ->
                        optionChip(
                            label = item,
                            selected = selectStr,
                            onClick = {
                                selectStr = item
                                selectIndex = index
                            }
                        )
                    }
                }
                Spacer(modifier = Modifier.padding(vertical = 16.dp))
                //输入为空时输入框抖动
                var shake by rememberSaveable { mutableStateOf(false) }
                // The click toggles shake instead of setting it true, so every click changes the
                // target and replays the animation. The target value is 0f or -0f, which differ as
                // values but draw the same, so the field settles level. The keyframes rotate it to
                // -5, 5 and -5 degrees at 75, 150 and 225 ms, then back to 0 at 300 ms.
                val shakeTransition = updateTransition(targetState = shake, label = "shake")
                val shakeAngle by shakeTransition.animateFloat(
                    transitionSpec = {
                        repeatable(
                            1,
                            keyframes {
                                durationMillis = 300
                                -5f at 75
                                5f at 150
                                -5f at 225
                            },
                            RepeatMode.Restart
                        )
                    },
                    label = "shake"
                ) { if (it) 0f else -0f }
                //问题和意见
                sectionHeader("问题和意见")
                Spacer(modifier = Modifier.padding(vertical = 12.dp))
                // The rotation is applied on a graphics layer after the padding, so the shake
                // turns the drawn field without changing its layout size.
                textInputField(
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .graphicsLayer(rotationZ = shakeAngle),
                    text = text,
                    onValueChange = {
                        text = it
                    }
                )
                Spacer(modifier = Modifier.padding(vertical = 10.dp))
                // This second flow row holds the attachment content. It passes the collected file
                // list state, the view model, the scope and the sheet state on to
                // UserIssueFilesContent.
                FlowRow(
                    modifier = Modifier.padding(horizontal = 24.dp),
                    mainAxisSpacing = 10.dp,
                    crossAxisSpacing = 20.dp
                ) {
                    //添加图片
                    UserIssueFilesContent(fileList, model, scope, modalState)
                }
                Spacer(modifier = Modifier.padding(vertical = 10.dp))
                //提交
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .padding(horizontal = 24.dp)
                        .clip(RoundedCornerShape(20.dp))
                        .background(Color(0xFF2F79F8))
                        .clickable {
                            // Only an empty string triggers the shake. Text made only of spaces is
                            // passed to submit unchanged, together with the index of the chosen
                            // category.
                            if (text.isEmpty()) {
                                shake = !shake
                            } else {
                                model.submit(mainActivity, text, selectIndex)
                            }
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        "提交",
                        color = Color.White,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

@Composable
fun textInputField(modifier: Modifier, text: String, onValueChange: (String) -> Unit) {
    // decorationBox draws only the inner field, so there is no border, hint or background beyond
    // what the caller's modifier adds.
    BasicTextField(
        value = text,
        onValueChange = onValueChange,
        modifier = modifier,
        singleLine = false,
        decorationBox = { innerTextField -> innerTextField() }
    )
}

@Composable
fun sectionHeader(title: String) {
    // One Text holds two styled spans, a 16 sp red asterisk followed by the bold 14 sp title, so
    // they lay out together as a single run of text.
    Text(
        text = buildAnnotatedString {
            withStyle(style = SpanStyle(color = Color.Red, fontSize = 16.sp)) {
                append("*") // 红色的 "*"
            }
            withStyle(style = SpanStyle(color = Color(0xFF333333), fontSize = 14.sp, fontWeight = FontWeight.Bold)) {
                append(title)
            }
        },
        modifier = Modifier.padding(start = 12.dp)
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun imageSourceButtons(
    activity: ComponentActivity,
    scope: CoroutineScope,
    modalState: ModalBottomSheetState,
    onPhotoUri: (Uri) -> Unit,
    pickImageLauncher: ActivityResultLauncher<Intent>,
    takePictureLauncher: ActivityResultLauncher<Uri>
) {
    // The column is at least 200 dp tall, whatever its two option rows measure.
    Column(modifier = Modifier.defaultMinSize(minHeight = 200.dp)) {
        //图库
        Text(
            "图库",
            modifier = Modifier
                .fillMaxWidth()
                .composed {
                    // Hiding runs in a coroutine, so the picker intent starts at once without
                    // waiting for the sheet to finish hiding.
                    clickable {
                        scope.launch { modalState.hide() }
                        pickImageLauncher.launch(
                            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                        )
                    }
                }
                .padding(vertical = 8.dp),
            color = Color.Black,
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
        //拍照
        Text(
            "拍照",
            modifier = Modifier
                .fillMaxWidth()
                .composed {
                    clickable {
                        scope.launch { modalState.hide() }
                        // An empty row is inserted into the external images collection first,
                        // because TakePicture needs a target Uri for the camera to write into.
                        val uri = activity.contentResolver.insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            ContentValues()
                        )
                        // The Uri is handed up before launching so the result callback in
                        // UserIssuePage can read it. If the insert returned null, the camera is
                        // not launched, but the sheet has already been told to hide.
                        if (uri != null) {
                            onPhotoUri(uri)
                            takePictureLauncher.launch(uri)
                        }
                    }
                }
                .padding(vertical = 8.dp),
            color = Color.Black,
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.padding(vertical = 0.dp))
    }
}

@Composable
fun optionChip(label: String, selected: String, onClick: (String) -> Unit) {
    // Colours swap by selection: an unselected chip has a light blue background with blue text,
    // and a selected one has a solid blue background with white text.
    Text(
        text = label,
        modifier = Modifier
            .background(
                Color(if (label != selected) 0xFFE5EFFF else 0xFF2F79F8),
                RoundedCornerShape(10.dp)
            )
            .padding(horizontal = 14.dp, vertical = 9.dp)
            .clickable { onClick(label) },
        color = if (label == selected) Color.White else Color(0xFF2F79F8),
        fontSize = 14.sp
    )
}
