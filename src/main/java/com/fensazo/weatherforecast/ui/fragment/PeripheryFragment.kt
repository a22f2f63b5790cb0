/*
 * Shows the weather of areas and sights around a city. It waits for a location, or for a
 * 'refreshPeriphery' event that names Home's city, then fetches that city's weather off the main
 * thread. The results fill a paged banner of nearby areas and two lists of sights. The StateLayout
 * steers the flow: showLoading runs its onRefresh block, which picks homeCity, else the located
 * city, and calls getWeatherData, while failures and timeouts switch it to the error layout.
 * refreshTime, stamped by each successful load and each pull-to-refresh, decides whether a new
 * request is made at once or is held back.
 */
package com.fensazo.weatherforecast.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bzd.tq.lx.R
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setup
import com.drake.channel.ChannelScope
import com.drake.channel._channel
import com.drake.net.time.Interval
import com.drake.net.utils.scope
import com.drake.net.utils.withIO
import com.drake.net.utils.withMain
import com.drake.statelayout.StateLayout
import com.drake.statusbar.darkMode
import com.drake.tooltip.toast
import com.fensazo.library.base.BaseFragment
import com.fensazo.library.utils.UnitUtils
import com.fensazo.library.utils.delayed
import com.fensazo.weatherforecast.databinding.HomeFragmentBinding
import com.fensazo.weatherforecast.model.findCityCode
import com.fensazo.weatherforecast.utils.ChinaWeatherGrab
import com.fensazo.weatherforecast.utils.LocationProvider
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.CircleIndicator
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

//周边天气
class PeripheryFragment : BaseFragment<HomeFragmentBinding>() {
    /**
     * Milliseconds of the last successful load or pull-to-refresh. While it is 0, both the event
     * handler and pull-to-refresh treat the data as stale.
     */
    var refreshTime = 0L

    /** The city of the last 'refreshPeriphery' event (the one Home shows); null until then, so the located city counts. */
    private var homeCity: String? = null

    //周边区域数据
    private var peripheryAreaData = ArrayList<List<ChinaWeatherGrab.WeatherData.PeripheryInfo.Data>>()

    /**
     * Each banner page is one group of up to three areas. The adapter starts with the same list
     * object that getWeatherData later clears and refills before calling setDatas.
     */
    class PeripheryAreaAdapter(data: List<List<ChinaWeatherGrab.WeatherData.PeripheryInfo.Data>>) :
        BannerAdapter<List<ChinaWeatherGrab.WeatherData.PeripheryInfo.Data>, PeripheryAreaAdapterHolder>(
            data
        ) {
        override fun onBindView(
            holder: PeripheryAreaAdapterHolder?,
            data: List<ChinaWeatherGrab.WeatherData.PeripheryInfo.Data>?,
            position: Int,
            size: Int
        ) {
            // All three slots are hidden first, so a page with fewer cities does not keep a reused
            // holder's old ones; with 7 areas the pages hold 3, 3 and 1, and the last page shows
            // only bg_city1.
            if (holder != null && data != null) {
                listOf(R.id.bg_city1, R.id.bg_city2, R.id.bg_city3).forEach { holder.itemView.findViewById<View>(it)!!.visibility = View.GONE }
                // The index picks the slot; an item past the third matches no branch and is not
                // shown.
                data.forEachIndexed { index, item ->
                    when (index) {
                        0 -> {
                            // The d_weather text is turned into a code by weatherCode, then into
                            // an image by weatherIcon, which Glide loads into the slot's icon.
                            Glide.with(holder.itemView)
                                .load(ChinaWeatherGrab.weatherIcon(ChinaWeatherGrab.weatherCode(item.d_weather)))
                                .into(holder.img_weather)
                            holder.tv_city.text = item.name
                            holder.tv_temp_diff.text = item.tempDiff
                            holder.itemView.findViewById<ConstraintLayout>(R.id.bg_city1)!!.visibility = View.VISIBLE
                        }

                        1 -> {
                            Glide.with(holder.itemView)
                                .load(ChinaWeatherGrab.weatherIcon(ChinaWeatherGrab.weatherCode(item.d_weather)))
                                .into(holder.img_weather2)
                            holder.tv_city2.text = item.name
                            holder.tv_temp_diff2.text = item.tempDiff
                            holder.itemView.findViewById<ConstraintLayout>(R.id.bg_city2)!!.visibility = View.VISIBLE
                        }

                        2 -> {
                            Glide.with(holder.itemView)
                                .load(ChinaWeatherGrab.weatherIcon(ChinaWeatherGrab.weatherCode(item.d_weather)))
                                .into(holder.img_weather3)
                            holder.tv_city3.text = item.name
                            holder.tv_temp_diff3.text = item.tempDiff
                            holder.itemView.findViewById<ConstraintLayout>(R.id.bg_city3)!!.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }

        // Inflates one page; the layout must contain every id that the holder and onBindView look
        // up, or their !! casts throw.
        override fun onCreateHolder(parent: ViewGroup?, viewType: Int): PeripheryAreaAdapterHolder =
            PeripheryAreaAdapterHolder(
                LayoutInflater.from(parent!!.context)
                    .inflate(R.layout.item_periphery_area, parent, false)
            )

    }

    /**
     * The text and icon views are found once when the holder is created, while onBindView still
     * looks up the bg_city containers on each bind.
     */
    class PeripheryAreaAdapterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv_city: TextView = itemView.findViewById(R.id.tv_city)!!
        val tv_city2: TextView = itemView.findViewById(R.id.tv_city2)!!
        val tv_city3: TextView = itemView.findViewById(R.id.tv_city3)!!
        val tv_temp_diff: TextView = itemView.findViewById(R.id.tv_temp_diff)!!
        val tv_temp_diff2: TextView = itemView.findViewById(R.id.tv_temp_diff2)!!
        val tv_temp_diff3: TextView = itemView.findViewById(R.id.tv_temp_diff3)!!
        val img_weather: ImageView = itemView.findViewById(R.id.img_weather)!!
        val img_weather2: ImageView = itemView.findViewById(R.id.img_weather2)!!
        val img_weather3: ImageView = itemView.findViewById(R.id.img_weather3)!!
    }


    /**
     * Turns cityName into a city code, fetches on the IO dispatcher, groups the areas, samples the
     * suggestions, then binds everything on the main thread.
     */
    private fun getWeatherData(cityName: String) {
        scope {
            withIO {
                    //10秒超时定时器
                    val timeout = Interval(10, TimeUnit.SECONDS)
                    var timeOutTask: Interval? = null
                    // The timer starts before the fetch; the success path and the catch path both
                    // stop it, so the error state appears only if neither stops it within 10
                    // seconds.
                    timeout.start()
                    timeOutTask = timeout.subscribe {
                        timeOutTask?.stop()
                        view!!.findViewById<StateLayout>(R.id.state_layout)!!.showError()
                    }
                try {
                    // Any exception from the code lookup or the fetch lands in the catch below and
                    // shows the error layout.
                    val weatherData = ChinaWeatherGrab.grabber()
                        .fetchWeather(requireContext().findCityCode(cityName, true))
                    timeOutTask.stop()
                    // The banner adapter holds this same list, so clearing it keeps groups from an
                    // earlier load from piling up.
                    peripheryAreaData.clear()
                    binding.showLocation = weatherData.periphery.scenery.isEmpty()
                    //每3个区域为一组
                    var areaGroup = ArrayList<ChinaWeatherGrab.WeatherData.PeripheryInfo.Data>()
                    // A group is flushed when a fourth item arrives: with 7 areas, a4 flushes
                    // [a1..a3], a7 flushes [a4..a6], and [a7] is added after the loop; with no
                    // areas the list stays empty.
                    for (data in weatherData.periphery.area) {
                        if (areaGroup.size >= 3) {
                            peripheryAreaData.add(areaGroup)
                            areaGroup = ArrayList<ChinaWeatherGrab.WeatherData.PeripheryInfo.Data>()
                        }
                        areaGroup.add(data)
                    }
                    if (areaGroup.isNotEmpty()) {
                        peripheryAreaData.add(areaGroup)
                    }
                    //随机抽取5个景点并去重
                    val sceneryData = if (weatherData.periphery.scenery.size >= 5) {
                        val tempSceneryData = ArrayList<ChinaWeatherGrab.WeatherData.PeripheryInfo.Data>()
                        // Five draws with replacement, so distinct can leave fewer than five;
                        // draws A, B, A, C, D give four. With fewer than five sights the whole
                        // list is used in order.
                        for (j in 0 until 5) {
                            tempSceneryData.add(weatherData.periphery.scenery.random())
                        }
                        tempSceneryData.distinct()
                    } else weatherData.periphery.scenery

                    withMain {
                        view!!.findViewById<RecyclerView>(R.id.rv_countyWeather)!!
                            .bindingAdapter.models = weatherData.periphery.scenery
                        view!!.findViewById<Banner<List<ChinaWeatherGrab.WeatherData.PeripheryInfo.Data>, PeripheryAreaAdapter>>(
                            R.id.banner_periphery_location
                        )!!
                            .setDatas(peripheryAreaData)

                        binding.showScene = peripheryAreaData.isEmpty()
                        view!!.findViewById<RecyclerView>(R.id.rv_suggest_location)!!
                            .bindingAdapter.models = sceneryData
                        binding.showRecycler = sceneryData.isEmpty()
                        view!!.findViewById<StateLayout>(R.id.state_layout)!!.showContent()
                        // Only a finished bind stamps the time; a failed or timed-out load leaves
                        // it unchanged.
                        refreshTime = System.currentTimeMillis()
                    }
                } catch (e: Exception) {
                    // Stopped here as well, so the timer cannot show the error again after this
                    // catch has handled it.
                    timeOutTask.stop()
                    withMain { view!!.findViewById<StateLayout>(R.id.state_layout)!!.showError() }
                }
            }
        }
    }


    override fun initData() {
        // Loads Home's city, else the located one; with neither it asks for a location again, whose
        // observer below comes back here through showLoading.
        view!!.findViewById<StateLayout>(R.id.state_layout)!!.onRefresh {
            getWeatherData(homeCity ?: LocationProvider.instance.locationLiveData.value?.city ?: return@onRefresh LocationProvider.instance.getLocation(requireContext()))
        }

        // The first location request; its result reaches the observer below.
        LocationProvider.instance.getLocation(requireContext())
        // If no location arrives within 10 seconds, shows the error state and asks the user to
        // locate again, once.
        val timeout = Interval(10, TimeUnit.SECONDS)
        timeout.start()
        // Stopping the interval inside its own callback makes the error and the toast happen once.
        val timeOutTask = timeout.subscribe {
            timeout.stop()
            view!!.findViewById<StateLayout>(R.id.state_layout)!!.showError()
            toast("定位失败请重新定位")
        }

        LocationProvider.instance.locationLiveData.observe(this@PeripheryFragment) {
            // A location (or its failure, null) stops the timeout; showLoading then runs the
            // onRefresh block above, which fetches for that city.
            timeOutTask.stop()
            // Every later emission also lands here, including the result of the location request
            // made by onRefresh, and it reloads the page again.
            if (it == null) view!!.findViewById<StateLayout>(R.id.state_layout)!!.showError()
            else view!!.findViewById<StateLayout>(R.id.state_layout)!!.showLoading()

        }
        // Because tags is not empty, the blank-tag clause below never matches, so only events
        // tagged 'refreshPeriphery' pass.
        val tags = arrayOf("refreshPeriphery")
        // ends with this fragment, as the location observer above does
        ChannelScope(this@PeripheryFragment).apply {
            launch {
                // Loops over bus events until the ChannelScope is cancelled; events that are not
                // Strings are skipped even when their tag matches.
                for (bus in _channel.openSubscription()) {
                    val event = bus.event
                    val matchTag = tags.isEmpty() && bus.tag.isBlank() || tags.contains(bus.tag)
                    if (event is String && matchTag) {
                        // Both branches load the city named in the event: after a minute (60,000 ms)
                        // through showLoading, within it after 5 seconds.
                        homeCity = event
                        if (System.currentTimeMillis() - refreshTime > UnitUtils.MIN) {
                            view!!.findViewById<StateLayout>(R.id.state_layout)!!.showLoading()
                        } else {
                            // This path skips showLoading, so the current content stays visible
                            // until the fetch binds new data.
                            5000L.delayed {
                                getWeatherData(event)
                            }
                        }
                    }
                }
            }
        }

    }

    override fun initView() {
        // All three flags start true until a load sets them from the data.
        binding.showRecycler = true
        binding.showScene = true
        binding.showLocation = true
        view!!.findViewById<RecyclerView>(R.id.rv_countyWeather)!!.apply {
            // The sights grid uses two columns.
            layoutManager = GridLayoutManager(context, 2)

            setup {
                addType<ChinaWeatherGrab.WeatherData.PeripheryInfo.Data> {
                    R.layout.item_periphery_scene
                }
            }
        }
        // Uses the same item type as the grid but a separate suggestion card layout.
        view!!.findViewById<RecyclerView>(R.id.rv_suggest_location)!!.apply {

            setup {
                //建议卡为独立类型
                addType<ChinaWeatherGrab.WeatherData.PeripheryInfo.Data> {
                    R.layout.item_periphery_scene_suggest
                }
            }
        }
        view!!.findViewById<StateLayout>(R.id.state_layout)!!.apply {
            errorLayout = R.layout.layout_periphery_error
            // Tapping either view in the error layout retries, which runs the onRefresh block from
            // initData.
            setRetryIds(R.id.iv_error, R.id.tv_error)
        }
        view!!.findViewById<PageRefreshLayout>(R.id.refresh_layout)!!.apply {
            setEnableLoadMore(false)
            setOnRefreshListener {

                // If the data is stale, loading starts and the spinner ends at once; otherwise no
                // request is made and the spinner just holds for 2 seconds, so a pull 30 seconds
                // after a load fetches nothing.
                if (System.currentTimeMillis() - refreshTime > UnitUtils.MIN) {
                    this@PeripheryFragment.view!!.findViewById<StateLayout>(R.id.state_layout)!!.showLoading()
                    finishRefresh()
                } else {
                    2000L.delayed {
                        finishRefresh()
                    }
                }
                // Stamped on every pull, whether or not it fetched, so the next pull measures from
                // this one.
                refreshTime = System.currentTimeMillis()
            }
        }
        view!!.findViewById<Banner<List<ChinaWeatherGrab.WeatherData.PeripheryInfo.Data>, PeripheryAreaAdapter>>(R.id.banner_periphery_location)!!
            .addBannerLifecycleObserver(this).apply {
                setIndicator(CircleIndicator(context))
                setAdapter(PeripheryAreaAdapter(peripheryAreaData))

            }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every view looked up by id in this class must exist in this layout.
        return inflater.inflate(R.layout.fragment_periphery, container, false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // The status bar mode is set again when the fragment is shown after being hidden, and
            // again in onResume, since being shown and being resumed are separate events.
            requireActivity().darkMode(true)
        }
    }

    override fun onResume() {
        super.onResume()
        requireActivity().darkMode(true)
    }
}
