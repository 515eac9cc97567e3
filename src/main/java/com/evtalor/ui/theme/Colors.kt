package com.evtalor.ui.theme

import androidx.compose.ui.graphics.Color

// The greys are named by how dark they are: black0 is white, black100 is black.
val black0 = Color(0xFFFFFFFF)
val black5 = Color(0xFFF2F2F2)
val black60 = Color(0xFF666666)
val black80 = Color(0xFF333333)
val black85 = Color(0xFF262626)
val black100 = Color(0xFF000000)
val lightGrey = Color(0xFFE0E0E0)
val darkGrey = Color(0xFF8C8C8C)
val green50 = Color(0xFF5BC17F)
