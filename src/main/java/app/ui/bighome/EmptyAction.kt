package app.ui.bighome

/** 空操作，用于默认 lambda */
val EmptyAction: () -> Unit = {}
