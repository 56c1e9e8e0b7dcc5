package acct

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import testsupport.MainApp

/** Opens 张*'s account settings from the 我的 tab. */
fun MainApp.openSettings() {
    compose.onNodeWithText("我的").tap()
    waitFor("张*", substring = true)
    compose.onNodeWithText("张*").tap()
    waitFor("修改绑定手机号", substring = true)
}

/** The input field showing [hint] (or the text typed into it). */
fun AndroidComposeTestRule<*, *>.field(hint: String) = onNode(hasSetTextAction() and hasText(hint, substring = true))

/**
 * A click through the node's click action (the pages scroll: no position needed), after the 700 ms
 * in which the app drops a second tap (AppUtils.isFastClick).
 */
fun SemanticsNodeInteraction.tap() {
    Thread.sleep(750)
    performSemanticsAction(SemanticsActions.OnClick)
}
