package app.ui.bighome

/** The large-print version's settings; the app reads none of its fields. */
class LargePrintVersion
