/*
 * Base dialog fragment that inflates a data binding as its content and shows it in a custom dialog
 * window. Subclasses supply createBinding, and createContentView stores the result in the binding
 * field. On the next frame, bindLifecycle links that binding to this fragment and then calls
 * onBindingReady; onDestroyView later unbinds it. The inner dialog sizes its window from
 * getDialogWidth, paints it with a lazily built white rounded background, and clears the decor
 * padding when it starts.
 */
package com.dn.vi.app.scaffold;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Choreographer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.ViewDataBinding;

import app.ui.drawable.RoundedDrawable;

import com.dn.vi.app.base.app.ViDialogFragment;

import i.g.a.a.a.base.ScreenSizes;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.math.MathKt;

/***
 * Data binding fragment -- using current lifecycle.
 */
public abstract class LightDialogBindingFragment extends ViDialogFragment {
  /**
   * Set in createContentView and may be null; read by the frame callback and by onDestroyView.
   */
  public ViewDataBinding binding;
  @Override
  public void onViewUnbound() {
  }

  public abstract ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container);

  // Called once the binding has this fragment as its lifecycle owner.
  public void onBindingReady() {
  }

  /**
   * Final and zero, so the window height in LightDialog.onCreate is always WRAP_CONTENT.
   */
  public final float getWidthRatio() {
    return 0;
  }

  /**
   * Built once on first access and reused as the window background for this fragment instance.
   */
  public final Lazy background = LazyKt.lazy(new BackgroundFactory());
  public Drawable getBackground() {
    return (Drawable) background.getValue();
  }

  /**
   * Screen width minus a 72dp margin: for example, a 1080px screen at density 3 gives 1080 - 216 =
   * 864px; with no context, the 72 is subtracted as raw pixels.
   */
  public int getDialogWidth() {
    int screenWidth = ScreenSizes.INSTANCE.getScreenWidth();
    Context context = getContext();
    return screenWidth
            - (context != null ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72, context.getResources().getDisplayMetrics()) : 72);
  }

  public final class LightDialog extends AppCompatDialog {
    public LightDialog(Context context, int theme) {
      super(context, theme);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Window window = getWindow();
      if (window != null) {
        window.setBackgroundDrawable(getBackground());
        int dialogWidth = getDialogWidth();
        window.setLayout(
                dialogWidth,
                getWidthRatio() > 0
                        ? MathKt.roundToInt(dialogWidth / getWidthRatio())
                        : ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Window.setClipToOutline exists only from API 22, so older devices skip clipping to the
        // rounded background.
        if (Build.VERSION.SDK_INT >= 22) {
          window.setClipToOutline(true);
        }
        // The default elevation of -1 skips this block unless a subclass overrides getElevation.
        if (getElevation() >= 0) {
          View decorView = window.getDecorView();
          decorView.setElevation(getElevation());
        }
      }
    }

    @Override
    public void onStart() {
      super.onStart();
      Window window = getWindow();
      View decorView;
      if (window != null && (decorView = window.getDecorView()) != null) {
        // Removes the decor padding so the content spans the full width set in onCreate.
        decorView.setPadding(0, 0, 0, 0);
      }
    }
  }

  public final int elevation = -1;
  public int getElevation() {
    return elevation;
  }

  @Override
  public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ViewDataBinding binding = createBinding(inflater, container);
    this.binding = binding;
    return binding != null ? binding.getRoot() : null;
  }

  public final void bindLifecycle() {
    // Runs on the next display frame, after this call returns; onBindingReady runs even when
    // binding is null.
    Choreographer.getInstance().postFrameCallback(new Choreographer.FrameCallback() {
      @Override
      public final void doFrame(long frameTimeNanos) {
        ViewDataBinding viewDataBinding = binding;
        if (viewDataBinding != null) {
          viewDataBinding.setLifecycleOwner(LightDialogBindingFragment.this);
        }
        onBindingReady();
      }
    });
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    bindLifecycle();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);//setup style
    // No title bar; a theme of 0 keeps the default theme for that style.
    setStyle(STYLE_NO_TITLE, 0);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    return new LightDialog(getContext(), getTheme());
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // unbind binding
    ViewDataBinding viewDataBinding = binding;
    if (viewDataBinding != null) {
      // Clearing the lifecycle owner stops the binding from observing this fragment after its view
      // is gone.
      viewDataBinding.unbind();
      viewDataBinding.setLifecycleOwner(null);
    }
    onViewUnbound();
  }

  private final class BackgroundFactory extends Lambda<RoundedDrawable> implements Function0<RoundedDrawable> {
    BackgroundFactory() {
      super(0);
    }

    @Override
    public RoundedDrawable invoke() {
      RoundedDrawable light = new RoundedDrawable(getContext(), 0xFFFFFFFF);
      Context ctx = getContext();
      if (ctx != null) {
        // Uses an 8dp corner radius; invalidateSelf redraws only when the radius actually changes.
        float radiusPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, ctx.getResources().getDisplayMetrics());
        if (light.radius != radiusPx) {
          light.radius = radiusPx;
          light.invalidateSelf();
        }
      }
      return light;
    }
  }
}
