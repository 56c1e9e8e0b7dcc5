/*
 * Names a file to remove by its doc code and list index.
 */
package com.wy.gxyibaoapplication.bean

data class CommitFileRemove(
    var docCode: String,
    var index: Int
)
