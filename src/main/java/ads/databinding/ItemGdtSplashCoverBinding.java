/*
 * Concrete binding for the views declared by ItemGdtSplashBinding. It maps five view slots through
 * VIEW_IDS and stores them in the base class's typed fields. It tags the root view with itself and
 * tracks pending work in dirtyFlags. A rebind only clears that flag, because no values are pushed
 * into the views.
 */
package ads.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemGdtSplashCoverBinding extends ItemGdtSplashBinding {
  @Nullable
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    // Numbering starts at 1 because slot 0 holds the root container. Cover is 1, count_down is 2,
    // guide_divider is 3 and ad_flag is 4.
    VIEW_IDS.put(com.velratix.jj.weather.R.id.cover, 1);
    VIEW_IDS.put(com.velratix.jj.weather.R.id.count_down, 2);
    VIEW_IDS.put(com.velratix.jj.weather.R.id.guide_divider, 3);
    VIEW_IDS.put(com.velratix.jj.weather.R.id.ad_flag, 4);
  }

  // Non-zero while bindings still have to be executed.
  public long dirtyFlags = -1;

  public ItemGdtSplashCoverBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 slots are the root plus the four ids in VIEW_IDS.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
  }

  // Receives the views looked up in the layout and hands them to the base binding.
  private ItemGdtSplashCoverBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // The icon field receives the ad_flag view from bindings[4]. The other slots follow the base
    // constructor's parameter order: countDown is bindings[2], cover is bindings[1] and
    // guideDivider is bindings[3].
    super(bindingComponent, root, 0
        , (com.qq.e.ads.nativ.widget.NativeAdContainer) bindings[0]
        , (android.widget.ImageView) bindings[4]
        , (com.tz.gg.zz.ww.widget.CountdownView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
    );
    // Clears the lookup tag on the root container once it has been resolved into slot 0.
    this.adContainer.setTag(null);
    // Registers this binding so DataBindingUtil.getBinding(root) can find it.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // dirtyFlags goes from -1 to 1, and a rebind is queued.
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        // The base class tracks 0 observable fields, so every id returns false.
        return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clears the flag without writing to any view.
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true from construction or invalidateAll until executeBindings has run.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports success for every id but keeps nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 1 is the only dirty bit that this binding uses.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
