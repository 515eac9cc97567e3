/*
 * Draws a half-transparent black scrim over everything outside a target rectangle, plus white
 * corner marks around that rectangle, as a drawing modifier. pinholeOverlay picks one of two
 * builders, and each returns a PathData holding an even-odd exterior path and a frame path. The
 * exterior path is the full canvas with the hole cut out. The rect builder leaves square hole
 * corners and marks them with L-shaped ticks. The oval builder rounds the hole with quarter arcs
 * and strokes those same arcs. Both paths are drawn after the content, so they sit on top of it.
 */
package com.evtalor.ui.components.camera.scan

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/** Draws a barcode scan target overlay:
 * - rounded corners
 * - exterior area (outside the scan target) colored
 *
 * @param holeRect where to place the rectangle. "Edge corners" may go behind and past these bounds
 * @param ovalHoleCorners "edge corners" will fan out behind the rectangle edges, like an oval far away
 */
fun Modifier.pinholeOverlay(
    holeRect: Rect = Rect.Zero,
    ovalHoleCorners: Boolean = false,
): Modifier {

    return this.drawWithCache {
        // This length is the arc radius in oval mode and the arm length of each tick in rect mode.
        // At a density of 2.75 it is 55 px.
        val cornerRadiusPx = 20.dp.toPx()

        val pathData = when {
            ovalHoleCorners -> getPathDataWithOvalAngles(size, holeRect, cornerRadiusPx)
            else -> getPathDataWithRectAngles(size, holeRect, cornerRadiusPx)
        }

        val frameWidth = 4.dp.toPx()

        val frameStyle = Stroke(
            width = frameWidth,
            cap = StrokeCap.Round,
            join = StrokeJoin.Round,
            pathEffect = PathEffect.cornerPathEffect(frameWidth / 2), // rounds the corners
        )

        this.onDrawWithContent {
            // Content is drawn first so the scrim and frame cover it. Reversing the order would
            // hide them under the content.
            drawContent()
            // At 50% alpha, content outside the hole stays visible but dimmed.
            drawPath(pathData.exteriorPath, color = Color.Black.copy(alpha = 0.5f))
            // The frame is drawn after the scrim, so its strokes are not dimmed.
            drawPath(pathData.framePath, color = Color.White, style = frameStyle)
        }
    }
}

/** Path definitions for the scan target without overlap. Caller should draw the exteriorPath with less than opaque alpha,
 * otherwise the exterior area (outside the scan target) will just look black and/or transparent. */
private fun getPathDataWithRectAngles(size: Size, holeRect: Rect, cornerRadiusPx: Float): PathData {
    val exteriorPath = Path()

    // Start full screen cutout
    with(size) {
        // The outer contour covers the whole drawing area, in screen coordinates with y pointing
        // down.
        exteriorPath.moveTo(0f, 0f)
        exteriorPath.lineTo(width, 0f)
        exteriorPath.lineTo(width, height)
        exteriorPath.lineTo(0f, height)
        exteriorPath.close()
    }
    // Punch a rectangular hole
    exteriorPath.moveTo(holeRect.left, holeRect.top)
    // The hole is a second closed contour. Points inside it lie inside two contours, so even-odd
    // fill leaves them unpainted.
    exteriorPath.lineTo(holeRect.right, holeRect.top)
    exteriorPath.lineTo(holeRect.right, holeRect.bottom)
    exteriorPath.lineTo(holeRect.left, holeRect.bottom)
    exteriorPath.close()

    // Both contours run in the same clockwise direction, so under NonZero the hole would have a
    // winding of 2 and be filled. EvenOdd is what makes the cutout.
    exteriorPath.fillType = PathFillType.EvenOdd

    val framePath = Path()

    // Top left angle
    framePath.moveTo(holeRect.left, holeRect.top + cornerRadiusPx)
    // Each tick is its own open polyline that starts with moveTo, so the four corners never join.
    // For left=100, top=200 and r=55, this tick runs (100,255) to (100,200) to (155,200).
    framePath.lineTo(holeRect.left, holeRect.top)
    framePath.lineTo(holeRect.left + cornerRadiusPx, holeRect.top)

    // Top right angle
    framePath.moveTo(holeRect.right - cornerRadiusPx, holeRect.top)
    framePath.lineTo(holeRect.right, holeRect.top)
    framePath.lineTo(holeRect.right, holeRect.top + cornerRadiusPx)

    // Bottom right angle
    framePath.moveTo(holeRect.right, holeRect.bottom - cornerRadiusPx)
    framePath.lineTo(holeRect.right, holeRect.bottom)
    framePath.lineTo(holeRect.right - cornerRadiusPx, holeRect.bottom)

    // Bottom left angle
    framePath.moveTo(holeRect.left + cornerRadiusPx, holeRect.bottom)
    framePath.lineTo(holeRect.left, holeRect.bottom)
    framePath.lineTo(holeRect.left, holeRect.bottom - cornerRadiusPx)

    return PathData(exteriorPath, framePath)
}

/** Path definitions for the scan target without overlap, but the corner style is "oval fan". */
private fun getPathDataWithOvalAngles(size: Size, holeRect: Rect, cornerRadiusPx: Float): PathData {
    // Each oval is a 2r square tucked into one corner of holeRect. Its quarter arc therefore meets
    // the two edges at distance r from that corner.
    val ovalTopLeft = Rect(
        center = Offset(
            x = holeRect.left + cornerRadiusPx,
            y = holeRect.top + cornerRadiusPx
        ),
        radius = cornerRadiusPx,
    )
    val ovalTopRight = Rect(
        center = Offset(x = holeRect.right - cornerRadiusPx, holeRect.top + cornerRadiusPx),
        radius = cornerRadiusPx,
    )
    val ovalBottomRight = Rect(
        center = Offset(x = holeRect.right - cornerRadiusPx, holeRect.bottom - cornerRadiusPx),
        radius = cornerRadiusPx,
    )
    val ovalBottomLeft = Rect(
        center = Offset(x = holeRect.left + cornerRadiusPx, holeRect.bottom - cornerRadiusPx),
        radius = cornerRadiusPx,
    )

    val exteriorPath = Path()

    // Start full screen cutout
    with(size) {
        exteriorPath.moveTo(0f, 0f)
        exteriorPath.lineTo(width, 0f)
        exteriorPath.lineTo(width, height)
        exteriorPath.lineTo(0f, height)
        exteriorPath.close()
    }
    // Punch a rectangular hole with oval rounded corners
    exteriorPath.moveTo(holeRect.left, holeRect.top + cornerRadiusPx)
    // Angles are in degrees, measured clockwise from the +x axis on screen. 180° is the oval's
    // left point and a 90° sweep ends at its top point. The moveTo above already sits at the arc's
    // start, so no connecting segment is visible.
    exteriorPath.arcTo(rect = ovalTopLeft, startAngleDegrees = 180f, sweepAngleDegrees = 90f, forceMoveTo = false)

    // The straight edges run between the end of one arc and the start of the next.
    exteriorPath.lineTo(holeRect.right - cornerRadiusPx, holeRect.top)
    exteriorPath.arcTo(rect = ovalTopRight, startAngleDegrees = 270f, sweepAngleDegrees = 90f, forceMoveTo = false)

    exteriorPath.lineTo(holeRect.right, holeRect.bottom - cornerRadiusPx)
    exteriorPath.arcTo(rect = ovalBottomRight, startAngleDegrees = 0f, sweepAngleDegrees = 90f, forceMoveTo = false)

    exteriorPath.lineTo(holeRect.left + cornerRadiusPx, holeRect.bottom)
    exteriorPath.arcTo(rect = ovalBottomLeft, startAngleDegrees = 90f, sweepAngleDegrees = 90f, forceMoveTo = false)
    // Closing joins the bottom-left arc's end, (left, bottom - r), back to the start, (left, top +
    // r), which forms the left edge.
    exteriorPath.close()

    exteriorPath.fillType = PathFillType.EvenOdd

    val framePath = Path()
    // Each addArc starts a new subpath, so only the four corner arcs are stroked, with no straight
    // edges between them.
    framePath.addArc(oval = ovalTopLeft, startAngleDegrees = 180f, sweepAngleDegrees = 90f)
    framePath.addArc(oval = ovalTopRight, startAngleDegrees = 270f, sweepAngleDegrees = 90f)
    framePath.addArc(oval = ovalBottomRight, startAngleDegrees = 0f, sweepAngleDegrees = 90f)
    framePath.addArc(oval = ovalBottomLeft, startAngleDegrees = 90f, sweepAngleDegrees = 90f)

    return PathData(exteriorPath, framePath)
}


// region Previews
//----------------------------------------------
@Preview(name = "Oval")
@Composable
fun PinholeOverlay_PreviewOval() {
    PreviewWireframe(ovalCorners = true)
}

@Preview(name = "Rect")
@Composable
fun PinholeOverlay_PreviewRect() {
    PreviewWireframe(ovalCorners = false)
}

@Composable
fun PreviewWireframe(ovalCorners: Boolean) {
    // Density converts dp to pixels, because holeRect is in the drawing area's pixel coordinates.
    val density = LocalDensity.current

    val holeOval = with(density) {
        // This square spans 80 to 280 dp across and 220 to 420 dp down, which centers it in the
        // 360 by 640 dp box.
        Rect(
            center = Offset(180.dp.toPx(), 320.dp.toPx()),
            radius = 100.dp.toPx(),
        )
    }

    // The blue background shows the dimmed exterior and the clear hole against each other.
    Box(
        modifier = Modifier
            .size(width = 360.dp, height = 640.dp)
            .background(Color.Blue)
            .pinholeOverlay(
                holeRect = holeOval,
                ovalHoleCorners = ovalCorners,
            )
    )
}
//----------------------------------------------
// endregion
