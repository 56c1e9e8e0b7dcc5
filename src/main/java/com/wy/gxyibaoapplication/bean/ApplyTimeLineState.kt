package com.wy.gxyibaoapplication.bean

/**
 * Declaration order fixes ordinal() and compareTo, so reordering entries changes those results.
 */
enum class ApplyTimeLineState {
    state_doing,//进行中
    state_wait,//等待中
    state_done//完成
}
