package app.weather;

import app.ui.BaseCallback;

/**
 * Lifecycle callbacks for building models: start, refresh, finish.
 */
public interface EpoxyModelBuilder extends BaseCallback {

  void onStart();
  void onRefresh();
  void onFinish();
}
