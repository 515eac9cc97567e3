/*
 * Pairs the dimmed exterior shape with the stroked corner frame.
 */
package com.evtalor.ui.components.camera.scan

import androidx.compose.ui.graphics.Path

data class PathData(
    val exteriorPath: Path,
    val framePath: Path,
)
