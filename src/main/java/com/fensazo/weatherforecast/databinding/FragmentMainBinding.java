/*
 * Abstract binding contract for the main weather screen. The constructor receives the layout's
 * views in a fixed order and stores a subset of them as public final fields. The protected
 * m-prefixed fields hold nine bound variables: the fragment, the weather result, the city name,
 * live and daily weather data, update time, tips, and the loading and refreshing states.
 * Subclasses implement the abstract setters that correspond to those fields. The getters only read
 * the fields back, so a getter returns null until something has assigned its field.
 */
package com.fensazo.weatherforecast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.drake.statelayout.StateLayout;
import com.gtdev5.geetolsdk.mylibrary.widget.PressedImageView;
import com.haibin.calendarview.CalendarView;
import com.fensazo.library.widget.NoPaddingTextView;
import com.fensazo.weatherforecast.model.WeatherModel;
import com.fensazo.weatherforecast.ui.fragment.MainFragment;
import com.fensazo.weatherforecast.ui.widget.DailyWeatherView;
import com.fensazo.weatherforecast.ui.widget.RingProgressView;
import com.fensazo.weatherforecast.ui.widget.ScrollViewText;
import com.fensazo.weatherforecast.utils.ChinaWeatherGrab;
import com.youth.banner.Banner;

public abstract class FragmentMainBinding extends ViewDataBinding {

        /**
         * This class never assigns these fields; the getters below return whatever a subclass last
         * stored in them.
         */
        protected MainFragment mFragment;
        protected WeatherModel.Result mResult;
        protected String mCityName;
        protected ChinaWeatherGrab.WeatherSKData mCurrentWeather;
        protected ChinaWeatherGrab.WeatherData mWeatherData;
        /**
         * Boxed Boolean rather than boolean, so loading can be null before it is set, and a caller
         * that unboxes it must handle that case.
         */
        protected Boolean mLoading;
        protected String mUpdateTime;
        protected String mWeatherTips;
        protected Boolean mRefreshing;

    /**
     * Each view is final and fixed at construction, so a built binding never points at a different
     * view.
     */
    public final ScrollViewText scrollText;
    public final PressedImageView backButton;
    public final PressedImageView menuButton;
    public final ImageView ivLocation;
    public final ImageView ivSetting;
    public final ImageView ivWeatherBg;
    public final ImageView ivAir;
    public final ImageView ivWind;
    public final ImageView ivHumidity;
    public final ImageView ivSunrise;
    public final StateLayout stateLayout;
    public final TextView tvTemp;
    public final TextView tvCity;
    public final TextView tvWeather;
    public final TextView tvDate;
    public final TextView tvWeek;
    /**
     * tvAqi and tvHumidity are typed as the library's NoPaddingTextView rather than plain
     * TextView, so code that reaches them gets that type.
     */
    public final NoPaddingTextView tvAqi;
    public final NoPaddingTextView tvHumidity;
    public final TextView tvTempRange;
    public final TextView tvWind;
    public final TextView tvPressure;
    public final TextView tvUvIndex;
    /**
     * Arguments must arrive in exactly this sequence after the local field count. Many parameters
     * share a type, so two swapped views of the same type would still compile and end up in the
     * wrong fields.
     */
    protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,ScrollViewText scrollText
        ,PressedImageView backButton
        ,PressedImageView menuButton
        ,Banner bannerLife
        ,Banner bannerZs
        ,ConstraintLayout constraint1
        ,LinearLayout linear3
        ,LinearLayout linear4
        ,ImageView ivLocation
        ,ImageView ivSwitch
        ,ImageView ivSetting
        ,ImageView ivWeatherBg
        ,ImageView ivAir
        ,ImageView ivWind
        ,ImageView ivHumidity
        ,ImageView ivSunrise
        ,LinearLayout linearIndex
        ,LinearLayout linearSk
        ,LinearLayout linearForecast
        ,RingProgressView ringProgress
        ,PageRefreshLayout homeRefreshLayout
        ,RecyclerView homeRecyclerview1
        ,RecyclerView homeRecyclerview2
        ,RecyclerView homeRecyclerview3
        ,RecyclerView homeRecyclerview4
        ,RecyclerView homeRecyclerview5
        ,NestedScrollView scrollView
        ,StateLayout stateLayout
        ,TextView alarmInfo
        ,TextView alarmLevel
        ,TextView alarmTitle
        ,TextView ivYl
        ,TextView ivHuangli
        ,TextView ivPunch
        ,TextView ivClose
        ,TextView side
        ,TextView tvTemp
        ,TextView tvCity
        ,TextView tvWeather
        ,TextView tvDate
        ,TextView tvWeek
        ,NoPaddingTextView tvAqi
        ,NoPaddingTextView tvHumidity
        ,TextView tvTempRange
        ,TextView tvWind
        ,TextView tvPressure
        ,TextView tvUvIndex
        ,TextView updateTime
        ,DailyWeatherView weekWeather
        ,CalendarView weatherCalendar
    ) {
        // The local field count goes to ViewDataBinding unchanged; this constructor itself handles
        // only the view parameters.
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollText = scrollText;
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.ivLocation = ivLocation;
        this.ivSetting = ivSetting;
        this.ivWeatherBg = ivWeatherBg;
        this.ivAir = ivAir;
        this.ivWind = ivWind;
        this.ivHumidity = ivHumidity;
        this.ivSunrise = ivSunrise;
        this.stateLayout = stateLayout;
        this.tvTemp = tvTemp;
        this.tvCity = tvCity;
        this.tvWeather = tvWeather;
        this.tvDate = tvDate;
        this.tvWeek = tvWeek;
        this.tvAqi = tvAqi;
        this.tvHumidity = tvHumidity;
        this.tvTempRange = tvTempRange;
        this.tvWind = tvWind;
        this.tvPressure = tvPressure;
        this.tvUvIndex = tvUvIndex;
    }
        /**
         * Each setter takes the value for one of the protected fields above; how and when the
         * views refresh is left to the implementing subclass.
         */
        public abstract void setFragment(MainFragment fragment);
        public abstract void setResult(WeatherModel.Result result);
        public abstract void setCityName(String cityName);
        public abstract void setCurrentWeather(ChinaWeatherGrab.WeatherSKData currentWeather);
        public abstract void setWeatherData(ChinaWeatherGrab.WeatherData weatherData);
        public abstract void setLoading(Boolean loading);
        public abstract void setUpdateTime(String updateTime);
        public abstract void setWeatherTips(String weatherTips);
        public abstract void setRefreshing(Boolean refreshing);

    // Getters, so that Kotlin callers can set the variables as properties.
    public MainFragment getFragment() {
        return mFragment;
    }

    public WeatherModel.Result getResult() {
        // Returns the stored result as is; no copy and no default is supplied.
        return mResult;
    }

    public String getCityName() {
        return mCityName;
    }

    public ChinaWeatherGrab.WeatherSKData getCurrentWeather() {
        return mCurrentWeather;
    }

    public ChinaWeatherGrab.WeatherData getWeatherData() {
        return mWeatherData;
    }

    public Boolean getLoading() {
        // Returns the boxed value, so the result is null when loading has never been set.
        return mLoading;
    }

    public String getUpdateTime() {
        return mUpdateTime;
    }

    public String getWeatherTips() {
        return mWeatherTips;
    }

    public Boolean getRefreshing() {
        // Like getLoading, this returns null unless a refreshing value has been stored.
        return mRefreshing;
    }
}
