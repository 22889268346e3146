/*
 * Draws a rectangular stroked border with rounded corners whose sweep-gradient colors rotate
 * around the center while running. onBoundsChange builds the path, shader and paint into the
 * lazily created BorderState and sets the rotation speed from duration. draw rotates the shader's
 * local matrix by the time since start and, while running, schedules invalidateRunnable to redraw
 * about every 16 ms. start and stop set and clear BorderState.startTime, which doubles as the
 * running flag, and stop also cancels the pending redraw.
 */
package app.ui.border;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RotatingBorderDrawable extends Drawable implements Animatable {

  public final int[] colors;
  public float strokeWidth;
  public float cornerRadius;
  public long duration;

  @Override
  public void start() {
    if(!isRunning()) {
      // Invalidating triggers the first draw, which starts the self-rescheduling loop.
      getBorderState().start();
      invalidateSelf();
    }
  }

  @Override
  public void stop() {
    if(isRunning()) {
      getBorderState().stop();
    }
    // Cancelled even when already stopped, so a queued redraw never fires after stop.
    unscheduleSelf(invalidateRunnable);
  }

  @Override
  public boolean isRunning() {
    return getBorderState().isRunning();
  }

  public RotatingBorderDrawable(float strokeWidth,
      float cornerRadius,
      long duration,
      int[] colors) {
    super();
    this.strokeWidth = strokeWidth;
    this.cornerRadius = cornerRadius;
    this.duration = duration;
    this.colors = colors;
  }

  @Override
  public void draw(Canvas canvas) {
    long start = System.currentTimeMillis();
    BorderState border = getBorderState();
    // There is no path until bounds are set, so nothing is drawn, but a running drawable still
    // reschedules below.
    if(border.path != null) {
      canvas.save();
      // Elapsed time wraps every duration and is multiplied by speed (360 / duration). With
      // duration 2000 and 500 ms elapsed, degree = 500 * 0.18 = 90.
      float degree = (SystemClock.uptimeMillis() - border.startTime) % duration * border.speed;
      final Shader shader = border.paint.getShader();
      if(shader != null) {
        Matrix matrix = new Matrix();
        shader.getLocalMatrix(matrix);
        // setRotate replaces the previous matrix, so the angle is absolute each frame, not added
        // to the last one.
        matrix.setRotate(degree, border.bounds.centerX(), border.bounds.centerY());
        shader.setLocalMatrix(matrix);
      }
      canvas.drawPath(border.path, border.paint);
      canvas.restore();
    }
    long elapsed = System.currentTimeMillis() - start;
    // A 5 ms draw schedules the next frame in 11 ms, and a draw of 16 ms or more still waits 1 ms.
    if(isRunning()) {
      // next frame about 16ms after this one started
      scheduleSelf(invalidateRunnable, Math.max(16 - elapsed, 1));
    }
  }

  @Override
  public void setAlpha(int alpha) {

  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {

  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }

  @Override
  public void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    BorderState border = getBorderState();
    border.bounds.set(bounds);
    Path p = border.path = new Path();
    // The bounds are inset by half the stroke so the stroke, centered on the path, stays inside
    // the drawable. The int cast truncates, so a stroke of 5 gives an inset of 2.
    final int halfStrokeWidth = (int) (strokeWidth / 2);
    Rect b = border.bounds;
    b.left += halfStrokeWidth;
    b.right -= halfStrokeWidth;
    b.top += halfStrokeWidth;
    b.bottom -= halfStrokeWidth;
    p.moveTo(b.left, b.top);
    p.lineTo(b.right, b.top);
    p.lineTo(b.right, b.bottom);
    p.lineTo(b.left, b.bottom);
    p.close();
    // The gradient is centered on the inset rectangle, the same point draw rotates around.
    final SweepGradient shader = new SweepGradient(border.bounds.centerX(), border.bounds.centerY(), colors, null);
    border.paint.setShader(shader);
    border.paint.setPathEffect(new CornerPathEffect(cornerRadius));
    border.paint.setStyle(Paint.Style.STROKE);
    border.paint.setStrokeWidth(strokeWidth);
    // Degrees per millisecond, one full turn per duration. duration must not be 0, since draw
    // takes the elapsed time modulo it.
    border.speed = 360f / duration;
  }

  public final Lazy state = LazyKt.lazy(new BorderStateFactory());

  public final BorderState getBorderState() {
    return (BorderState) state.getValue();
  }

  private final class BorderStateFactory extends Lambda<BorderState> implements Function0<BorderState> {

    BorderStateFactory() {
      super(0);
    }

    @Override
    public BorderState invoke() {
      return new BorderState();
    }
  }

  public final class BorderState implements Animatable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Rect bounds = new Rect();
    public Path path;
    public float speed = 2f;
    public long startTime;

    @Override
    public boolean isRunning() {
      // A startTime of 0 means stopped, so stop only needs to clear it.
      return startTime > 0;
    }

    @Override
    public void start() {
      startTime = SystemClock.uptimeMillis();
    }

    @Override
    public void stop() {
      startTime = 0;
    }
  }

  public final Runnable invalidateRunnable = new Runnable() {
    @Override
    public void run() {
      invalidateSelf();
    }
  };
}
