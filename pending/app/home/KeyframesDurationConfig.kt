package app.home

/**
 * keyframes 动画时长设为 500 毫秒
 */

object KeyframesDurationConfig : (v.h0_2.b_2) -> Unit {
    override fun invoke(builder: v.h0_2.b_2) {
        // The duration is 500 ms, so keyframe times should fall within 0..500.
        builder.a = 500
    }
}
