package com.evtalor.ui.components.dialogs

import com.evtalor.ui.theme.ThemeTypography
import com.evtalor.ui.theme.black80

/** The text styles of a dialog's title and body, read as EgymTheme.typography.dialogTitle. */
object DialogDefaults {
    val ThemeTypography.dialogTitle get() = h2Semibold
    val ThemeTypography.dialogText get() = body1Regular.copy(color = black80)
}
