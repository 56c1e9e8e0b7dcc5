package com.wy.gxyibaoapplication.activity

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.elromex.nav.DzpzMainScreen

/**
 * DzpzActivity's screen: the e-voucher pages, starting at the route the activity was opened for,
 * the openers of the H5 page (DzpzDisposableEffectHandler) and, while a request runs, a layer
 * that shows progress and takes the taps.
 */
@Composable
fun DzpzActivity.DzpzContentLambda(scaffoldState: ScaffoldState, navCtrl: NavHostController) {
    DisposableEffect(Unit, DzpzDisposableEffectHandler(this))
    val loadingState = mainViewModel.loadingState1.collectAsState()
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        DzpzMainScreen(this@DzpzContentLambda, scaffoldState, mainViewModel, navCtrl, bundleData?.routeName.toString())
        if (loadingState.value) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {},
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        }
    }
}
