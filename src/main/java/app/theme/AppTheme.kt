/*
 * Builds a color scheme for the chosen theme mode, animates every color toward it, and hands the
 * animated scheme to the content tree. The target scheme is LightColors or DarkColors. Each of its
 * seventeen colors is fed to its own animateColorAsState, and the current animated values are
 * packed into a new ColorScheme on every recomposition. The status and navigation bars are tinted
 * with the animated primary. Content reads the result through LocalColorScheme, inside a window
 * insets provider.
 */
package app.theme

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import com.google.accompanist.insets.ProvideWindowInsets
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * Positional arguments map onto the ColorScheme constructor in order, so the trailing labels must
 * match the parameter order there.
 */
val LightColors = ColorScheme(
    Palette.white,          // primary
    Palette.surfaceWhite,   // primaryVariant
    Palette.surfaceWhite,   // secondary
    Palette.lightGray200,   // secondaryVariant
    Palette.darkGray850,    // background
    Palette.gray,           // surface
    Palette.surfaceWhite,   // error
    Palette.lightGray50,    // onPrimary
    Palette.lightGray300,   // onSecondary
    Palette.teal,           // onBackground
    Palette.orange,         // onSurface
    Palette.green,          // onError
    Palette.errorRed,       // disabled
    Palette.white,          // divider
    Palette.lightGray200,   // outline
    Palette.red,            // scrim
    Palette.lightGray200    // shadow
)

val DarkColors = ColorScheme(
    Palette.darkGray800,    // primary
    Palette.darkGray900,    // primaryVariant
    Palette.darkGray850,    // secondary
    Palette.darkGray700,    // secondaryVariant
    Palette.lightGray300,   // background
    Palette.gray,           // surface
    Palette.surfaceWhite,   // error
    Palette.lightGray50,    // onPrimary
    Palette.lightGray300,   // onSecondary
    Palette.teal,           // onBackground
    Palette.orange,         // onSurface
    Palette.green,          // onError
    Palette.errorRed,       // disabled
    Palette.darkGray800,    // divider
    Palette.lightGray50,    // outline
    Palette.red,            // scrim
    Palette.gray            // shadow
)

/**
 * The default is used only by readers that have no AppTheme above them, so they see the unanimated
 * LightColors.
 */
val LocalColorScheme = compositionLocalOf { LightColors }

@Composable
fun AppTheme(
    themeMode: ThemeMode = ThemeMode.Light,
    content: @Composable () -> Unit
)
{
    // Switching themeMode changes the targets below, and each animation then runs from its current
    // color to the new one.
    val colorScheme = when (themeMode) {
        // This writes into the state of the shared LightColors object on each composition in Light
        // mode, so any earlier change to its primary or divider is replaced with white before it
        // is read.
        ThemeMode.Light -> LightColors.also {
            it.primary.value = Palette.white
            it.divider.value = Palette.white
        }
        // DarkColors is returned as is, with no state writes.
        ThemeMode.Dark -> DarkColors
    }
    // Animate every color of the scheme towards its target
    val animatedPrimary = animateColorAsState(colorScheme.getPrimary(), tween(600))
    // Each call keeps its own animation across recompositions, and a changed target restarts the
    // 600 ms tween from the color currently shown.
    val animatedPrimaryVariant = animateColorAsState(colorScheme.primaryVariant.value, tween(600))
    val animatedSecondary = animateColorAsState(colorScheme.secondary.value, tween(600))
    val animatedSecondaryVariant = animateColorAsState(colorScheme.secondaryVariant.value, tween(600))
    val animatedBackground = animateColorAsState(colorScheme.background.value, tween(600))
    val animatedSurface = animateColorAsState(colorScheme.surface.value, tween(600))
    val animatedError = animateColorAsState(colorScheme.error.value, tween(600))
    val animatedOnPrimary = animateColorAsState(colorScheme.onPrimary.value, tween(600))
    val animatedOnSecondary = animateColorAsState(colorScheme.onSecondary.value, tween(600))
    val animatedOnBackground = animateColorAsState(colorScheme.onBackground.value, tween(600))
    val animatedOnSurface = animateColorAsState(colorScheme.onSurface.value, tween(600))
    val animatedOnError = animateColorAsState(colorScheme.onError.value, tween(600))
    val animatedDisabled = animateColorAsState(colorScheme.disabled.value, tween(600))
    val animatedDivider = animateColorAsState(colorScheme.divider.value, tween(600))
    val animatedOutline = animateColorAsState(colorScheme.outline.value, tween(600))
    val animatedScrim = animateColorAsState(colorScheme.scrim.value, tween(600))
    val animatedShadow = animateColorAsState(colorScheme.shadow.value, tween(600))

    // A new ColorScheme is built on every recomposition, and while a transition runs that happens
    // on each animation frame. Its states hold plain values rather than the animation objects, so
    // it carries the colors of this frame only.
    val animatedColorScheme = ColorScheme(
        animatedPrimary.value,
        animatedPrimaryVariant.value,
        animatedSecondary.value,
        animatedSecondaryVariant.value,
        animatedBackground.value,
        animatedSurface.value,
        animatedError.value,
        animatedOnPrimary.value,
        animatedOnSecondary.value,
        animatedOnBackground.value,
        animatedOnSurface.value,
        animatedOnError.value,
        animatedDisabled.value,
        animatedDivider.value,
        animatedOutline.value,
        animatedScrim.value,
        animatedShadow.value
    )

    // The controller is remembered, so the same instance gets these calls on every recomposition
    // and the bars follow the animated primary frame by frame.
    val systemBarsController = rememberSystemUiController()
    systemBarsController.setStatusBarColor(animatedColorScheme.getPrimary())
    systemBarsController.setNavigationBarColor(animatedColorScheme.getPrimary())
    systemBarsController.setSystemBarsColor(animatedColorScheme.getPrimary())
    // The color provider sits inside ProvideWindowInsets, so content can read both the insets and
    // LocalColorScheme.
    ProvideWindowInsets(
        content = {
            CompositionLocalProvider(
                LocalColorScheme provides animatedColorScheme,
                content = content
            )
        }
    )
}
