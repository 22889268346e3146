/*
 * Drives the web layout from two LiveData fields of the view model through a bit mask of dirty
 * flags. Bit 0x1 marks a progress change, 0x2 a finished change, 0x4 a new view model and 0x8 a
 * full invalidation. Observers reach onFieldChange, and setViewModel sets 0x4. executeBindings
 * takes and clears the mask, then re-reads only what the set bits cover: progress sets the bar's
 * value and visibility, and the finished state sets the error panel's visibility.
 */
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
 * Binds progress and finished LiveData to the progress bar and error panel visibility.
 */
public class WebLayoutBindingImpl extends WebLayoutBinding {

  @Nullable
  public static final SparseIntArray viewsWithIds;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final ProgressBar progressBar;

  static {
      viewsWithIds = new SparseIntArray();
    // The WebView and retry button are found by id into slots 3 and 4; mapBindings fills the other
    // slots without this table.
    viewsWithIds.put(com.velratix.jj.weather.R.id.webView, 3);
    viewsWithIds.put(com.velratix.jj.weather.R.id.retryBtn, 4);
  }


  /**
   * Starts at -1 until the constructor's invalidateAll replaces it with 0x8.
   */
  public long dirtyFlags = -1L;

  public WebLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: root frame, progress bar, error panel, WebView and retry button.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewsWithIds));
  }

  // views are mapped once and shared by the super call and the field assignments
  private WebLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the number of observed LiveData fields, the local ids 0 and 1 used by
    // updateLiveDataRegistration and onFieldChange.
    super(bindingComponent, root, 2, (LinearLayout) bindings[2], (Button) bindings[4], (WebView) bindings[3]);

    errorPanel.setTag(null);
    rootFrame = (FrameLayout) bindings[0];
    rootFrame.setTag(null);
    progressBar = (ProgressBar) bindings[1];
    progressBar.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The mask is copied and cleared under the lock, so changes that arrive during this pass set
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    final WebViewModel viewModel = mViewModel;

    int progress = 0;

    boolean hideErrorPanel = false;
    boolean hideProgressBar = false;

    // 0xf covers all four bits; with none set, nothing is computed or written.
    if ((dirtyFlags & 0xfL) != 0L) {


      // 0xd is 0x1|0x4|0x8, so progress is recomputed when its LiveData changed, the view model
      // was replaced, or everything was invalidated.
      if ((dirtyFlags & 0xdL) != 0L) {
        LiveData<Resource<Integer>> progressData = viewModel != null ? viewModel.progressLiveData : null;
        // Moves the slot 0 observer to the current LiveData, so a replaced view model's progress
        // is watched from now on.
        updateLiveDataRegistration(0, progressData);

        Resource<Integer> progressResource = progressData != null ? progressData.getValue() : null;
        boolean loading = false;
        Integer value = null;

        if (progressResource != null) {
          value = progressResource.data;
          loading = progressResource instanceof Resource.Loading;
        }

        // A missing resource or null data gives 0. For example, a Loading resource with data 40
        // gives progress 40 and a visible bar.
        if (value == null)
          progress = 0;
        else
          progress = value;

        // The bar shows only while the resource is a Loading instance; any other resource, or
        // none, hides it.
        hideProgressBar = !loading;
      }

      // 0xe is 0x2|0x4|0x8, the finished counterpart of the progress mask.
      if ((dirtyFlags & 0xeL) != 0L) {
        LiveData<Resource<Boolean>> finishedData = viewModel != null ? viewModel.finishedLiveData : null;
        updateLiveDataRegistration(1, finishedData);

        Resource<Boolean> finishedResource = finishedData != null ? finishedData.getValue() : null;
        boolean failed = false;

        if (finishedResource != null) {
          failed = finishedResource instanceof Resource.ResourceError;
        }
        // Hides the error panel unless the finished resource reports an error.
        hideErrorPanel = !failed;
      }
    }
    // The writes use the same masks, so each view is touched only when its inputs were recomputed
    // above.
    if ((dirtyFlags & 0xeL) != 0L) {
      BindingAdapters.setVisible(this.errorPanel, !hideErrorPanel);
    }
    if ((dirtyFlags & 0xdL) != 0L) {
      progressBar.setProgress(progress);
      BindingAdapters.setVisible(progressBar,  !hideProgressBar);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids follow the registration slots: 0 is progress, 1 is finished.
    switch (localFieldId) {
      case 0: {
        return onChangeViewModelProgress(object, fieldId);
      }
      case 1: {
        return onChangeViewModelFinished(object, fieldId);
      }
    }
    return false;
  }



  private boolean onChangeViewModelProgress(Object parameter, int fieldId) {
    // Field id 0 means the LiveData value itself changed; returning true sets the bit so the
    // framework schedules a rebind, and other ids return false.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelFinished(Object parameter, int fieldId) {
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
      // Assigns only 0x8, which both masks include, so the next pass recomputes everything; any
      // other pending bits are already covered by it.
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 8 is the view model's variable id, the same id passed to notifyPropertyChanged below; other
    // ids return false.
    if (8 == variableId) {
      setViewModel((WebViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable WebViewModel viewModel) {
    mViewModel = viewModel;
    synchronized (this) {
      // 0x4 falls in both masks, so a new view model refreshes both views and re-registers both
      // observers.
      dirtyFlags |= 0x4L;
    }
    // Announces the change before scheduling a rebind.
    notifyPropertyChanged(8);
    super.requestRebind();
  }
}
