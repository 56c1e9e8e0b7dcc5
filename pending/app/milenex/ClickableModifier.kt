package app.milenex

import m0.o_2
import ui.ComposeGroups
import kotlin.jvm.functions.Function3

/**
 * Builds a clickable modifier for one notice; clicks go through ItemClickAction, so the fast-click
 * guard applies to each tap.
 */
class ClickableModifier(private val onClick: (mileNexItem: MileNexInfo) -> Unit, private val item:MileNexInfo) : Function3<x0.g_2, m0.g_2, Int, x0.g_2> {
    override fun invoke(modifier: x0.g_2, composer: m0.g_2, changed: Int): x0.g_2 {
        ComposeGroups.start(changed, modifier, "\$this\$composed", composer, 1291155760, -3687241)
        val rippleIndication = o_2.a
        //记住交互源, 首次组合时创建
        return composer.g().let { if(it==m0.g_2.a_2.b)w.n_2.a(composer).also { composer.E() }else it.also { composer.E() } }
            .let { interactionSource->
                w.m_2.c(
                    modifier,interactionSource as y.l_2,null,false,null,null,
                    ItemClickAction(onClick,item),//点击作用
                    28
                )
            }.also { composer.E() }
    }
}
