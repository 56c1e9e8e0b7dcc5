/*
 * One timeline entry: position, progress state, optional content and number.
 */
package com.wy.gxyibaoapplication.bean

data class ApplyTimeLineBean(
    var type: ApplyTimeLineType,
    var state:ApplyTimeLineState,
    var content: String? = "",
    var num: String? = "") {}
