package app.shared.kit.modules.common;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The common module's binder mapper: the module has no layouts of its own in this app, so every
 * lookup misses and other mappers answer.
 */
public class CommonDataBinderMapper extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 tells the caller that no layout matches the tag.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // This module knows no BR ids.
        return null;
    }
}
