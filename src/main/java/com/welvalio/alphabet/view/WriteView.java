/*
 * Lets the user trace a glyph one stroke at a time, with ink clipped to the glyph's outline. The
 * path data of each stroke is sampled every 5 design units into guidePoints. A gesture must start
 * near the first point, and each move within 30 units of the next point extends the drawn path to
 * that point. Completing a stroke loads the next one and reports its endpoints through
 * onGuideChanged, and completing the last stroke calls onFinish once. Lifting early clears
 * everything on the first stroke, or falls back to the strokes saved in hisPath on later ones.
 */
package com.welvalio.alphabet.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.graphics.PathParser;

import app.icons.IconPaths;

import java.util.ArrayList;
import java.util.List;

public class WriteView extends View {

    /**
     * Called once, from setReady, with the first and last guide points of the current stroke.
     */
    public interface ReadyListener {
        void onReady(float startX, float startY, float endX, float endY);
    }

    /**
     * onMove reports each guide point as it is reached. onGuideChanged gives the endpoints of a
     * stroke that becomes active or is restarted. onFinish marks the end of the last stroke.
     */
    public interface MoveListener {
        void onMove(float currentX, float currentY);

        void onGuideChanged(float startX, float startY, float endX, float endY);

        void onFinish();
    }

    /**
     * Sampled points of the active stroke in design units; pointIndex is the index of the next
     * point to reach.
     */
    public List<Point> guidePoints;

    /**
     * Path data strings for the strokes of the current glyph, in drawing order; mIndex selects the
     * active stroke.
     */
    public List<String> pathDataList;

    public MoveListener moveListener;

    public ReadyListener readyListener;

    /**
     * What onDraw paints: the completed strokes plus the stroke being traced.
     */
    public Path path = new Path();

    /**
     * Copy of path taken each time a stroke is completed; it is used to undo a failed later
     * stroke.
     */
    public Path hisPath = new Path();

    /**
     * Glyph outline used as the clip, so ink outside it is never visible.
     */
    public Path bgPath = new Path();

    public Paint paint = new Paint();

    /**
     * Last guide point reached; it is the start and control point of the next quadTo.
     */
    public float lastX = -1;

    public float lastY = -1;

    public Matrix matrix = new Matrix();

    public boolean finished = false;

    public int index = 0;

    public int mIndex = 0;

    /**
     * Index of the next guide point to reach; it equals guidePoints.size() once the stroke is
     * complete.
     */
    public int pointIndex;

    public WriteView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Used when the first stroke fails. It clears both paths and the finished flag, reloads stroke
     * 0 and reports its endpoints, so moveListener must already be set.
     */
    public void restartStroke() {
        hisPath.reset();       // очищаем контур
        path.reset();
        finished = false;

        pointIndex = 0;
        mIndex = 0;

        // заново берём точки первого штриха
        guidePoints = samplePoints(PathParser.createPathFromPathData(pathDataList.get(0)), 5f);
        moveListener.onGuideChanged(
                guidePoints.get(0).x, guidePoints.get(0).y,
                guidePoints.get(guidePoints.size() - 1).x,
                guidePoints.get(guidePoints.size() - 1).y
        );

        invalidate();
    }

    /**
     * Walks the first contour of the path in steps of step and records each position, truncated to
     * whole units. It stops once the remaining length is at most step, so the last point can fall
     * short of the true end. Length 12 with step 5 gives distances 0, 5 and 10; length 10 gives 0
     * and 5.
     */
    public List<Point> samplePoints(Path path, float step) {
        List<Point> points = new ArrayList<>();
        PathMeasure pathMeasure = new PathMeasure(path, false);
        float length = pathMeasure.getLength();
        float[] pos = new float[2];
        float[] tan = new float[2];
        float distance = 0f;
        while (distance <= length) {
            float remaining = pathMeasure.getLength() - distance;
            if (!pathMeasure.getPosTan(distance, pos, tan)) break;
            points.add(new Point((int) pos[0], (int) pos[1]));
            // следующий шаг выйдет за конец контура — останавливаемся
            if (remaining <= step)
                break;
            distance += step;

        }
        return points;
    }

    public final void init() {
        // Round caps and joins at width 67 turn the joined segments into a thick brush line, which
        // onDraw then clips to the outline.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#FFFFCE20"));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(67);
        paint.setStrokeJoin(Paint.Join.ROUND);

        pathDataList = IconPaths.getMultiPathIcons().get(index);
        bgPath = PathParser.createPathFromPathData(IconPaths.getIconPaths().get(index));
        // Uses index 0 here. setIndex later replaces bgPath, pathDataList and the first stroke's
        // guidePoints; the drawing is cleared only when restartStroke runs.
        guidePoints = samplePoints(PathParser.createPathFromPathData(pathDataList.get(mIndex)), 5f);


        // Pixels per design unit; onDraw scales the canvas by these ratios and onTouchEvent
        // divides touch positions by the same values.
        float scaleX = (float) dpToPx(getContext(), 298) / 298;
        float scaleY = (float) dpToPx(getContext(), 240) / 240;
        matrix.setScale(scaleX, scaleY);

    }

    /**
     * Returns the start and end of the active stroke as {startX, startY, endX, endY}.
     */
    public float[] getIcon(){
        return new float[]{guidePoints.get(0).x,guidePoints.get(0).y,
                guidePoints.get(guidePoints.size() - 1).x,guidePoints.get(guidePoints.size() - 1).y};
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        canvas.save();
        // After concat, everything is drawn in design units, the same units as the path data and
        // guidePoints.
        canvas.concat(matrix);

        canvas.clipPath(bgPath);
        canvas.drawPath(path, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(dpToPx(getContext(), 298), dpToPx(getContext(), 240));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float scaleX = (float) dpToPx(getContext(), 298) / 298;
            float scaleY = (float) dpToPx(getContext(), 240) / 240;
            // Converts pixels to design units, so at scale 2 a touch at x 230 px becomes 115.
            float currentX = event.getX() / scaleX;
            float currentY = event.getY() / scaleY;
            // A gesture starts only within 20 units of the stroke's first point, and not once the
            // glyph is finished. Returning false on DOWN means the view receives no MOVE or UP for
            // that gesture.
            if (!finished && currentX > guidePoints.get(0).x - 20 && currentX < guidePoints.get(0).x + 20
                    && currentY > guidePoints.get(0).y - 20 && currentY < guidePoints.get(0).y + 20) {
                // касание у начала штриха — начинаем рисовать
                path.moveTo(guidePoints.get(0).x, guidePoints.get(0).y);
                // The path begins at point 0, so pointIndex moves to 1. With a first point of
                // (100, 50), a touch at (115, 60) is accepted and one at (121, 60) is not.
                lastX = guidePoints.get(0).x;
                lastY = guidePoints.get(0).y;
                pointIndex++;
                invalidate();
            } else {
                return false;
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Рисунок
            if (pointIndex <= guidePoints.size() - 1) {
                float scaleX = (float) dpToPx(getContext(), 298) / 298;
                float scaleY = (float) dpToPx(getContext(), 240) / 240;
                float currentX = event.getX() / scaleX;
                float currentY = event.getY() / scaleY;
                // Only the one next point is tested, so a move event can advance at most one guide
                // point, and a position more than 30 units past it does not count. quadTo uses the
                // previous point as its control, so the new piece is a straight segment.
                if (currentX > guidePoints.get(pointIndex).x - 30 && currentX < guidePoints.get(pointIndex).x + 30
                        && currentY > guidePoints.get(pointIndex).y - 30 && currentY < guidePoints.get(pointIndex).y + 30) {
                    //если достаточно близко — продолжаем
                    path.quadTo(lastX, lastY, guidePoints.get(pointIndex).x, guidePoints.get(pointIndex).y);
                    lastX = guidePoints.get(pointIndex).x;
                    lastY = guidePoints.get(pointIndex).y;
                    // moveListener is called without a null check, so setMove must run before the
                    // first move that reaches a point.
                    moveListener.onMove(lastX, lastY);
                    pointIndex++;
                }
                // Redraws on every move, whether or not a point was reached.
                invalidate();
            }
            // Reaching the stroke's last guide point moves on at once, so a lift there keeps the
            // stroke and the next touch starts the next one.
            if (pointIndex > guidePoints.size() - 1 && mIndex < pathDataList.size() - 1) {
                // Switching strokes resets pointIndex to 0, so the next move must be near the new
                // stroke's first point. path is saved into hisPath before a new subpath begins
                // there.
                mIndex++;
                // закончили рисовать
                guidePoints = samplePoints(PathParser.createPathFromPathData(pathDataList.get(mIndex)), 5f);
                lastX = guidePoints.get(0).x;
                lastY = guidePoints.get(0).y;
                moveListener.onGuideChanged(
                        guidePoints.get(0).x,
                        guidePoints.get(0).y,
                        guidePoints.get(guidePoints.size() - 1).x,
                        guidePoints.get(guidePoints.size() - 1).y
                );
                pointIndex = 0;
                // path already holds every earlier stroke, so hisPath receives the whole drawing
                // so far.
                hisPath.addPath(path);
                path.moveTo(guidePoints.get(0).x, guidePoints.get(0).y);
                lastX = guidePoints.get(0).x;
                lastY = guidePoints.get(0).y;
            } else if (pointIndex > guidePoints.size() - 1) { // дорисовали
                // Once finished is set, no second onFinish is sent and DOWN rejects every new
                // gesture.
                if (!finished) {
                    moveListener.onFinish();
                    finished = true;
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Only a completed last stroke leaves pointIndex equal to the size. Any other lift
            // comes here, including one right after a stroke switch, when pointIndex is 0.
            if (pointIndex != guidePoints.size()) { // не дошли — ошибка!
                if (mIndex == 0) {
                    restartStroke();
                } else {
                    // очищаем текуущее рисование
                    path.reset();
                    // Restores the completed strokes and has the user redo the current stroke from
                    // its start.
                    path.addPath(hisPath);
                    lastX = guidePoints.get(0).x;
                    lastY = guidePoints.get(0).y;
                    moveListener.onGuideChanged(
                            guidePoints.get(0).x,
                            guidePoints.get(0).y,
                            guidePoints.get(guidePoints.size() - 1).x,
                            guidePoints.get(guidePoints.size() - 1).y
                    );
                    // After this, the next accepted DOWN sets pointIndex back to 1.
                    pointIndex = 0;
                    invalidate();
                }
            }
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * Loads the outline and strokes of glyph index and rewinds to its first stroke; path, hisPath,
     * finished and the listeners are left as they are.
     */
    @SuppressLint("RestrictedApi")
    public void setIndex(int index) {
        this.index = index;
        bgPath = PathParser.createPathFromPathData(IconPaths.getIconPaths().get(index));
        pathDataList = IconPaths.getMultiPathIcons().get(index);
        mIndex = 0;
        pointIndex = 0;
        guidePoints = samplePoints(PathParser.createPathFromPathData(pathDataList.get(mIndex)), 5f);
    }

    public void setMove(MoveListener move) {
        this.moveListener = move;
    }

    public void setReady(ReadyListener ready) {
        this.readyListener = ready;
        // Reports the endpoints of the current stroke immediately, so the values reflect whatever
        // setIndex last loaded.
        ready.onReady(
                guidePoints.get(0).x,
                guidePoints.get(0).y,
                guidePoints.get(guidePoints.size() - 1).x,
                guidePoints.get(guidePoints.size() - 1).y
        );
    }
}
