package com.evtalor.ui.theme

import androidx.compose.ui.graphics.Color

// The same colours under capitalised names. They live apart from Colors.kt, where they would get
// the same JVM getters as black5 and black80.
val Black5: Color = black5
val Black80: Color = black80
