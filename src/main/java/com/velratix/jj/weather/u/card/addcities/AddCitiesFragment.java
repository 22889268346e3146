/*
 * A card that lists the added cities in one RecyclerView with two adapters, swapped by
 * setDeleteMode. The picking adapter handles add, tap and long press, and the delete-mode adapter
 * handles delete tap and long press. Every listener gets this fragment and the list view. The list
 * fills from CityManager.addedCities, which is observed for as long as the view lives.
 */
package com.velratix.jj.weather.u.card.addcities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dn.vi.app.base.app.DatabindingFragment;

import app.addcities.CityAddHandler;
import app.addcities.CityAddLongClickListener;
import app.addcities.CityDeleteClickListener;
import app.addcities.CityDeleteLongClickListener;
import app.addcities.CityItemClickListener;
import app.addcities.CityListObserver;
import app.addcities.AddCitiesAdapter;
import app.addcities.DeleteModeHost;
import app.ui.binding.AddCitiesBinding;
import app.weather.CityManager;

/**
 * 城市管理卡片：已添加的城市，点选切换当前城市，长按进入删除模式
 */
@Route(path = "/item/addCities")
public final class AddCitiesFragment extends DatabindingFragment<AddCitiesBinding> {
    public AddCitiesAdapter addCitiesAdapter;
    public DeleteModeHost addCitiesDeleteAdapter;
    /**
     * The next list update scrolls the cards back to the first one, then clears this.
     */
    public boolean scrollToTopPending = true;

    @Override
    public AddCitiesBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated through DatabindingFragment.onCreateView, which then holds the binding for
        // getBinding.
        return AddCitiesBinding.inflate(inflater, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after onCreateView, so getBinding is already set.
        super.onActivityCreated(savedInstanceState);
        RecyclerView recyclerView = getBinding().cityList;
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        addCitiesAdapter = new AddCitiesAdapter(requireContext());
        addCitiesAdapter.addListener = new CityAddHandler(this, recyclerView);
        addCitiesAdapter.clickListener = new CityItemClickListener(this, recyclerView);
        addCitiesAdapter.longClickListener = new CityAddLongClickListener(this, recyclerView);
        addCitiesDeleteAdapter = new DeleteModeHost(requireContext());
        addCitiesDeleteAdapter.clickListener = new CityDeleteClickListener(this, recyclerView);
        addCitiesDeleteAdapter.longClickListener = new CityDeleteLongClickListener(this, recyclerView);
        // Starts in picking mode.
        recyclerView.setAdapter(addCitiesAdapter);
        // the setting icon enters delete mode and the done text leaves it
        getBinding().settingIcon.setOnClickListener(v -> setDeleteMode(this, true));
        // setDeleteMode shows the title text only in delete mode, so this listener fires only
        // there.
        getBinding().titleText.setOnClickListener(v -> setDeleteMode(this, false));
        // Observing with the view's lifecycle owner drops the observer when the view is destroyed,
        // and LiveData hands the current list to the new observer once it starts.
        CityManager.addedCities.observe(getViewLifecycleOwner(), new CityListObserver<>(this, recyclerView));
    }

    /**
     * Shows the cards for deleting (true) or for picking the current city (false).
     */
    public static void setDeleteMode(AddCitiesFragment fragment, boolean deleteMode) {
        AddCitiesBinding binding = fragment.getBinding();
        // Both adapters share the list's layout manager; only the adapter changes. This needs a
        // live view, since getBinding is null after onDestroyView.
        binding.cityList.setAdapter(deleteMode ? fragment.addCitiesDeleteAdapter : fragment.addCitiesAdapter);
        // Exactly one of the title text and the setting icon is visible, so only one toggle can be
        // tapped.
        binding.titleText.setVisibility(deleteMode ? View.VISIBLE : View.GONE);
        binding.settingIcon.setVisibility(deleteMode ? View.GONE : View.VISIBLE);
    }
}
