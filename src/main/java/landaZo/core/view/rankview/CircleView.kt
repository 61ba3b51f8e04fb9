/*
 * Draws a burst effect: a filled ring whose outer and inner radii come from two progress fields,
 * with short lines radiating from the inner edge at fixed angles. Each frame is built on an
 * offscreen bitmap and copied to the view canvas. The bitmap is created in onSizeChanged, so
 * onDraw expects a size change to have happened first. The three companion Property objects let an
 * animator drive the progress values, and each setter requests a redraw.
 */
package landaZo.core.view.rankview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.util.Property
import android.view.View
import kotlin.math.cos
import kotlin.math.sin

internal class CircleView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attributeSet, defStyleAttr) {

    /**
     * Fraction of maxCircleSize used as the filled circle's radius.
     */
    internal var outerCircleRadiusProgress = 0f
    private val circlePaint = Paint()

    /**
     * Fraction of maxCircleSize cleared out of the filled circle; it is also where the radial
     * lines start.
     */
    internal var innerCircleRadiusProgress = 0f
    /**
     * Fraction of maxCircleSize where the radial lines end.
     */
    internal var sectorRadiusProgress = 0f
    private val sectorPaint = Paint()

    private val maskPaint = Paint()
    private var tempCanvas: Canvas? = null
    private var tempBitmap: Bitmap? = null

    /**
     * Half the measured width, set in onSizeChanged; all radii are this times a progress value.
     */
    private var maxCircleSize = 0

    private val sectorRadians = listOf(
        ANGLE_300_IN_RADIANS,
        ANGLE_240_IN_RADIANS,
        ANGLE_30_IN_RADIANS,
        ANGLE_90_IN_RADIANS,
        ANGLE_110_IN_RADIANS
    )

    private var viewWidth = 0
    private var viewHeight = 0

    /**
     * A non-zero pair here overrides whatever size the layout measured.
     */
    fun setSize(width: Int, height: Int) {
        viewWidth = width
        viewHeight = height
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // With either value still 0, the size from super.onMeasure is kept.
        if (viewWidth != 0 && viewHeight != 0) {
            setMeasuredDimension(viewWidth, viewHeight)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        maxCircleSize = (w / 2)

        // The bitmap is square and sized from the width only, so for a view taller than wide,
        // drawing below that square is lost.
        tempBitmap = Bitmap.createBitmap(
            width,
            width,
            Bitmap.Config.ARGB_8888
        )
        tempCanvas = Canvas(tempBitmap!!)
    }

    /**
     * Example: width 200 gives maxCircleSize 100; outer 0.8, inner 0.5, sector 0.9 give a fill of
     * radius 80, a hole of radius 51, and lines running from radius 50 to 90.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val centerX = width / 2
        val centerY = height / 2

        // Clears the reused bitmap so the previous frame does not show through.
        tempCanvas?.drawColor(0x00FFFFFF, PorterDuff.Mode.CLEAR)
        tempCanvas?.drawCircle(
            centerX.toFloat(),
            centerY.toFloat(), maxCircleSize * outerCircleRadiusProgress, circlePaint
        )

        // maskPaint uses CLEAR, so this circle erases pixels and turns the fill into a ring; the
        // +1 covers the anti-aliased edge.
        tempCanvas?.drawCircle(
            centerX.toFloat(),
            centerY.toFloat(),
            maxCircleSize * innerCircleRadiusProgress + 1,
            maskPaint
        )

        val start = innerCircleRadiusProgress * maxCircleSize
        val end = sectorRadiusProgress * maxCircleSize

        // The lines are drawn after the mask so they are not erased, and they start at the hole's
        // edge.
        sectorRadians.forEach {
            tempCanvas?.drawLine(
                centerX + (start * cos(it)).toFloat(),
                centerY + (start * sin(it)).toFloat(),
                centerX + (end * cos(it)).toFloat(),
                centerY + (end * sin(it)).toFloat(),
                sectorPaint
            )
        }

        // Throws if onSizeChanged has not yet created the bitmap.
        canvas.drawBitmap(tempBitmap!!, 0f, 0f, null)
    }

    init {
        circlePaint.style = Paint.Style.FILL
        circlePaint.isAntiAlias = true
        maskPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        maskPaint.isAntiAlias = true
        sectorPaint.style = Paint.Style.FILL
        // drawLine draws with the stroke width, so this sets the line thickness.
        sectorPaint.strokeWidth = 4F
    }

    /**
     * Lines and circle share one color.
     */
    fun setCircleColor(color: Int) {
        circlePaint.color = color
        sectorPaint.color = color
        invalidate()
    }

    companion object {
        private const val ANGLE_300_IN_RADIANS = 5.23
        private const val ANGLE_240_IN_RADIANS = 4.19
        private const val ANGLE_90_IN_RADIANS = 1.57
        private const val ANGLE_30_IN_RADIANS = 0.52
        private const val ANGLE_110_IN_RADIANS = 2.62

        val OUTER_CIRCLE_RADIUS_PROGRESS: Property<CircleView, Float> =
            object : Property<CircleView, Float>(Float::class.java, "outerCircleRadiusProgress") {
                override fun get(`object`: CircleView): Float {
                    return `object`.outerCircleRadiusProgress
                }

                override fun set(`object`: CircleView, value: Float) {
                    `object`.outerCircleRadiusProgress = value
                    // postInvalidate rather than invalidate, so the value can be set off the UI
                    // thread.
                    `object`.postInvalidate()
                }
            }

        val INNER_CIRCLE_RADIUS_PROGRESS: Property<CircleView, Float> =
            object : Property<CircleView, Float>(Float::class.java, "innerCircleRadiusProgress") {
                override fun get(`object`: CircleView): Float {
                    return `object`.innerCircleRadiusProgress
                }

                override fun set(`object`: CircleView, value: Float) {
                    `object`.innerCircleRadiusProgress = value
                    `object`.postInvalidate()
                }
            }

        val SECTOR_RADIUS_PROGRESS: Property<CircleView, Float> =
            object : Property<CircleView, Float>(Float::class.java, "sectorRadiusProgress") {
                override fun get(`object`: CircleView): Float {
                    return `object`.sectorRadiusProgress
                }

                override fun set(`object`: CircleView, value: Float) {
                    `object`.sectorRadiusProgress = value
                    `object`.postInvalidate()
                }
            }
    }
}
