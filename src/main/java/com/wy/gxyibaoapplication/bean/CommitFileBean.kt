/*
 * Holds one titled group of files to submit, with its doc code, a required flag, upload results
 * and the chosen local files.
 */
package com.wy.gxyibaoapplication.bean

import java.util.ArrayList

data class CommitFileBean(
    var title: String,
    var docCode: String = "",
    var isNecessary: Boolean = false,
    var upLoadFileResultList: ArrayList<UpLoadFileResult>? = null
) {

    /**
     * Declared in the class body, so equals, hashCode, copy and toString ignore it.
     */
    var fileList: ArrayList<CommitFileInsideBean> = arrayListOf()
}
