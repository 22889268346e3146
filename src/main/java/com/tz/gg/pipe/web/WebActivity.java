package com.tz.gg.pipe.web;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velratix.jj.weather.R;

import app.web.databinding.WebActivityBinding;
import i.g.a.a.a.base.NoFragmentStateActivity;

/**
 * The web page screen: the toolbar fragment (title, back closes) above the WebView fragment. The
 * route's arguments (webUrl, title, extJs) are handed to both as their arguments.
 */
@Route(path = "/pipe/page/web")
public final class WebActivity extends NoFragmentStateActivity {

    @Override
    public void initView() {
        WebActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.pi__activity_toolbar_web);
        // The same extras go to both fragments, so each reads webUrl, title and extJs itself.
        Bundle args = getIntent().getExtras();
        // For a fragment route navigation returns the new fragment; the cast requires both routes
        // to be fragments.
        Fragment toolbar = (Fragment) ARouter.getInstance().build("/pipe/sense/webToolbar").with(args).navigation(this);
        Fragment web = (Fragment) ARouter.getInstance().build("/pipe/sense/web").with(args).navigation(this);
        // Both replaces go in one commit, so the toolbar and the page appear together.
        getSupportFragmentManager().beginTransaction()
                .replace(binding.toolbarContainer.getId(), toolbar)
                .replace(binding.webContainer.getId(), web)
                .commit();
    }
}
