/*
 * Shows the weather for the saved cities: one banner per data source lists them, and selecting a
 * page loads that city's forecast. getData picks the path from isUseJSDataSource. The primary path
 * resolves a site code, reads a per-code cache in data (filled from the app server, or else
 * through grabChinaWeather) and decodes it into the weather fields. The JISU path is used once the
 * primary one times out after 10 seconds or throws. initView prepares the lists, banners, calendar
 * and state layout that initData and the loaders fill later. initData starts location with a
 * 15-second timeout and subscribes to the city-selection events.
 */
package com.fensazo.weatherforecast.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setup
import com.drake.channel.receiveEvent
import com.drake.channel.sendEvent
import com.drake.net.scope.AndroidScope
import com.drake.net.time.Interval
import com.drake.net.utils.scope
import com.drake.statelayout.StateLayout
import com.drake.statusbar.darkMode
import com.drake.statusbar.immersiveDark
import com.drake.statusbar.setStatusBarColorRes
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gtdev5.geetolsdk.http.callback.HttpCallback
import com.gtdev5.geetolsdk.mylibrary.beans.DataResultBean
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils
import com.haibin.calendarview.CalendarView
import com.fensazo.library.base.BaseFragment
import com.fensazo.library.utils.getCurrentTime
import com.fensazo.library.utils.minuteDiff
import com.fensazo.library.utils.startActivity
import com.fensazo.weatherforecast.R
import com.fensazo.weatherforecast.databinding.FragmentMainBinding
import com.fensazo.weatherforecast.db.CityModel
import com.fensazo.weatherforecast.model.AppModel
import com.fensazo.weatherforecast.model.ServerWeatherModel
import com.fensazo.weatherforecast.model.WeatherModel
import com.fensazo.weatherforecast.model.findCityCode
import com.fensazo.weatherforecast.ui.activity.CityActivity
import com.fensazo.weatherforecast.ui.widget.RingProgressView
import com.fensazo.weatherforecast.ui.widget.updateMonthViewDataSet
import com.fensazo.weatherforecast.utils.ChinaWeatherGrab
import com.fensazo.weatherforecast.utils.LocationProvider
import com.fensazo.weatherforecast.ui.fragment.updateCityBanner as loadCities
import com.fensazo.weatherforecast.utils.component.permission
import com.kongzue.dialog.v3.TipDialog
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import okhttp3.Request
import okhttp3.Response
import kotlin.jvm.internal.Ref

@SuppressLint("SetTextI18n")
class MainFragment : BaseFragment<FragmentMainBinding>() {

    /**
     * Millisecond timestamp that requestWeatherData compares with the current time; a cached code
     * entry is reused only while the gap stays within 300000 ms (five minutes).
     */
    internal var refreshTime: Long = 0

    val TAG = MainFragment::class.java.simpleName

    /**
     * Last city passed to getData; switchToJISUDataSource fetches it again, and the second banner
     * compares new selections against it.
     */
    var previousCity: CityModel? = null

    //城市
    internal var cities = ArrayList<CityModel>()
    internal var hasUpdatedTime = false
    /**
     * Days shown on the 40-day calendar; a missing or unparsable entry becomes an empty list, so
     * the calendar is never handed null.
     */
    internal var weather40Data: List<ChinaWeatherGrab.Weather40Data> = ArrayList()
    var aqi: String? = null
    var weatherData: ChinaWeatherGrab.WeatherData? = null
    var skWeatherData: ChinaWeatherGrab.WeatherSKData? = null
    var weatherWarm: Array<ChinaWeatherGrab.WeatherAlarm>? = null
    var jisuWeather: WeatherModel.Result? = null
    /**
     * False sends getData down the primary path, true down the JISU path; each place that changes
     * it also copies it into the binding's refreshing flag.
     */
    internal var isUseJSDataSource = false
    var errorCount = 0
    /**
     * Keyed by site code; each value is the map parsed from the server's a_data JSON, read back
     * under keys such as WeatherData, WeatherSKData, Weather40Data, WeatherAlarm, aqi and
     * JISUWeatherModel.
     */
    val data = ConcurrentHashMap<String, ConcurrentHashMap<String, Any>>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_main, container, false)
    }

    override fun initView() {
        getBinding().fragment = this@MainFragment
        getBinding().refreshing = isUseJSDataSource
        getBinding().loading = false
        // Today's month and day in a Chinese pattern; the weekday below uses Locale.CHINA and
        // swaps the short prefix 周 for 星期 to get the full weekday wording.
        getBinding(). cityName= SimpleDateFormat("MM月dd日", Locale.CHINA).format(Date())
        getBinding().weatherTips =SimpleDateFormat("E", Locale.CHINA).format(Date()).replace("周","星期")
        //初始化湿点资讯
        requireView().findViewById<RecyclerView>(R.id.rv_hourly).apply {
            // Registers the item type and layout with the list; setData assigns its models later.
            setup {
                addType<WeatherModel.Result.Hourly>(R.layout.item_hourly)
            }
        }
        //初始化生活指数
        requireView().findViewById<RecyclerView>(R.id.rv_life).apply {
            setup {
                addType<WeatherModel.Result.Index>(R.layout.item_life2)
            }
        }

        requireView().findViewById<StateLayout>(R.id.state_layout).apply {
            //空数据布局
            emptyLayout = R.layout.view_empty
            // Taps on these error views trigger the state layout's refresh handler, which initData
            // sets to the location retry.
            setRetryIds(R.id.iv_error, R.id.tv_error)
        }

        //下拉刷新
        requireView().findViewById<PageRefreshLayout>(R.id.refresh_layout).apply {
            // Load-more is off, so this layout only handles pull-to-refresh.
            setEnableLoadMore(false)
            setOnRefreshListener(RefreshListener(this, this@MainFragment))
        }

        //切换模式
        requireView().findViewById<NestedScrollView>(R.id.scroll_view).setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
                val background = requireView().findViewById<ImageView>(R.id.iv_bg)
                // Past the header image's height the status bar becomes opaque white with dark
                // mode on; otherwise it is white at alpha 0 with dark mode off. With a 600 px
                // image, scrollY 601 gives the opaque bar.
                if (scrollY > background.height) {
                    requireActivity().setStatusBarColorRes(R.color.white)
                    requireActivity().darkMode(true)
                } else {
                    requireActivity().setStatusBarColorRes(R.color.white, 0f)
                    requireActivity().darkMode(false)
                }
            })

        //初始化城市切换
        requireView().findViewById<Banner<CityModel, CityBannerAdapter>>(R.id.cityBanner)
            .addBannerLifecycleObserver(this)
            .setIndicator(CircleIndicator(requireView().findViewById<Banner<CityModel, CityBannerAdapter>>(R.id.cityBanner).context))
            .setAdapter(CityBannerAdapter(cities))
            .addOnPageChangeListener(
                object : OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {

                    }

                    override fun onPageSelected(position: Int) {
                        // Loads the selected city through whichever source is current; unlike the
                        // second banner, this one never resets the source.
                        getData(cities[position])
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }

                }
            )

        //初始化天气历
        val calendarView = requireView().findViewById<CalendarView>(R.id.weather40)
        val tvMonth = requireView().findViewById<TextView>(R.id.tv_calender)
        // Labels the calendar with its current year and month before any month change.
        tvMonth.text = "${calendarView.curYear}年${calendarView.curMonth}月"

        calendarView.setOnMonthChangeListener { year, month ->
            requireView().findViewById<TextView>(R.id.tv_calender).text = "${year}年${month}月"
            // After a month change the label is rewritten and the 40-day data is applied again to
            // the newly shown month.
            calendarView.updateMonthViewDataSet(weather40Data)
        }

        // Sets up the second group of lists and the second city banner.
        initJISUDataView()
    }


    /**
     * 获取数据
     */
    fun getData(cityModel: CityModel) {
        // previousCity is set before the source is chosen, so a later switch to the backup fetches
        // this same city again.
        scope {
            previousCity = cityModel
            if (!isUseJSDataSource) {
                getChinaWeatherData(cityModel)
            } else {
                getJISUWeatherData(cityModel.city)
            }
        }
    }

    /**
     * Asks for coarse and fine location and starts the location provider in the block given to
     * permission.
     */
    fun requestLocationPermission() {
        requireActivity().permission(
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            LocationProvider.getInstance().start()
        }
    }

    /**
     * Runs in a scope, putting the hourly list into rv_hourly and then showing the content layout.
     */
    @Throws(Exception::class)
    fun setData(
        cityModel: CityModel,
        hourly: List<WeatherModel.Result.Hourly>,
        daily: List<WeatherModel.Result.Daily>
    ) {
        scope {
            requireView().findViewById<RecyclerView>(R.id.rv_hourly).bindingAdapter.models = hourly
            requireView().findViewById<StateLayout>(R.id.state_layout).showContent()
        }
    }

    private fun getChinaWeatherData(cityModel: CityModel) {
        // Sends the city name under the "refreshPeriphery" tag before any lookup.
        sendEvent(cityModel.city, "refreshPeriphery")
        try {
            // The district's code is tried first; an empty result falls back to the city's code,
            // and an empty district goes straight to the city.
            val cityCode = if (cityModel.district.isNotEmpty()) {
                requireContext().findCityCode(cityModel.district).ifEmpty {
                    requireContext().findCityCode(cityModel.city)
                }
            } else {
                requireContext().findCityCode(cityModel.city)
            }

            // timeOut holds what subscribe returns, so both the tick handler and the finish
            // callback stop the same object through it.
            var timeOut: Interval? = null

            // If the interval ticks before the data arrives, the timer is stopped and the fragment
            // moves to the JISU source.
            val interval = Interval(10L, TimeUnit.SECONDS)
            interval.start()
            // 超时后切换到备用数据源
            timeOut = interval.subscribe {
                timeOut?.stop()
                switchToJISUDataSource()
            }
            // onFinish runs at once when the cached entry is still fresh, otherwise from the HTTP
            // callback or from grabChinaWeather.
            requestWeatherData(cityCode, cityModel.city) {
                timeOut?.stop()
                // Values read back from a_data are Gson maps: each goes through JSON to its type.
                val map = data[cityCode] ?: return@requestWeatherData
                // Turns a value back into JSON and parses it as the wanted type; a missing key
                // gives toJson(null) = "null", which parses back to null.
                fun <T> read(key: String, type: java.lang.reflect.Type): T? = Gson().fromJson(Gson().toJson(map[key]), type)
                weatherData = read("WeatherData", ChinaWeatherGrab.WeatherData::class.java)
                skWeatherData = read("WeatherSKData", ChinaWeatherGrab.WeatherSKData::class.java)
                // The TypeToken keeps the element type of the list; a null result becomes an empty
                // list.
                weather40Data = read<List<ChinaWeatherGrab.Weather40Data>>("Weather40Data", object : TypeToken<List<ChinaWeatherGrab.Weather40Data>>() {}.type) ?: ArrayList()
                weatherWarm = read("WeatherAlarm", Array<ChinaWeatherGrab.WeatherAlarm>::class.java)
                // aqi is cast straight to a nullable String instead of going through read.
                aqi = map["aqi"] as String?
                jisuWeather = read("JISUWeatherModel", WeatherModel.Result::class.java)
                // The hourly and daily lists of the JISU model from the same map are passed to
                // SetDataLoader, which is then invoked in a new scope.
                scope { SetDataLoader(this@MainFragment, cityModel, jisuWeather!!.hourly, jisuWeather!!.daily)() }
            }
        } catch (e: Exception) {
            // Catches failures in the code lookup and in an onFinish run synchronously from the
            // cache; each one is logged and switches to the backup source.
            Log.e(TAG, e.message.toString())
            switchToJISUDataSource()
        }

    }

    private fun requestWeatherData(cityCode: String, city: String, onFinish: () -> Unit) {
        // Fetches when no entry exists for the code or the entry is over five minutes old; with
        // refreshTime set 200 s ago the gap is 200000 ms, so a cached entry is reused.
        if (data[cityCode] == null || System.currentTimeMillis() - refreshTime > 300000) {
            // With no context attached, no request is made and onFinish is never called, so only
            // the 10-second timeout can move the flow on.
            context?.let { ctx ->
                HttpUtils.getInstance()
                    .post(
                        ctx.resources.getString(R.string.host) + "weather.get_weather",
                        hashMapOf("sitenumber" to cityCode),
                        object : HttpCallback<DataResultBean<ServerWeatherModel>>() {
                            override fun onError(response: Response?, errorCode: Int, e: Exception?) {
                                // Transport errors fall back to grabChinaWeather with the same
                                // code, city and onFinish.
                                scope { grabChinaWeather(cityCode, city, onFinish) }
                            }

                            override fun onFailure(request: Request?, e: Exception?) {
                                scope { grabChinaWeather(cityCode, city, onFinish) }
                            }

                            override fun onRequestBefore() {
                            }

                            override fun onSuccess(
                                response: Response?,
                                bean: DataResultBean<ServerWeatherModel>
                            ) {
                                // A reply the server marks unsuccessful takes the same fallback.
                                if (!bean.issucc) {
                                    scope { grabChinaWeather(cityCode, city, onFinish) }
                                    return
                                }
                                val model = bean.data
                                // The safe call also catches a null data body, so a missing model
                                // and an empty a_data both fall back.
                                if (model?.a_data.isNullOrEmpty()) {
                                    scope { grabChinaWeather(cityCode, city, onFinish) }
                                } else {
                                    // Overwrites the code's cache entry; nested values come back
                                    // as Gson's generic maps and lists, which is why read goes
                                    // through JSON again.
                                    this@MainFragment.data[cityCode] =
                                        Gson().fromJson<ConcurrentHashMap<String, Any>>(
                                            model.a_data,
                                            object : TypeToken<ConcurrentHashMap<String, Any>>() {}.type
                                        )
                                    onFinish()
                                }
                            }
                        })
            }
        } else onFinish()
    }

    /**
     * Fills the JISU views from one result, stamps the update time, refreshes both banners, then
     * shows the content and closes any tip dialog.
     */
    fun setJiSUData(m: WeatherModel.Result) {
        // Only the first daily entry is relabelled 今天 (today); the model itself is changed, so
        // anything else holding it sees the new label.
        m.daily.forEachIndexed { index, daily ->
            if (index == 0) {
                daily.date = "今天"
            }
        }
        getBinding().result = m
        requireView().findViewById<RecyclerView>(R.id.rv_hourly2).bindingAdapter.models = m.hourly
        requireView().findViewById<RecyclerView>(R.id.rv_daily2).bindingAdapter.models = m.daily
        requireView().findViewById<RecyclerView>(R.id.rv_life2).bindingAdapter.models = m.index
        requireView().findViewById<RingProgressView>(R.id.progress_view2).setData(m)
        // The update time is stored in AppModel and shown right away as zero or more minutes ago.
        hasUpdatedTime = true
        AppModel.lastUpdateTime = getCurrentTime()
        updateTime()
        // Only after the banner reload is the result stored in jisuWeather and passed to
        // SetJiSUDataLoader.
        updateCityBanner {
            jisuWeather = m
            SetJiSUDataLoader(this, m)()
        }
        requireView().findViewById<StateLayout>(R.id.state_layout).showContent()
        TipDialog.dismiss()
    }

    @SuppressLint("SetTextI18n")
    internal fun updateTime() {
        // The text says how many minutes have passed since AppModel.lastUpdateTime, as worked out
        // by minuteDiff.
        getBinding().updateTime=
            "上次更新时间为: ${AppModel.lastUpdateTime minuteDiff getCurrentTime()}分钟前"
    }


    private fun getJISUWeatherData(cityName: String) {
        scope {
            // The fetch runs with the new scope as its first argument.
            fetchJisuWeather(this, cityName)
        }
    }

    private fun initJISUDataView() {
        // Second group of lists, bound by setJiSUData to hourly, daily and life-index models.
        requireView().findViewById<RecyclerView>(R.id.rv_hourly2).apply {
            setup {
                addType<WeatherModel.Result.Hourly>(R.layout.item_hourly)
            }
        }

        requireView().findViewById<RecyclerView>(R.id.rv_daily2).apply {
            setup {
                addType<WeatherModel.Result.Daily>(R.layout.item_day)
            }
        }

        requireView().findViewById<RecyclerView>(R.id.rv_life2).apply {
            setup {
                addType<WeatherModel.Result.Index>(R.layout.item_life2)
            }
        }

        requireView().findViewById<Banner<CityModel, CityBannerAdapter>>(R.id.cityBanner2)
            .addBannerLifecycleObserver(this)
            .setIndicator(CircleIndicator(requireView().findViewById<Banner<CityModel, CityBannerAdapter>>(R.id.cityBanner2).context))
            .setAdapter(CityBannerAdapter(cities))
            .addOnPageChangeListener(
                object : OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {

                    }

                    override fun onPageSelected(position: Int) {
                        val selected = cities[position]
                        // The source goes back to primary only when a different city is chosen;
                        // choosing the same city, or a first choice with no previousCity, keeps
                        // the current source.
                        if (previousCity != null && previousCity!!.city != selected.city) {
                            isUseJSDataSource = false
                            getBinding(). refreshing = isUseJSDataSource
                        }
                        getData(cities[position])
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }

                }
            )
    }

    override fun onClick(v: View) {
        // Month buttons scroll the 40-day calendar; either add button opens the city screen.
        when (v.id) {
            R.id.btn_nextMonth -> {
                requireView().findViewById<CalendarView>(R.id.weather40).scrollToNext()
            }
            R.id.btn_preMonth -> {
                requireView().findViewById<CalendarView>(R.id.weather40).scrollToPre()
            }
            R.id.iv_add, R.id.iv_add2 -> {
                context?.startActivity<CityActivity>()
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When the fragment is shown again the immersive status bar is restored, since the scroll
        // listener may have changed it.
        if (!hidden) {
            requireActivity().immersiveDark(null, false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the 40-day data and refreshes the minutes-ago text each time the fragment
        // resumes.
        requireView().findViewById<CalendarView>(R.id.weather40)?.updateMonthViewDataSet(weather40Data)
        requireActivity().immersiveDark(null, false)
        updateTime()
    }

    /**
     * Both banners get the saved cities. The callback runs after the data is set, in the same
     * scope.
     */
    internal fun updateCityBanner(function: () -> Unit = {}) {
        scope {
            loadCities {
            // Both banners are given the same cities list.
            requireView().findViewById<Banner<CityModel, CityBannerAdapter>>(R.id.cityBanner).setDatas(cities)
            requireView().findViewById<Banner<CityModel, CityBannerAdapter>>(R.id.cityBanner2).setDatas(cities)
            function()
            }
        }
    }
    /**
     * Each banner page shows the district name, or the city name when the district is empty.
     */
    class CityBannerAdapter(data: List<CityModel>) :
        BannerAdapter<CityModel, CityBannerAdapterHolder>(data) {
        override fun onCreateHolder(parent: ViewGroup?, viewType: Int): CityBannerAdapterHolder {
            // Assumes the banner always passes a parent, whose context is used to inflate the
            // page.
            val view = LayoutInflater.from(parent!!.context)
                .inflate(R.layout.item_city_banner, parent, false)
            return CityBannerAdapterHolder(view)
        }

        override fun onBindView(
            holder: CityBannerAdapterHolder?,
            data: CityModel?,
            position: Int,
            size: Int
        ) {
            holder?.cityName?.text =
                data!!.district.ifEmpty { data.city }
        }

    }

    class CityBannerAdapterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Null when the page layout has no tv_city view; the bind step then skips it through the
         * safe call.
         */
        val cityName: TextView? = itemView.findViewById(R.id.tv_city)
    }

    /**
     * Posts the two data strings with the site code to weather.up_weather; the result is only
     * logged as success or failure and nothing is retried or returned.
     */
    fun uploadWeatherData(adata: String, bdata: String, sitenumber: String) {
        context?.let { ctx ->
            HttpUtils.getInstance()
                .post(
                    ctx.resources.getString(R.string.host) + "weather.up_weather",
                    hashMapOf("adata" to adata, "bdata" to bdata, "sitenumber" to sitenumber),
                    object : HttpCallback<DataResultBean<String>>() {
                        override fun onError(response: Response?, errorCode: Int, e: Exception?) {
                            Log.e(TAG, "天气数据提交失败")
                        }

                        override fun onFailure(request: Request?, e: Exception?) {
                            Log.e(TAG, "天气数据提交失败")
                        }

                        override fun onRequestBefore() {
                        }

                        override fun onSuccess(
                            response: Response?,
                            bean: DataResultBean<String>
                        ) {
                            if (bean.issucc) {
                                Log.i(TAG, "天气数据提交成功")
                            } else {
                                Log.e(TAG, "天气数据提交失败")
                            }
                        }
                    })
        }
    }

    /**
     * Sets the backup flag, mirrors it in the binding and fetches the last requested city from
     * JISU, all inside one new scope.
     */
    private fun switchToJISUDataSource(): AndroidScope = scope {
        isUseJSDataSource = true
        getBinding().refreshing = isUseJSDataSource
        // With no previousCity, the flag changes but nothing is fetched.
        previousCity?.let { getJISUWeatherData(it.city) }
    }

    override fun initData() {
        // The empty layout shows first and is replaced by loading once the retry handler is set.
        requireView().findViewById<StateLayout>(R.id.state_layout).showEmpty()
        val location = LocationProvider.getInstance()
        // A shared box, so the timeout action, retry action and location observer all reach the
        // current timer after a retry replaces it.
        val timer = Ref.ObjectRef<Interval?>()
        // The location timeout is 15 seconds. The retry handler restarts both location and this
        // timer; showLoading runs it (on the main thread, after this method) for the first time.
        val interval = Interval(15L, TimeUnit.SECONDS)
        // 定位超时
        timer.element = interval.subscribe(LocationTimeoutAction(timer, this))
        requireView().findViewById<StateLayout>(R.id.state_layout)
            .onRefresh(LocationRetryAction(location, timer, this)).showLoading()
        // A location result cancels the timeout and loads its city's weather; a failed one shows
        // the positioning error. The observer follows the fragment's lifecycle, not the view's.
        location.locationLiveData.observe(this@MainFragment, LocationResultObserver(timer, this))


        //设置监听事情
        receiveEvent<String>("select_city") { cityName ->
            val city = cities.firstOrNull { it.city == cityName } ?: CityModel(cityName, "")
            // A String payload loads the first saved city with that name, or else a new model
            // built from the name alone.
            getData(city)
        }
        // Both handlers share the tag; each one receives only events whose payload has its own
        // type.
        receiveEvent<CityModel>("select_city") { getData(it) }

        //设置监听事情
        receiveEvent<CityModel>("updateBanner") {
            // Reloads both banners; the payload is ignored.
            updateCityBanner()
        }
    }

}
