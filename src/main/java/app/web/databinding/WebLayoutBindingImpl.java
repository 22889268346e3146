package app.web.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.lifecycle.LiveData;

import app.webview.WebViewModel;
import sense.base.module.common.ui.data.Resource;
import common.ui.BindingAdapters;

/**
 * Binds progress and finished LiveData to the progress bar and root visibility.
 */
public class WebLayoutBindingImpl extends WebLayoutBinding {

  @Nullable
  public static final SparseIntArray viewsWithIds;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final ProgressBar progressBar;

  static {
      // webView and retryBtn have ids; the other views are found via tags, filling slots 0-2.
      viewsWithIds = new SparseIntArray();
    viewsWithIds.put(com.velratix.jj.weather.R.id.webView, 3);
    viewsWithIds.put(com.velratix.jj.weather.R.id.retryBtn, 4);
  }


  /**
   * Bits: 0x1 progress changed, 0x2 finished changed, 0x4 view model changed, 0x8 full invalidate.
   */
  public long dirtyFlags = -1L;

  public WebLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: loading container, progress bar, root layout, WebView and retry button.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewsWithIds));
  }

  // views are mapped once and shared by the super call and the field assignments
  private WebLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields are observed: progress LiveData as 0 and finished LiveData as 1.
    super(bindingComponent, root, 2, (LinearLayout) bindings[2], (Button) bindings[4], (WebView) bindings[3]);

    rootLayout.setTag(null);
    loadingContainer = (FrameLayout) bindings[0];
    loadingContainer.setTag(null);
    progressBar = (ProgressBar) bindings[1];
    progressBar.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Flags are snapshotted and cleared under the lock so changes during binding mark it dirty
      // again.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    final WebViewModel viewModel = mViewModel;

    int progress1 = 0;

    boolean boolean1 = false;
    boolean boolean2 = false;

    if ((dirtyFlags & 0xfL) != 0L) {


      // 0xd covers progress, view model and invalidate, e.g. a view model swap (0x4) reads
      // progress again.
      if ((dirtyFlags & 0xdL) != 0L) {
        LiveData<Resource<Integer>> PVmProgressget = viewModel != null ? viewModel.progressLiveData : null;
        // Re-registers observation, so a new view model's LiveData replaces the old one.
        updateLiveDataRegistration(0, PVmProgressget);

        Resource<Integer> pVmProgressValue = PVmProgressget != null ? PVmProgressget.getValue() : null;
        boolean PVmProgressAndroidDatabindingLibrarySdkArraySetStatusPack1 = false;
        Integer value = null;

        if (pVmProgressValue != null) {
          value = pVmProgressValue.data;
          PVmProgressAndroidDatabindingLibrarySdkArraySetStatusPack1 = pVmProgressValue instanceof Resource.Loading;
        }

        // Missing data or no resource shows progress 0.
        if (value == null)
          progress1 = 0;
        else
          progress1 = value;

        // The progress bar is hidden once loading stops, including when there is no value.
        boolean2 = !PVmProgressAndroidDatabindingLibrarySdkArraySetStatusPack1;
      }

      // 0xe covers finished, view model and invalidate.
      if ((dirtyFlags & 0xeL) != 0L) {
        LiveData<Resource<Boolean>> FVmFinishedget = viewModel != null ? viewModel.finishedLiveData : null;
        updateLiveDataRegistration(1, FVmFinishedget);

        Resource<Boolean> fVmFinishedValue = FVmFinishedget != null ? FVmFinishedget.getValue() : null;
        boolean fVmFinishedAndroidDatabindingLibrarySdkArraySetStatusPack1 = false;

        if (fVmFinishedValue != null) {
          fVmFinishedAndroidDatabindingLibrarySdkArraySetStatusPack1 = fVmFinishedValue instanceof Resource.ResourceError;
        }
        // Hides the root layout unless the finished resource reports an error.
        boolean1 = !fVmFinishedAndroidDatabindingLibrarySdkArraySetStatusPack1;
      }
    }
    if ((dirtyFlags & 0xeL) != 0L) {
      BindingAdapters.setVisible(this.rootLayout, !boolean1);
    }
    if ((dirtyFlags & 0xdL) != 0L) {
      progressBar.setProgress(progress1);
      BindingAdapters.setVisible(progressBar,  !boolean2);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onChangePViewModelProgress(object, fieldId);
      }
      case 1: {
        return onChangePViewModelFinished(object, fieldId);
      }
    }
    return false;
  }



  private boolean onChangePViewModelProgress(Object parameter, int fieldId) {
    // Only whole-value changes (field 0) mark the binding dirty.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangePViewModelFinished(Object parameter, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces any pending bits; 0x8 is in both masks so every view updates.
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 8 is the view model variable id; any other id is refused.
    if (8 == variableId) {
      setViewModel((WebViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable WebViewModel ViewModel) {
    mViewModel = ViewModel;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    // Announces the change before scheduling a rebind.
    notifyPropertyChanged(8);
    super.requestRebind();
  }
}
