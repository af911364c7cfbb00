/*
 * Draws two marker icons over a fixed area of 298 by 240 dp: a highlight bitmap at the end point
 * and a plain bitmap at the start point. Both points are given in 298×240 design units and are
 * scaled to pixels when drawn. init decodes three icon pairs and doubles their size, and setIndex
 * chooses a pair by index modulo 3. A marker is drawn only when neither of its coordinates is -1,
 * and the view takes no touches.
 */
package com.welvalio.alphabet.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.welvalio.alphabet.R;

public class IconView extends View {


    public Matrix matrix = new Matrix();

    public Bitmap startBitmap;

    public Bitmap startHighlightBitmap;

    public Bitmap stageOneBitmap;

    public Bitmap stageOneHighlightBitmap;

    public Bitmap stageTwoBitmap;

    public Bitmap stageTwoHighlightBitmap;

    /**
     * Start marker centre in design units; -1 means the marker is not placed and is checked by
     * exact comparison in onDraw.
     */
    public float preX = -1, preY = -1;

    public Bitmap preBitmap;

    public void setPreX(float preX) {
        this.preX = preX;
    }

    public void setPreY(float preY) {
        this.preY = preY;
    }

    /**
     * End marker centre, in the same units and with the same -1 sentinel as preX and preY.
     */
    public float endX = -1, endY = -1;

    public Bitmap endBitmap;

    public int index = 0;

    public IconView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Rounds half up to whole pixels. At density 2.75, 298 dp gives 819.5 + 0.5, which is 820 px,
     * and 240 dp gives 660 px.
     */
    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    //缩放图片
    public Bitmap scaleBitmap(Bitmap bitmap) {
        // scaleX 和 scaleY: 水平和垂直方向的缩放因子
        int widthToScale = 2;
        int heightToScale = 2;
        Matrix matrix = new Matrix();
        matrix.setScale(widthToScale, heightToScale);
        // The 2× matrix makes the returned copy twice as wide and twice as tall, so a 40×40 bitmap
        // becomes 80×80.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, false);
    }

    public final void init() {
        startBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_start);
        startHighlightBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_start_highlight);
        stageOneBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_stage_one);
        stageOneHighlightBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_stage_one_highlight);
        stageTwoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_stage_two);
        stageTwoHighlightBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_stage_two_highlight);



        startBitmap = scaleBitmap(startBitmap);
        startHighlightBitmap = scaleBitmap(startHighlightBitmap);
        stageOneBitmap = scaleBitmap(stageOneBitmap);
        stageOneHighlightBitmap = scaleBitmap(stageOneHighlightBitmap);
        stageTwoBitmap = scaleBitmap(stageTwoBitmap);
        stageTwoHighlightBitmap = scaleBitmap(stageTwoHighlightBitmap);

        // Until setIndex runs, the start pair is shown, which is the same pair as index 0.
        preBitmap = startBitmap;
        endBitmap = startHighlightBitmap;
        float scaleX = (float) dpToPx(getContext(), 298) / 298;
        float scaleY = (float) dpToPx(getContext(), 240) / 240;
        matrix.setScale(scaleX, scaleY);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (endX != -1 && endY != -1) {
            // Converts design units to pixels, e.g. 820/298 ≈ 2.75. Subtracting half the bitmap
            // size centres it on the point: endX 100 at scale 2 with an 80 px wide bitmap puts the
            // left edge at 160.
            float scaleX = (float) dpToPx(getContext(), 298) / 298;
            float scaleY = (float) dpToPx(getContext(), 240) / 240;
            canvas.drawBitmap(endBitmap, endX * scaleX - endBitmap.getWidth() / 2
                    , endY * scaleY - endBitmap.getHeight() / 2, null);
        }

        // Drawn after the end marker, so the start marker is on top wherever the two overlap.
        if (preX != -1 && preY != -1) {
            float scaleX = (float) dpToPx(getContext(), 298) / 298;
            float scaleY = (float) dpToPx(getContext(), 240) / 240;
            canvas.drawBitmap(preBitmap, preX * scaleX - preBitmap.getWidth() / 2
                    , preY * scaleY - preBitmap.getHeight() / 2, null);
        }


        canvas.save();
        canvas.concat(matrix);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the measure specs and always reports the fixed 298×240 dp size in pixels.
        setMeasuredDimension(dpToPx(getContext(), 298), dpToPx(getContext(), 240));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on every event means this view never claims a gesture.
        return false;
    }

    public void setIndex(int index) {
        this.index = index;
        // Cycles every three values, so index 4 selects the stage-one pair. A negative index gives
        // a negative remainder that matches no case, so the current pair stays. Neither this
        // method nor the coordinate setters call invalidate, so changes show on the next redraw.
        switch (index % 3) {
            case 0:
                preBitmap = startBitmap;
                endBitmap = startHighlightBitmap;
                break;
            case 1:
                preBitmap = stageOneBitmap;
                endBitmap = stageOneHighlightBitmap;
                break;
            case 2:
                preBitmap = stageTwoBitmap;
                endBitmap = stageTwoHighlightBitmap;
                break;
        }
    }

    public void setEndX(float endX) {
        this.endX = endX;
    }

    public void setEndY(float endY) {
        this.endY = endY;
    }
}
