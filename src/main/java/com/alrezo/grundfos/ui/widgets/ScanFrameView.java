/*
 * Draws the scanner overlay on every pass of onDraw, working from the view's current size, so the
 * frame follows any resize without cached state. The scan rectangle is computed first. Four mask
 * rectangles then cover everything around it, and eight white line segments with a 4 dp stroke
 * mark its corners.
 */
package com.alrezo.grundfos.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.alrezo.grundfos.ui.utils.DeviceUtils;

/**
 * Overlay for the scanner: dims everything outside the scan area and marks its four corners. The
 * area is placed as BarcodeView places its default framing rect (10% margin, square when upright).
 */
public class ScanFrameView extends View {
    private Paint maskPaint = new Paint();
    private Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ScanFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(0x80000000);
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setStrokeWidth(DeviceUtils.getPixelsFromDp(context, 4));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth(), height = getHeight();
        int margin = Math.min(width, height) / 10;
        int left = margin, right = width - margin, top = margin, bottom = height - margin;
        // Only a frame taller than it is wide is squared and centred vertically. For 1080x1920 the
        // margin is 108 and the side is 864, so top becomes 528 and bottom 1392. A landscape view
        // keeps the rectangle inset by 10%.
        if (bottom - top > right - left) {
            top = (height - (right - left)) / 2;
            bottom = top + right - left;
        }
        // The bands above, below, left and right tile the outside without overlapping, so the
        // dimming stays even.
        canvas.drawRect(0, 0, width, top, maskPaint);
        canvas.drawRect(0, bottom, width, height, maskPaint);
        canvas.drawRect(0, top, left, bottom, maskPaint);
        canvas.drawRect(right, top, width, bottom, maskPaint);
        // Each corner gets two strokes a sixth of the side long: 144 px for a side of 864.
        int corner = (right - left) / 6;
        canvas.drawLines(new float[]{
                left, top, left + corner, top, left, top, left, top + corner,
                right, top, right - corner, top, right, top, right, top + corner,
                left, bottom, left + corner, bottom, left, bottom, left, bottom - corner,
                right, bottom, right - corner, bottom, right, bottom, right, bottom - corner}, cornerPaint);
    }
}
