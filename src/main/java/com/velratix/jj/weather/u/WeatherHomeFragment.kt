/*
 * Shows the weather home screen: a list of weather cards over a sky background picture, with the
 * current city's name in the title bar. Three view-model streams share one observer that rebuilds
 * all card data, filling gaps with placeholder values. The current-conditions stream also picks
 * and cross-fades the background. City changes from CityManager update the title location and, on
 * success, start a lifecycle-bound load whose results go to WeatherRefreshAction.
 */
package com.velratix.jj.weather.u

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.dn.vi.app.base.app.DatabindingFragment
import com.mc.mrhtq.tq.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.subscribeBy
import ad.session.EventDispatcher
import app.ads.view.AdSlotEntry
import sense.base.module.common.ui.data.LifecycleBinder
import sense.base.module.common.ui.data.Resource
import app.glide.FadeTransitions
import sense.base.module.common.ui.image.GlideApp
import sense.base.module.common.ui.image.target.ImageTarget
import sense.base.module.common.ui.widget.BaseCallbacks
import i.g.a.a.a.base.ScreenSizes
import app.logging.AppLogger
import app.weather.CityManager
import sense.weather.module.main.CitySelectHost
import app.location.LocationInfo
import app.ui.binding.WeatherBinding
import app.weather.home.CityLocationLoader
import app.weather.home.WeatherRefreshAction
import app.weather.forecast.CityWeather
import app.weather.forecast.DailyWeatherData
import app.weather.forecast.WeatherViewModel

@Route(path = "/sense/weather/main")
class WeatherHomeFragment : DatabindingFragment<WeatherBinding>(), BaseCallbacks {

    /**
     * Scoped to this fragment; NewInstanceFactory builds the view model with its no-argument
     * constructor on first access.
     */
    val viewModel: WeatherViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(WeatherViewModel::class.java)
    }

    /**
     * Lazy because requireContext throws before the fragment is attached; it is first touched in
     * onActivityCreated.
     */
    val cardsController by lazy {
        WeatherHomeCardsController(this, requireContext())
    }

    /**
     * Built once, then passed to the controller again on every card rebuild.
     */
    private val adsList: List<AdSlotEntry> by lazy {
        listOf(AdSlotEntry("test_toutiao", requireContext()))
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): WeatherBinding {
        return WeatherBinding.inflate(inflater,container,false)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventDispatcher.INSTANCE.logEvent("weather_page_show")
        // Logs the click, then asks the host activity for city selection; if the activity is not a
        // CitySelectHost, the safe cast gives null and nothing opens.
        binding.titleBar.setNavigationOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                EventDispatcher.INSTANCE.logEvent("weather_citySelect_click")
                val cityActivity = (activity as? CitySelectHost)
                cityActivity?.openCitySelect()
            }

        })
        val epoxyList = binding.epoxyList
        // The hard cast throws if the list uses another animator type. Turning off change
        // animations makes rebuilt cards update in place rather than animating each change.
        val animator = epoxyList.itemAnimator as DefaultItemAnimator
        animator.supportsChangeAnimations = false
        binding.epoxyList.setItemSpacingPx(ScreenSizes.INSTANCE.broadPadding)

        binding.epoxyList.setController(cardsController)

        // Shared by all three streams, so a change in any one rebuilds every card from the latest
        // values of all three.
        val refreshObserver = Observer<Any?>{
            updateUi()
        }
        viewModel.currentLiveData.observe(viewLifecycleOwner,refreshObserver)
        viewModel.hourlyLive.observe(viewLifecycleOwner,refreshObserver)
        viewModel.dailyLive.observe(viewLifecycleOwner,refreshObserver)


        // A separate observer only for the background. Haze, dust, sand, fog, rain and snow all
        // map to the rain picture, cloudy types to the cloud picture, and any other or unknown
        // value to clear day; for example, "LIGHT_SNOW" gives bg_w_sense_rain.
        viewModel.currentLiveData.observe(viewLifecycleOwner,Observer {
            if(it != null) {
                // Background picture for the current sky condition
                val bgRes = when (it.skycon.toString()) {
                    "DUST", "SAND", "FOG", "HEAVY_HAZE", "MODERATE_HAZE", "LIGHT_HAZE" -> R.mipmap.bg_w_sense_rain
                    "HEAVY_RAIN", "MODERATE_RAIN", "STORM_RAIN", "LIGHT_RAIN" -> R.mipmap.bg_w_sense_rain
                    "HEAVY_SNOW", "MODERATE_SNOW", "STORM_SNOW", "LIGHT_SNOW" -> R.mipmap.bg_w_sense_rain
                    "CLOUDY", "PARTLY_CLOUDY_DAY", "PARTLY_CLOUDY_NIGHT" -> R.mipmap.bg_w_sense_cloud
                    else -> R.mipmap.bg_w_sense_clear_day
                }
                // Uses the view's current background as the placeholder, so the old picture stays
                // visible while the new one cross-fades in.
                GlideApp.with(binding.skyStatusPicture)
                    .asDrawable()
                    .load(bgRes)
                    .placeholder(binding.skyStatusPicture.background)
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade(FadeTransitions.crossFadeFactory))
                    .into(ImageTarget(binding.skyStatusPicture))
            }
        })
        // Fills the cards at once, with placeholders for any stream that has no value yet.
        updateUi()


        // Loading shows a placeholder location name, an error clears the location, and only
        // success both shows the city and starts its weather load.
        CityManager.currentCity.observe(viewLifecycleOwner, Observer {
            if (it is Resource.Loading) {
                val info = LocationInfo()
                info.name = "定位中..."
                binding.setLocation(info)
            } else if (it is Resource.ResourceError<*>) {
                binding.setLocation(null)
            } else if (it is Resource.Success<*>) {
                AppLogger.debug("nemo currentCity:" + it.data.toString())
                binding.setLocation(it.data as LocationInfo)
                loadCityWeather(it.data!! as LocationInfo)
            }
        })
    }


    override fun onBindingDestroy() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun loadCityWeather(info: LocationInfo) {
        // The city is wrapped in a stream bound to this screen's lifecycle events;
        // CityLocationLoader maps it with unlimited concurrency, and each result goes to
        // WeatherRefreshAction.
        Observable.just(info)
            .compose(LifecycleBinder.Transformer(LifecycleBinder.Signal(lifecycleBinder.events)))
            .flatMap(CityLocationLoader(info), false, Integer.MAX_VALUE)
            .subscribeBy(onNext = WeatherRefreshAction(this))
    }
    private fun updateUi() {
        // Without current data, dash placeholders let the cards render before the first load.
        var currentWeather = viewModel.currentLiveData.value
        if (currentWeather == null) {
            currentWeather = CityWeather().apply {
                temperature = "--°"
                weatherDesc = "N/A"
                humidity = "--"
                feelsLike = "--"
                windText = "风: "
                windSpeed = "--"
                pressure = "--"
                temperatureAlert = "无"
            }
        }
        // If the forecast has no days, both cards fall back to placeholders; with a single day,
        // only tomorrow does.
        val twoDays = viewModel.hourlyLive.value?.items.run {
            val today = this?.getOrNull(0) ?: CityWeather().apply {
                maxTemperature = "--°"
                minTemperature = "--°"
                weatherDesc = "--"
                airQuality = "--"
            }
            val tomorrow = this?.getOrNull(1) ?: CityWeather().apply {
                maxTemperature = "--°"
                minTemperature = "--°"
                weatherDesc = "--"
                airQuality = "--"
            }
            today to tomorrow
        }
        // A missing daily value becomes an empty list; the ads are set again after each data
        // update.
        cardsController.setWeatherCardsData( currentWeather, twoDays, viewModel.dailyLive.value ?: DailyWeatherData().apply {
            items=listOf()
        })
        cardsController.setAds(adsList)
    }

}
