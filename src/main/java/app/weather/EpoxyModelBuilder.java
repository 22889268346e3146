/*
 * Adds onStart, onRefresh and onFinish callbacks on top of BaseCallbacks.
 */
package app.weather;

import sense.base.module.common.ui.widget.BaseCallbacks;

public interface EpoxyModelBuilder extends BaseCallbacks {

  void onStart();
  void onRefresh();
  void onFinish();
}
