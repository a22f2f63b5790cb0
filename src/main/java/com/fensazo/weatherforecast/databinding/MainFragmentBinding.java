/*
 * Binds the main weather screen: nine variables (current observation, forecast result,
 * temperature-difference data, city name, tips, update time, loading and refreshing flags, and the
 * host fragment) are pushed into the views of a 74-slot layout. Each setter records its own dirty
 * bit and requests a rebind. executeBindings then snapshots the bits, derives strings, resource
 * ids and visibilities only for the groups whose bit is set, and writes just those views. Views
 * located by resource id fill slots 46 to 73. invalidateAll sets bit 0x200, which every group's
 * mask includes, so one call rewrites everything.
 */
package com.fensazo.weatherforecast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bzd.tq.lx.R;
import com.drake.brv.PageRefreshLayout;
import com.drake.statelayout.StateLayout;
import com.gtdev5.geetolsdk.mylibrary.widget.PressedImageView;
import com.haibin.calendarview.CalendarView;
import com.fensazo.library.databinding.DataBindingComponentKt;
import com.fensazo.library.widget.NoPaddingTextView;
import com.fensazo.weatherforecast.model.WeatherModel;
import com.fensazo.weatherforecast.ui.fragment.MainFragment;
import com.fensazo.weatherforecast.ui.widget.DailyWeatherView;
import com.fensazo.weatherforecast.ui.widget.RingProgressView;
import com.fensazo.weatherforecast.ui.widget.ScrollViewText;
import com.fensazo.weatherforecast.utils.ChinaWeatherGrab;
import com.youth.banner.Banner;

public class MainFragmentBinding extends FragmentMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to slot numbers for views that have an id but no binding expression;
     * mapBindings stores each such view at its slot so the constructor can pass it on.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The number in each mboundView name does not match its slot: for example, mboundView11 holds
     * slot 19, mboundView28 holds slot 3 and mboundView45 holds slot 7.
     */
    @NonNull
    private final ConstraintLayout mboundView1;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView19;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView20;
    @NonNull
    private final TextView mboundView21;
    @NonNull
    private final TextView mboundView22;
    @NonNull
    private final ConstraintLayout mboundView23;
    @NonNull
    private final TextView mboundView24;
    @NonNull
    private final TextView mboundView28;
    @NonNull
    private final TextView mboundView32;
    @NonNull
    private final TextView mboundView33;
    @NonNull
    private final TextView mboundView34;
    @NonNull
    private final TextView mboundView35;
    @NonNull
    private final TextView mboundView36;
    @NonNull
    private final TextView mboundView37;
    @NonNull
    private final TextView mboundView38;
    @NonNull
    private final TextView mboundView39;
    @NonNull
    private final TextView mboundView40;
    @NonNull
    private final TextView mboundView41;
    @NonNull
    private final TextView mboundView42;
    @NonNull
    private final TextView mboundView43;
    @NonNull
    private final TextView mboundView44;
    @NonNull
    private final TextView mboundView45;
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x200 before any
     * pass runs.
     */
    private long mDirtyFlags = -1L;

    static {
        // The highest slot here is 73, so the array size of 74 passed to mapBindings must stay
        // above every number in this table.
        sViewsWithIds.put(R.id.refresh_layout, 46);
        sViewsWithIds.put(R.id.scroll_view, 47);
        sViewsWithIds.put(R.id.cityBanner, 48);
        sViewsWithIds.put(R.id.rv_hourly, 49);
        sViewsWithIds.put(R.id.tv_1, 50);
        sViewsWithIds.put(R.id.container_weather15, 51);
        sViewsWithIds.put(R.id.weather15, 52);
        sViewsWithIds.put(R.id.tv_wether40, 53);
        sViewsWithIds.put(R.id.container_weather40, 54);
        sViewsWithIds.put(R.id.tv_calender, 55);
        sViewsWithIds.put(R.id.weather40, 56);
        sViewsWithIds.put(R.id.container_smallWeatherWidget, 57);
        sViewsWithIds.put(R.id.img_small_weather_widget_bg, 58);
        sViewsWithIds.put(R.id.tv_2, 59);
        sViewsWithIds.put(R.id.ll_weather_info, 60);
        sViewsWithIds.put(R.id.tv_3, 61);
        sViewsWithIds.put(R.id.rv_life, 62);
        sViewsWithIds.put(R.id.cityBanner2, 63);
        sViewsWithIds.put(R.id.rv_hourly2, 64);
        sViewsWithIds.put(R.id.tv_12, 65);
        sViewsWithIds.put(R.id.rv_daily2, 66);
        sViewsWithIds.put(R.id.tv_22, 67);
        sViewsWithIds.put(R.id.ll_weather_info2, 68);
        sViewsWithIds.put(R.id.tv_32, 69);
        sViewsWithIds.put(R.id.rv_life2, 70);
        sViewsWithIds.put(R.id.tv_4, 71);
        sViewsWithIds.put(R.id.progress_view2, 72);
        sViewsWithIds.put(R.id.ll_1, 73);
    }

    public MainFragmentBinding(
            @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 74-slot view array; slot 0 goes to the parent as the StateLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 74, sIncludes, sViewsWithIds));
    }

    private MainFragmentBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The parent constructor receives its views in its own parameter order, so a swapped slot
        // number here hands over the wrong view or throws ClassCastException when the binding is
        // created.
        super(
                bindingComponent,
                root,
                0,
                (ScrollViewText) bindings[9],
                (PressedImageView) bindings[12],
                (PressedImageView) bindings[11],
                (Banner) bindings[48],
                (Banner) bindings[63],
                (ConstraintLayout) bindings[57],
                (LinearLayout) bindings[51],
                (LinearLayout) bindings[54],
                (ImageView) bindings[15],
                (ImageView) bindings[58],
                (ImageView) bindings[8],
                (ImageView) bindings[4],
                (ImageView) bindings[29],
                (ImageView) bindings[2],
                (ImageView) bindings[26],
                (ImageView) bindings[27],
                (LinearLayout) bindings[73],
                (LinearLayout) bindings[60],
                (LinearLayout) bindings[68],
                (RingProgressView) bindings[72],
                (PageRefreshLayout) bindings[46],
                (RecyclerView) bindings[66],
                (RecyclerView) bindings[49],
                (RecyclerView) bindings[64],
                (RecyclerView) bindings[62],
                (RecyclerView) bindings[70],
                (NestedScrollView) bindings[47],
                (StateLayout) bindings[0],
                (TextView) bindings[50],
                (TextView) bindings[65],
                (TextView) bindings[59],
                (TextView) bindings[67],
                (TextView) bindings[61],
                (TextView) bindings[69],
                (TextView) bindings[71],
                (TextView) bindings[55],
                (TextView) bindings[13],
                (TextView) bindings[14],
                (TextView) bindings[18],
                (TextView) bindings[17],
                (TextView) bindings[16],
                (NoPaddingTextView) bindings[5],
                (NoPaddingTextView) bindings[30],
                (TextView) bindings[10],
                (TextView) bindings[33],
                (TextView) bindings[6],
                (TextView) bindings[31],
                (TextView) bindings[53],
                (DailyWeatherView) bindings[52],
                (CalendarView) bindings[56]);
        // mapBindings located these views by their binding tags, and the tags are cleared once the
        // views are held in fields.
        this.scrollText.setTag(null);
        this.backButton.setTag(null);
        this.menuButton.setTag(null);
        this.ivLocation.setTag(null);
        this.ivSetting.setTag(null);
        this.ivWeatherBg.setTag(null);
        this.ivAir.setTag(null);
        this.ivWind.setTag(null);
        this.ivHumidity.setTag(null);
        this.ivSunrise.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (TextView) bindings[19];
        this.mboundView11.setTag(null);
        this.mboundView19 = (TextView) bindings[20];
        this.mboundView19.setTag(null);
        this.mboundView2 = (TextView) bindings[21];
        this.mboundView2.setTag(null);
        this.mboundView20 = (TextView) bindings[22];
        this.mboundView20.setTag(null);
        this.mboundView21 = (TextView) bindings[23];
        this.mboundView21.setTag(null);
        this.mboundView22 = (TextView) bindings[24];
        this.mboundView22.setTag(null);
        this.mboundView23 = (ConstraintLayout) bindings[25];
        this.mboundView23.setTag(null);
        this.mboundView24 = (TextView) bindings[28];
        this.mboundView24.setTag(null);
        this.mboundView28 = (TextView) bindings[3];
        this.mboundView28.setTag(null);
        this.mboundView32 = (TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (TextView) bindings[34];
        this.mboundView33.setTag(null);
        this.mboundView34 = (TextView) bindings[35];
        this.mboundView34.setTag(null);
        this.mboundView35 = (TextView) bindings[36];
        this.mboundView35.setTag(null);
        this.mboundView36 = (TextView) bindings[37];
        this.mboundView36.setTag(null);
        this.mboundView37 = (TextView) bindings[38];
        this.mboundView37.setTag(null);
        this.mboundView38 = (TextView) bindings[39];
        this.mboundView38.setTag(null);
        this.mboundView39 = (TextView) bindings[40];
        this.mboundView39.setTag(null);
        this.mboundView40 = (TextView) bindings[41];
        this.mboundView40.setTag(null);
        this.mboundView41 = (TextView) bindings[42];
        this.mboundView41.setTag(null);
        this.mboundView42 = (TextView) bindings[43];
        this.mboundView42.setTag(null);
        this.mboundView43 = (TextView) bindings[44];
        this.mboundView43.setTag(null);
        this.mboundView44 = (TextView) bindings[45];
        this.mboundView44.setTag(null);
        this.mboundView45 = (TextView) bindings[7];
        this.mboundView45.setTag(null);
        this.stateLayout.setTag(null);
        this.tvTemp.setTag(null);
        this.tvCity.setTag(null);
        this.tvWeather.setTag(null);
        this.tvDate.setTag(null);
        this.tvWeek.setTag(null);
        this.tvAqi.setTag(null);
        this.tvHumidity.setTag(null);
        this.tvTempRange.setTag(null);
        this.tvWind.setTag(null);
        this.tvPressure.setTag(null);
        this.tvUvIndex.setTag(null);
        setRootTag(root);
        // setRootTag ties the root to this binding, and invalidateAll then marks bit 0x200 and
        // requests the first full pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This stays true from construction until the first pass, because invalidateAll leaves
            // 0x200 set.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No variable is observed for field changes, so changes inside a bound object reach the
        // views only through a new setter call or invalidateAll.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Ids are matched one by one. An unknown id returns false, null passes through every cast,
        // and a value of the wrong type throws ClassCastException.
        if (18 == variableId) {
            setCurrentWeather((ChinaWeatherGrab.WeatherSKData) value);
        } else if (10 == variableId) {
            setLoading((Boolean) value);
        } else if (17 == variableId) {
            setWeatherData((ChinaWeatherGrab.WeatherData) value);
        } else if (2 == variableId) {
            setCityName((String) value);
        } else if (3 == variableId) {
            setWeatherTips((String) value);
        } else if (12 == variableId) {
            setResult((WeatherModel.Result) value);
        } else if (15 == variableId) {
            setFragment((MainFragment) value);
        } else if (11 == variableId) {
            setRefreshing((Boolean) value);
        } else if (14 == variableId) {
            setUpdateTime((String) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCityName(@Nullable String cityName) {
        // Every setter follows the same order: store the inherited field, set its own bit under
        // the lock, notify listeners with the id setVariable uses, then request a rebind. Writing
        // the field first means the pass triggered here reads the new value.
        this.mCityName = cityName;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setWeatherTips(@Nullable String weatherTips) {
        this.mWeatherTips = weatherTips;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            // Bit 0x2 drives only the visibility of scrollText and ivSetting.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setRefreshing(@Nullable Boolean refreshing) {
        this.mRefreshing = refreshing;
        synchronized (this) {
            // Bit 0x80 switches between the two containers mboundView1 and mboundView23.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setResult(@Nullable WeatherModel.Result result) {
        this.mResult = result;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setUpdateTime(@Nullable String updateTime) {
        this.mUpdateTime = updateTime;
        synchronized (this) {
            // Bit 0x100 covers the update-time text shown in two views.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable MainFragment fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            // Bit 0x40 passes the fragment again to the click setup of five views.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setWeatherData(@Nullable ChinaWeatherGrab.WeatherData weatherData) {
        this.mWeatherData = weatherData;
        synchronized (this) {
            // Bit 0x4 covers only the temperature difference shown in tvWeek and tvTempRange.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setCurrentWeather(@Nullable ChinaWeatherGrab.WeatherSKData currentWeather) {
        this.mCurrentWeather = currentWeather;
        synchronized (this) {
            // Bit 0x1 covers the whole current-observation group, from icon resources to the
            // air-quality text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock. A setter call after this point sets a fresh bit
            // and causes another pass, while the variable fields below are read outside the lock.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The locals hold one value of each variable for the whole pass, even if a setter replaces
        // a field meanwhile.
        ChinaWeatherGrab.WeatherSKData currentWeather = this.mCurrentWeather;
        Boolean loading = this.mLoading;
        ChinaWeatherGrab.WeatherData weatherData = this.mWeatherData;
        String cityName = this.mCityName;
        String weatherTips = this.mWeatherTips;
        WeatherModel.Result result = this.mResult;
        MainFragment fragment = this.mFragment;
        Boolean refreshing = this.mRefreshing;
        String updateTime = this.mUpdateTime;

        // Each variable owns one dirty bit; 0x200 forces a full rebind.
        String windSpeedText;
        String sd;
        String aqiName;
        String aqi;
        String airQualityText;
        String rainText;
        String pm25Text;
        int weatherSmallIcon;
        int bg;
        String windDirection;
        String temp;
        int aqiImg;
        String weather;
        // Mask 0x201 means a new current observation or a full rebind. A null observation leaves
        // every string null and every resource id 0.
        if ((dirtyFlags & 0x201L) != 0L) {
            String wse;
            String rain;
            String aqiPm25;
            if (currentWeather != null) {
                weatherSmallIcon = currentWeather.getWeatherSmallIcon();
                aqiPm25 = currentWeather.aqi_pm25;
                rain = currentWeather.rain;
                bg = currentWeather.getBg();
                wse = currentWeather.getWse();
                temp = currentWeather.temp;
                windDirection = currentWeather.WD;
                aqiImg = currentWeather.getAqiImg();
                sd = currentWeather.sd;
                aqi = currentWeather.aqi;
                weather = currentWeather.weather;
                aqiName = currentWeather.getAqiName();
            } else {
                aqiName = null;
                rain = null;
                wse = null;
                aqiPm25 = null;
                temp = null;
                weather = null;
                sd = null;
                aqi = null;
                windDirection = null;
                weatherSmallIcon = 0;
                bg = 0;
                aqiImg = 0;
            }
            // String concatenation renders a null part as the word null, so with no observation
            // these read "null mm", "null km/h" and so on; with rain "0.5" the text is "0.5 mm".
            pm25Text = aqiPm25 + " \u03bcg/m\u00b3";
            rainText = rain + " mm";
            windSpeedText = wse + " km/h";
            airQualityText = "空气质量 " + aqiName;
        } else {
            // The defaults in this and the later else branches are never written to a view,
            // because each write block below tests the same mask as its compute block.
            aqi = null;
            rainText = null;
            sd = null;
            pm25Text = null;
            windDirection = null;
            windSpeedText = null;
            temp = null;
            weather = null;
            aqiName = null;
            airQualityText = null;
            bg = 0;
            weatherSmallIcon = 0;
            aqiImg = 0;
        }

        long loadingFlags = dirtyFlags & 0x202L;
        int loadingVisibility;
        if (loadingFlags != 0L) {
            // safeUnbox turns a null Boolean into false, so a null loading flag sets scrollText
            // and ivSetting to GONE, and true makes them VISIBLE.
            boolean isLoading = ViewDataBinding.safeUnbox(loading);
            if (loadingFlags != 0L) {
                dirtyFlags |= isLoading ? 0x800L : 0x400L;
            }
            loadingVisibility = isLoading ? View.VISIBLE : View.GONE;
        } else {
            loadingVisibility = View.VISIBLE;
        }

        String tempDiff;
        // getTemp_diff is called only when bit 0x204 is set and weatherData is non-null. Otherwise
        // tempDiff stays null, and a dirty pass clears both views.
        if ((dirtyFlags & 0x204L) != 0L && weatherData != null) {
            tempDiff = weatherData.getTemp_diff();
        } else {
            tempDiff = null;
        }

        String windpower;
        String ico;
        String resultTemp;
        String resultWeather;
        String tempDiffAndWeek;
        String windspeed;
        String iso2;
        String airQuality;
        String ino2;
        String aqiValue;
        String io3;
        String winddirect;
        String pressure;
        String pm10;
        String airHumidity;
        String pm2_5;
        int resultBg;
        // The result and its nested Aqi are unwrapped in two steps: a null result gives a null
        // Aqi, so every air-pollution string falls back to null and resultBg falls back to 0.
        if ((dirtyFlags & 0x220L) != 0L) {
            WeatherModel.Result.Aqi resultAqi;
            if (result != null) {
                winddirect = result.getWinddirect();
                airHumidity = result.getAirHumidity();
                pressure = result.getPressure();
                resultAqi = result.getAqi();
                resultTemp = result.getTemp();
                resultWeather = result.getWeather();
                tempDiffAndWeek = result.getTempDiffAndWeek();
                windspeed = result.getWindspeed();
                resultBg = result.getBg();
                windpower = result.getWindpower();
            } else {
                windpower = null;
                winddirect = null;
                airHumidity = null;
                pressure = null;
                resultAqi = null;
                resultTemp = null;
                resultWeather = null;
                tempDiffAndWeek = null;
                windspeed = null;
                resultBg = 0;
            }
            if (resultAqi != null) {
                pm10 = resultAqi.getPm10();
                pm2_5 = resultAqi.getPm2_5();
                iso2 = resultAqi.getIso2();
                airQuality = resultAqi.getAirQuality();
                ino2 = resultAqi.getIno2();
                aqiValue = resultAqi.getAqi();
                io3 = resultAqi.getIo3();
                ico = resultAqi.getIco();
            } else {
                airQuality = null;
                iso2 = null;
                ino2 = null;
                io3 = null;
                ico = null;
                pm10 = null;
                aqiValue = null;
                pm2_5 = null;
            }
        } else {
            airQuality = null;
            pm10 = null;
            pm2_5 = null;
            airHumidity = null;
            winddirect = null;
            pressure = null;
            aqiValue = null;
            iso2 = null;
            resultTemp = null;
            ino2 = null;
            resultWeather = null;
            io3 = null;
            tempDiffAndWeek = null;
            windspeed = null;
            ico = null;
            windpower = null;
            resultBg = 0;
        }

        // With refreshing true, mboundView23 becomes VISIBLE and mboundView1 GONE. With false or
        // null the two swap, so exactly one of them shows after a pass that touched bit 0x80 or
        // 0x200.
        long refreshingFlags = dirtyFlags & 0x280L;
        int refreshingVisibility;
        int notRefreshingVisibility;
        if (refreshingFlags != 0L) {
            boolean isRefreshing = ViewDataBinding.safeUnbox(refreshing);
            if (refreshingFlags != 0L) {
                dirtyFlags |= isRefreshing ? 0x8000L : 0x4000L;
            }
            refreshingVisibility = isRefreshing ? View.VISIBLE : View.GONE;
            boolean notRefreshing = !isRefreshing;
            if ((dirtyFlags & 0x280L) != 0L) {
                dirtyFlags |= notRefreshing ? 0x2000L : 0x1000L;
            }
            notRefreshingVisibility = notRefreshing ? View.VISIBLE : View.GONE;
        } else {
            notRefreshingVisibility = View.VISIBLE;
            refreshingVisibility = View.VISIBLE;
        }
        // Mask 0x300 means a new update time or a full rebind.
        long updateTimeFlags = dirtyFlags & 0x300L;

        if ((dirtyFlags & 0x202L) != 0L) {
            this.scrollText.setVisibility(loadingVisibility);
            this.ivSetting.setVisibility(loadingVisibility);
        }
        // The fragment is handed to setPreventClickListener for five views, and a null fragment is
        // passed as it is.
        if ((dirtyFlags & 0x240L) != 0L) {
            DataBindingComponentKt.setPreventClickListener(this.backButton, fragment);
            DataBindingComponentKt.setPreventClickListener(this.menuButton, fragment);
            DataBindingComponentKt.setPreventClickListener(this.ivWeatherBg, fragment);
            DataBindingComponentKt.setPreventClickListener(this.ivAir, fragment);
            DataBindingComponentKt.setPreventClickListener(this.ivSunrise, fragment);
        }
        // Texts follow the values passed, not the view names: tvDate and tvPressure both get the
        // weather text, tvAqi gets the temperature and tvWeather gets the AQI name. mboundView45
        // and tvWeather both take aqiImg as their background.
        if ((dirtyFlags & 0x201L) != 0L) {
            DataBindingComponentKt.setImageRes(this.ivLocation, weatherSmallIcon);
            DataBindingComponentKt.setImageRes(this.ivWind, bg);
            TextViewBindingAdapter.setText(this.mboundView11, rainText);
            TextViewBindingAdapter.setText(this.mboundView19, pm25Text);
            TextViewBindingAdapter.setText(this.mboundView2, windDirection);
            TextViewBindingAdapter.setText(this.mboundView20, sd);
            TextViewBindingAdapter.setText(this.mboundView21, windSpeedText);
            TextViewBindingAdapter.setText(this.mboundView22, aqi);
            DataBindingComponentKt.setBackgroundRes(this.mboundView45, aqiImg);
            TextViewBindingAdapter.setText(this.mboundView45, airQualityText);
            DataBindingComponentKt.setBackgroundRes(this.tvWeather, aqiImg);
            TextViewBindingAdapter.setText(this.tvWeather, aqiName);
            TextViewBindingAdapter.setText(this.tvDate, weather);
            TextViewBindingAdapter.setText(this.tvAqi, temp);
            TextViewBindingAdapter.setText(this.tvPressure, weather);
        }
        if ((dirtyFlags & 0x220L) != 0L) {
            // ivHumidity takes resultBg as its image, tvHumidity gets the forecast temperature,
            // tvWind gets the temperature-difference-and-week text and tvUvIndex gets the weather.
            DataBindingComponentKt.setImageRes(this.ivHumidity, resultBg);
            TextViewBindingAdapter.setText(this.mboundView32, airQuality);
            TextViewBindingAdapter.setText(this.mboundView33, aqiValue);
            TextViewBindingAdapter.setText(this.mboundView34, pressure);
            TextViewBindingAdapter.setText(this.mboundView35, winddirect);
            TextViewBindingAdapter.setText(this.mboundView36, airHumidity);
            TextViewBindingAdapter.setText(this.mboundView37, windspeed);
            TextViewBindingAdapter.setText(this.mboundView38, windpower);
            TextViewBindingAdapter.setText(this.mboundView39, pm2_5);
            TextViewBindingAdapter.setText(this.mboundView40, ino2);
            TextViewBindingAdapter.setText(this.mboundView41, io3);
            TextViewBindingAdapter.setText(this.mboundView42, pm10);
            TextViewBindingAdapter.setText(this.mboundView43, ico);
            TextViewBindingAdapter.setText(this.mboundView44, iso2);
            TextViewBindingAdapter.setText(this.tvHumidity, resultTemp);
            TextViewBindingAdapter.setText(this.tvWind, tempDiffAndWeek);
            TextViewBindingAdapter.setText(this.tvUvIndex, resultWeather);
        }
        if ((dirtyFlags & 0x280L) != 0L) {
            this.mboundView1.setVisibility(notRefreshingVisibility);
            this.mboundView23.setVisibility(refreshingVisibility);
        }
        if (updateTimeFlags != 0L) {
            // mboundView24 and mboundView28 show the same update time.
            TextViewBindingAdapter.setText(this.mboundView24, updateTime);
            TextViewBindingAdapter.setText(this.mboundView28, updateTime);
        }
        // tvTemp shows the city name and tvCity shows the tips text, each on its own bit (0x8 or
        // 0x10) or on a full rebind.
        if ((dirtyFlags & 0x208L) != 0L) {
            TextViewBindingAdapter.setText(this.tvTemp, cityName);
        }
        if ((dirtyFlags & 0x210L) != 0L) {
            TextViewBindingAdapter.setText(this.tvCity, weatherTips);
        }
        if ((dirtyFlags & 0x204L) != 0L) {
            // tvWeek and tvTempRange show the same temperature difference.
            TextViewBindingAdapter.setText(this.tvWeek, tempDiff);
            TextViewBindingAdapter.setText(this.tvTempRange, tempDiff);
        }
    }
}
