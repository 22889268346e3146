/*
 * Bridges EventBus events to a CityPickListener. The constructor registers the object on the
 * default bus, and the first CityInfo or CityPickerCloseEvent posted afterwards ends its life. A
 * CityInfo goes to listener when one is set, and either event then unregisters the object and
 * nulls config and the static instance and locatedCity, so the next pick needs a new presenter.
 */
package app.citypicker.controller;

import app.citypicker.model.CityInfo;
import app.citypicker.model.CityPickerCloseEvent;
import app.citypicker.model.CityPickerConfig;
import app.citypicker.callback.CityPickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * city picker presenter.
 * 城市选择器表示层
 */
public class CityPickerPresenter {
    public CityPickListener listener;
    public CityPickerConfig config;
    public static CityPickerPresenter instance;
    public static CityInfo locatedCity;

    public CityPickerPresenter() {
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void whenCityPickerChecked(CityInfo city) {
        if (listener != null) listener.onCitySelected(city);
        EventBus.getDefault().unregister(this);
        instance = null;
        config = null;
        locatedCity = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void whenCityPickerClosed(CityPickerCloseEvent event) {
        EventBus.getDefault().unregister(this);
        instance = null;
        config = null;
        locatedCity = null;
    }

}
