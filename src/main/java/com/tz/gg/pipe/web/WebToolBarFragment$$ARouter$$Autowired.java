/*
 * Sets the fragment's title from the "title" argument when ARouter injects it, leaving null if the
 * key is missing. getArguments() must be non-null.
 */
package com.tz.gg.pipe.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebToolBarFragment$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebToolBarFragment substitute = (WebToolBarFragment)target;
    substitute.title = substitute.getArguments().getString("title");
  }
}
