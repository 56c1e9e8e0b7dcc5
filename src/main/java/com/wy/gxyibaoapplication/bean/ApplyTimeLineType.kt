/*
 * Marks where an entry sits in a timeline: head, middle or end.
 */
package com.wy.gxyibaoapplication.bean

enum class ApplyTimeLineType {
    location_head,
    location_middle,
    location_end
}
