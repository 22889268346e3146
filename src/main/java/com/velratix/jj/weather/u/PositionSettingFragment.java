/*
 * Shows a city-selection page reached by route path, which fills two containers with child
 * fragments and returns to the host activity on a back click. When the activity is created it logs
 * a page-show event, registers itself as click listener on the back icon, and calls
 * showChildFragment once per container. showChildFragment resolves a route into a fragment and
 * swaps it into the container. onClick reacts only to a view whose id is R.id.backBtn.
 */
package com.velratix.jj.weather.u;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dn.vi.app.base.app.DatabindingFragment;
import com.dn.vi.app.base.app.ViFragment;
import com.mc.mrhtq.tq.R;
import ad.session.EventDispatcher;
import com.weatherapp.core.main.HostActivity;
import app.ui.binding.PositionSettingBinding;

import kotlin.jvm.internal.Intrinsics;

@Route(path = "/sense/weather/positionSetting")
public final class PositionSettingFragment extends DatabindingFragment implements View.OnClickListener {
    @Override
    public ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // The root is not attached to the container here; the fragment framework adds the returned
        // view itself.
        PositionSettingBinding inflate = PositionSettingBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "LayoutPositionSettingBin…flater, container, false)");
        return inflate;
    }

    @Override
    public void onDataBound() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Logged each time onActivityCreated runs, so a recreated fragment logs the page-show
        // event again.
        EventDispatcher.INSTANCE.logEvent("citySelect_page_show");
        PositionSettingBinding binding = (PositionSettingBinding) getBinding();
        binding.backIcon.setOnClickListener(this);
        // Each call targets its own container, so neither child replaces the other.
        showChildFragment("/item/addCities", R.id.function1);
        showChildFragment("/item/aboutCard", R.id.function2);
    }

    // Resolves the routed fragment and places it into the given container
    public final void showChildFragment(String path, int containerId) {
        // navigation() returns a plain Object; anything that is not a ViFragment, null included,
        // is treated as missing and the container is left as it is.
        Object navigation = ARouter.getInstance().build(path).navigation();
        if (!(navigation instanceof ViFragment)) {
            navigation = null;
        }
        ViFragment result = (ViFragment) navigation;
        if (result != null) {
            FragmentManager fm = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fm, "childFragmentManager");
            FragmentTransaction transaction = fm.beginTransaction();
            Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            // replace removes whatever fragment already sits in the container, so calling this
            // again for the same container does not stack fragments.
            transaction.replace(containerId, result);
            // Committing with state loss allowed avoids an IllegalStateException after the state
            // has been saved, but that change may be dropped on restore.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onClick(View view) {
        // A null view gives a null id, which fails the check below, so the click is ignored.
        Integer id = view != null ? view.getId() : null;
        if (id != null && id == R.id.backBtn) {
            FragmentActivity activity = getActivity();
            // If the activity is detached (null) or not a HostActivity, the click does nothing.
            if (!(activity instanceof HostActivity)) {
                activity = null;
            }
            HostActivity hostActivity = (HostActivity) activity;
            if (hostActivity != null) {
                hostActivity.navigateBack();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
