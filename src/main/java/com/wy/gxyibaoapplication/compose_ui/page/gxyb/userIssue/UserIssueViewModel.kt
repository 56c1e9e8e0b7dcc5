package com.wy.gxyibaoapplication.compose_ui.page.gxyb.userIssue

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.privobex.util.AppUtils
import app.userissue.UserIssueRepository
import app.userissue.commitIssueCoroutine
import com.wy.gxyibaoapplication.bean.UserIssueFile
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel

class UserIssueViewModel(val repository: UserIssueRepository): BaseViewModel() {

    var fileList = MutableStateFlow<List<UserIssueFile>>(arrayListOf())
    var isLoading = MutableStateFlow(false)

    fun addFileData(
        fileUri: Uri, context: Context
    ) {
        // A null path gives an empty extension, but the Uri is still added.
        val filePath = AppUtils.getFilePathFromUri(fileUri, context)
        // file extension: the part after the last dot, or the whole name when there is none
        val fileEnd = filePath?.split(Regex("\\."))?.toTypedArray()?.let { it[it.size - 1] } ?: ""
        // Copy, add, then emit a new list. Changing the held list in place and emitting the same
        // instance would not register as a new StateFlow value.
        viewModelScope.launch {
            val tempList = fileList.value.toMutableList()
            tempList.add(UserIssueFile(fileUri, fileEnd))
            fileList.emit(tempList)
        }
    }

    /** Sends the feedback: the category index as its type, the text, and the chosen pictures. */
    fun submit(context: Context, content: String, type: Int) {
        launchIO { commitIssueCoroutine(context, fileList.value, this@UserIssueViewModel, type.toString(), content) }
    }

    companion object {
        val FEEDBACK_TYPES = listOf("其它反馈", "性能体验", "功能异常", "产品建议")
    }
}
