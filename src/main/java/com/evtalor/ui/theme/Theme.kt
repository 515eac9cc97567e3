/*
 * Keeps the app's colours and text styles as fixed values in the EgymTheme object, and the
 * EgymTheme composable hands them to Material's theme. Code can read a style straight from the
 * object and gets the same instance inside or outside the composable. Material components inside
 * content pick up the same values through MaterialTheme's colours and typography.
 */
package com.evtalor.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The app's colours and text styles, read the same way inside and outside the theme. */
object EgymTheme {
    /**
     * ThemeColors and ThemeTypography have internal constructors, so code outside this module
     * cannot create its own instances and reaches these values only through the object.
     */
    val colors = ThemeColors()
    val typography = ThemeTypography()
}

class ThemeColors internal constructor() {
    /** The brand colour of actions and highlights. */
    val main = Color(0xFF1565C0)
}

class ThemeTypography internal constructor() {
    val h1Bold = TextStyle(fontSize = 24.sp, lineHeight = 30.sp, fontWeight = FontWeight.Bold)
    val h2Bold = TextStyle(fontSize = 20.sp, lineHeight = 26.sp, fontWeight = FontWeight.Bold)
    /**
     * Copied from h2Bold, so it keeps the 20 sp size and 26 sp line height and changes only the
     * weight; body2Medium is built from body2Regular the same way.
     */
    val h2Semibold = h2Bold.copy(fontWeight = FontWeight.SemiBold)
    val h3Semibold = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.SemiBold)
    val body1Regular = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.Normal)
    val body2Regular = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal)
    val body2Medium = body2Regular.copy(fontWeight = FontWeight.Medium)
    val captionBigRegular = TextStyle(fontSize = 13.sp, lineHeight = 18.sp, fontWeight = FontWeight.Normal)
}

/** Material components inside content take the app's colours and text styles. */
@Composable
fun EgymTheme(content: @Composable () -> Unit) {
    // The app's styles fill Material's h5, h6, subtitle1, body1, body2, button and caption slots,
    // and any slot not named keeps Material's default. Primary and secondary are both the brand
    // colour.
    MaterialTheme(
        colors = lightColors(primary = EgymTheme.colors.main, secondary = EgymTheme.colors.main),
        typography = Typography(
            h5 = EgymTheme.typography.h1Bold,
            h6 = EgymTheme.typography.h2Bold,
            subtitle1 = EgymTheme.typography.h3Semibold,
            body1 = EgymTheme.typography.body1Regular,
            body2 = EgymTheme.typography.body2Regular,
            button = EgymTheme.typography.body2Medium,
            caption = EgymTheme.typography.captionBigRegular,
        ),
        content = content
    )
}
