/*
 * Copies the "webUrl" and "extJs" strings from the fragment's arguments into its fields when
 * ARouter injects it.
 */
package com.tz.gg.pipe.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebFragment$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebFragment substitute = (WebFragment)target;
    // getArguments() must be non-null here. A missing key yields null, which also overwrites the
    // "" default of extJs.
    substitute.webUrl = substitute.getArguments().getString("webUrl");
    substitute.extJs = substitute.getArguments().getString("extJs");
  }
}
