/*
 * Suspend wrapper that passes the text-field map and the file-part map to
 * apiService.submitFeedback and returns its response unchanged.
 */
package app.userissue

import app.network.ApiServiceHolder
import com.beltadex.lib_common.bean.BaseHttpResponse
import com.wy.gxyibaoapplication.bean.UpLoadFileResult
import okhttp3.RequestBody

suspend fun commitIssueRequestCoroutine(
    map: HashMap<String, String>,
    uploadMultipartFiles: HashMap<String, RequestBody>,
): BaseHttpResponse<ArrayList<UpLoadFileResult>> {
    return ApiServiceHolder.apiService.submitFeedback(map,uploadMultipartFiles)
}
