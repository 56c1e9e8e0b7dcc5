/*
 * Chooses which color scheme AppTheme animates toward.
 */
package app.theme

enum class ThemeMode {
    Light,
    Dark
}
