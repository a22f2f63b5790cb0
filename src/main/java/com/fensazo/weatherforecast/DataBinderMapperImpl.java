/*
 * Data binding mapper for the app module that turns an inflated layout's root view into its
 * generated binding class. A framework R.layout id is first mapped through LAYOUT_IDS to a local
 * number from 1 to 30. A switch on that number checks that the root view's tag is the exact
 * "layout/<name>_0" string and builds the matching binding. getLayoutId runs the reverse path from
 * tag string to R.layout id through InnerLayoutIdLookup, and convertBrIdToString turns
 * bindable-property ids into their names. collectDependencies adds the mappers of the
 * base-adapters library, the com.drake.brv package and the com.fensazo.library module.
 */
package com.fensazo.weatherforecast;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bzd.tq.lx.R;
import com.fensazo.weatherforecast.databinding.MineFragmentBindingImpl;
import com.fensazo.weatherforecast.databinding.LifeIndexBindingImpl;
import com.fensazo.weatherforecast.databinding.HomeFragmentBindingImpl;
import com.fensazo.weatherforecast.databinding.PeripheryInfoBindingImpl;
import com.fensazo.weatherforecast.databinding.LoginBindingImpl;
import com.fensazo.weatherforecast.databinding.TungShingFragmentBindingImpl;
import com.fensazo.weatherforecast.databinding.PeripheryItemBindingImpl;
import com.fensazo.weatherforecast.databinding.MainBindingImpl;
import com.fensazo.weatherforecast.databinding.WallpaperFragmentBindingImpl;
import com.fensazo.weatherforecast.databinding.WallpaperItemBindingImpl;
import com.fensazo.weatherforecast.databinding.NewsDetailBinding;
import com.fensazo.weatherforecast.databinding.WebPageBinding;
import com.fensazo.weatherforecast.databinding.RegisterBinding;
import com.fensazo.weatherforecast.databinding.AreaItemBinding;
import com.fensazo.weatherforecast.databinding.SearchCityBinding;
import com.fensazo.weatherforecast.databinding.DailyLayoutBinding;
import com.fensazo.weatherforecast.databinding.WebActivityBinding;
import com.fensazo.weatherforecast.databinding.DailyItemBinding;
import com.fensazo.weatherforecast.databinding.IntegralActivityBinding;
import com.fensazo.weatherforecast.databinding.FrameTextBinding;
import com.fensazo.weatherforecast.databinding.FragmentAgreementBinding;
import com.fensazo.weatherforecast.databinding.ItemHourlyBinding;
import com.fensazo.weatherforecast.databinding.EmptyFragmentBindingImpl;
import com.fensazo.weatherforecast.databinding.ItemIntegralLogBindingImpl;
import com.fensazo.weatherforecast.databinding.MainFragmentBinding;
import com.fensazo.weatherforecast.databinding.LifeIndexBinding2;
import com.fensazo.weatherforecast.databinding.CityItemBinding;
import com.fensazo.weatherforecast.databinding.SplashBinding;
import com.fensazo.weatherforecast.databinding.CityBindingImpl;
import com.fensazo.weatherforecast.databinding.AboutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each R.layout id to a local case number used by the switch in getDataBinder.
     * SparseIntArray.get returns 0 for a missing key, so the local numbers start at 1 and 0 means
     * the layout is not registered here. The capacity 30 matches the 30 entries. A layout added
     * here needs a matching switch case and an InnerLayoutIdLookup entry, or it is silently
     * skipped.
     */
    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(30);
    static{
        // The order of the puts only fixes the local numbers; each number must match the case in
        // getDataBinder that builds that layout's binding.
        LAYOUT_IDS.put(R.layout.activity_about,1);
        LAYOUT_IDS.put(R.layout.activity_city,2);
        LAYOUT_IDS.put(R.layout.activity_login,3);
        LAYOUT_IDS.put(R.layout.activity_main,4);
        LAYOUT_IDS.put(R.layout.activity_news,5);
        LAYOUT_IDS.put(R.layout.activity_register,6);
        LAYOUT_IDS.put(R.layout.activity_search_city,7);
        LAYOUT_IDS.put(R.layout.activity_splash,8);
        LAYOUT_IDS.put(R.layout.activity_web,9);
        LAYOUT_IDS.put(R.layout.activity_welfare,10);
        LAYOUT_IDS.put(R.layout.dialog_agreement,11);
        LAYOUT_IDS.put(R.layout.fragment_empty,12);
        LAYOUT_IDS.put(R.layout.fragment_main,13);
        LAYOUT_IDS.put(R.layout.fragment_mine,14);
        LAYOUT_IDS.put(R.layout.fragment_periphery,15);
        LAYOUT_IDS.put(R.layout.fragment_tung_shing,16);
        LAYOUT_IDS.put(R.layout.fragment_wallpaper,17);
        LAYOUT_IDS.put(R.layout.fragment_web,18);
        LAYOUT_IDS.put(R.layout.item_area,19);
        LAYOUT_IDS.put(R.layout.item_city,20);
        LAYOUT_IDS.put(R.layout.item_daily_weather,21);
        LAYOUT_IDS.put(R.layout.item_day,22);
        LAYOUT_IDS.put(R.layout.item_hot_city,23);
        LAYOUT_IDS.put(R.layout.item_hourly,24);
        LAYOUT_IDS.put(R.layout.item_integral_reward,25);
        LAYOUT_IDS.put(R.layout.item_life,26);
        LAYOUT_IDS.put(R.layout.item_life2,27);
        LAYOUT_IDS.put(R.layout.item_periphery_scene,28);
        LAYOUT_IDS.put(R.layout.item_periphery_scene_suggest,29);
        LAYOUT_IDS.put(R.layout.item_wallpaper,30);
    }

    /**
     * Returns a new binding for a single-root layout, or null when layoutId is not in LAYOUT_IDS.
     * For example R.layout.item_day maps to 22, and a root tagged "layout/item_day_0" yields a
     * DailyItemBinding. A registered layout whose root has no tag throws RuntimeException, and a
     * wrong tag throws IllegalArgumentException.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout id from another module is absent and gives 0, which skips the whole block and
        // returns null.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for registered layouts, so views from unregistered layouts may
            // carry any tag or none.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                // Each case accepts one exact tag string. "layout/...".equals(tag) is false for a
                // tag that is not a String, so such a tag also ends in the
                // IllegalArgumentException, which prints the tag's toString.
                switch(localizedLayoutId) {
                    case  1:
                    {
                        if ("layout/activity_about_0".equals(tag)) {
                            return new AboutBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
                    }
                    // Case 2 is activity_city and builds CityBindingImpl; only the switch ties
                    // each layout to its class.
                    case  2:
                    {
                        if ("layout/activity_city_0".equals(tag)) {
                            return new CityBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_city is invalid. Received: " + tag);
                    }
                    case  3:
                    {
                        if ("layout/activity_login_0".equals(tag)) {
                            return new LoginBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                    }
                    case  4:
                    {
                        if ("layout/activity_main_0".equals(tag)) {
                            return new MainBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                    }
                    // The binding class names don't follow the layout names, e.g. activity_news
                    // builds NewsDetailBinding. Changing a binding class means changing its case
                    // here as well.
                    case  5:
                    {
                        if ("layout/activity_news_0".equals(tag)) {
                            return new NewsDetailBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_news is invalid. Received: " + tag);
                    }
                    case  6:
                    {
                        if ("layout/activity_register_0".equals(tag)) {
                            return new RegisterBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
                    }
                    case  7:
                    {
                        if ("layout/activity_search_city_0".equals(tag)) {
                            return new SearchCityBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_search_city is invalid. Received: " + tag);
                    }
                    case  8:
                    {
                        if ("layout/activity_splash_0".equals(tag)) {
                            return new SplashBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                    }
                    case  9:
                    {
                        if ("layout/activity_web_0".equals(tag)) {
                            return new WebActivityBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
                    }
                    // activity_welfare builds IntegralActivityBinding.
                    case  10:
                    {
                        if ("layout/activity_welfare_0".equals(tag)) {
                            return new IntegralActivityBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_welfare is invalid. Received: " + tag);
                    }
                    // dialog_agreement builds FragmentAgreementBinding.
                    case  11:
                    {
                        if ("layout/dialog_agreement_0".equals(tag)) {
                            return new FragmentAgreementBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_agreement is invalid. Received: " + tag);
                    }
                    case  12:
                    {
                        if ("layout/fragment_empty_0".equals(tag)) {
                            return new EmptyFragmentBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_empty is invalid. Received: " + tag);
                    }
                    case  13:
                    {
                        if ("layout/fragment_main_0".equals(tag)) {
                            return new MainFragmentBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
                    }
                    case  14:
                    {
                        if ("layout/fragment_mine_0".equals(tag)) {
                            return new MineFragmentBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
                    }
                    // fragment_periphery builds HomeFragmentBindingImpl, not a class named after
                    // periphery.
                    case  15:
                    {
                        if ("layout/fragment_periphery_0".equals(tag)) {
                            return new HomeFragmentBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_periphery is invalid. Received: " + tag);
                    }
                    case  16:
                    {
                        if ("layout/fragment_tung_shing_0".equals(tag)) {
                            return new TungShingFragmentBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_tung_shing is invalid. Received: " + tag);
                    }
                    case  17:
                    {
                        if ("layout/fragment_wallpaper_0".equals(tag)) {
                            return new WallpaperFragmentBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_wallpaper is invalid. Received: " + tag);
                    }
                    // fragment_web builds WebPageBinding, while activity_web in case 9 builds
                    // WebActivityBinding.
                    case  18:
                    {
                        if ("layout/fragment_web_0".equals(tag)) {
                            return new WebPageBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
                    }
                    case  19:
                    {
                        if ("layout/item_area_0".equals(tag)) {
                            return new AreaItemBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_area is invalid. Received: " + tag);
                    }
                    case  20:
                    {
                        if ("layout/item_city_0".equals(tag)) {
                            return new CityItemBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_city is invalid. Received: " + tag);
                    }
                    // item_daily_weather builds DailyLayoutBinding, and item_day in case 22 builds
                    // DailyItemBinding.
                    case  21:
                    {
                        if ("layout/item_daily_weather_0".equals(tag)) {
                            return new DailyLayoutBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_daily_weather is invalid. Received: " + tag);
                    }
                    case  22:
                    {
                        if ("layout/item_day_0".equals(tag)) {
                            return new DailyItemBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_day is invalid. Received: " + tag);
                    }
                    // item_hot_city builds FrameTextBinding.
                    case  23:
                    {
                        if ("layout/item_hot_city_0".equals(tag)) {
                            return new FrameTextBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_hot_city is invalid. Received: " + tag);
                    }
                    case  24:
                    {
                        if ("layout/item_hourly_0".equals(tag)) {
                            return new ItemHourlyBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_hourly is invalid. Received: " + tag);
                    }
                    // item_integral_reward builds ItemIntegralLogBindingImpl.
                    case  25:
                    {
                        if ("layout/item_integral_reward_0".equals(tag)) {
                            return new ItemIntegralLogBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_integral_reward is invalid. Received: " + tag);
                    }
                    case  26:
                    {
                        if ("layout/item_life_0".equals(tag)) {
                            return new LifeIndexBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_life is invalid. Received: " + tag);
                    }
                    // item_life2 builds LifeIndexBinding2, and item_life in case 26 builds
                    // LifeIndexBindingImpl.
                    case  27:
                    {
                        if ("layout/item_life2_0".equals(tag)) {
                            return new LifeIndexBinding2(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_life2 is invalid. Received: " + tag);
                    }
                    // Cases 28 and 29 split the two periphery scene layouts between
                    // PeripheryInfoBindingImpl and PeripheryItemBindingImpl.
                    case  28:
                    {
                        if ("layout/item_periphery_scene_0".equals(tag)) {
                            return new PeripheryInfoBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_periphery_scene is invalid. Received: " + tag);
                    }
                    case  29:
                    {
                        if ("layout/item_periphery_scene_suggest_0".equals(tag)) {
                            return new PeripheryItemBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_periphery_scene_suggest is invalid. Received: " + tag);
                    }
                    case  30:
                    {
                        if ("layout/item_wallpaper_0".equals(tag)) {
                            return new WallpaperItemBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_wallpaper is invalid. Received: " + tag);
                    }
                }
            }
        }
        // Reached only when layoutId is not in LAYOUT_IDS; each registered case either returns or
        // throws.
        return null;
    }

    /**
     * Overload for layouts inflated with several root views. The tag of the first view is checked
     * for registered layouts, but null is returned for every layout id, so none of the 30 layouts
     * gets a binding through this path.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Returns null before views[0] is indexed, so a null or empty array does not throw.
        if(views == null || views.length == 0) {
            return null;
        }
        // Uses the same table and 0-means-absent rule as the single-view overload.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Looks the id up in InnerBrLookup. For example 17 gives "weather" and 0 gives "_all"; an
        // id outside 0 to 18 gives null from SparseArray.get.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Reverse of the switch: turns a root view's tag string back into its R.layout id. For example
     * "layout/item_hourly_0" gives R.layout.item_hourly.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 without touching the map.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // An unknown tag gives a null Integer, which is turned into 0 rather than unboxed, so no
        // NullPointerException is thrown.
        return tmpVal == null ? 0 : tmpVal;
    }


    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 3 matches the three mappers added.
        List<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.drake.brv.DataBinderMapperImpl());
        // Listed so layouts in com.fensazo.library are reachable from this app's mapper.
        result.add(new com.fensazo.library.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holds the same 30 layouts as LAYOUT_IDS, keyed by the exact tag strings the switch compares
     * against. A tag changed in one place and not the other makes getLayoutId and getDataBinder
     * disagree.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);
        static {
            sKeys.put("layout/activity_about_0", R.layout.activity_about);
            sKeys.put("layout/activity_city_0", R.layout.activity_city);
            sKeys.put("layout/activity_login_0", R.layout.activity_login);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_news_0", R.layout.activity_news);
            sKeys.put("layout/activity_register_0", R.layout.activity_register);
            sKeys.put("layout/activity_search_city_0", R.layout.activity_search_city);
            sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
            sKeys.put("layout/activity_web_0", R.layout.activity_web);
            sKeys.put("layout/activity_welfare_0", R.layout.activity_welfare);
            sKeys.put("layout/dialog_agreement_0", R.layout.dialog_agreement);
            sKeys.put("layout/fragment_empty_0", R.layout.fragment_empty);
            sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
            sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
            sKeys.put("layout/fragment_periphery_0", R.layout.fragment_periphery);
            sKeys.put("layout/fragment_tung_shing_0", R.layout.fragment_tung_shing);
            sKeys.put("layout/fragment_wallpaper_0", R.layout.fragment_wallpaper);
            sKeys.put("layout/fragment_web_0", R.layout.fragment_web);
            sKeys.put("layout/item_area_0", R.layout.item_area);
            sKeys.put("layout/item_city_0", R.layout.item_city);
            sKeys.put("layout/item_daily_weather_0", R.layout.item_daily_weather);
            sKeys.put("layout/item_day_0", R.layout.item_day);
            sKeys.put("layout/item_hot_city_0", R.layout.item_hot_city);
            sKeys.put("layout/item_hourly_0", R.layout.item_hourly);
            sKeys.put("layout/item_integral_reward_0", R.layout.item_integral_reward);
            sKeys.put("layout/item_life_0", R.layout.item_life);
            sKeys.put("layout/item_life2_0", R.layout.item_life2);
            sKeys.put("layout/item_periphery_scene_0", R.layout.item_periphery_scene);
            sKeys.put("layout/item_periphery_scene_suggest_0", R.layout.item_periphery_scene_suggest);
            sKeys.put("layout/item_wallpaper_0", R.layout.item_wallpaper);
        }
    }

    /**
     * Bindable-property names indexed by id from 0 to 18, with "_all" at 0. The capacity 19
     * matches the entries.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(19);
        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "canGoBack");
            sKeys.put(2, "dateMonth");
            sKeys.put(3, "dateWeek");
            sKeys.put(4, "isAgree");
            sKeys.put(5, "isBanner_periphery_locationNoData");
            sKeys.put(6, "isLogin");
            sKeys.put(7, "isRvSuggestLocationNoData");
            sKeys.put(8, "isRv_countyWeatherNoData");
            sKeys.put(9, "isSearch");
            sKeys.put(10, "isShowWarm");
            sKeys.put(11, "isUseJSDataSource");
            sKeys.put(12, "m");
            sKeys.put(13, "myIntegral");
            sKeys.put(14, "updateTime");
            sKeys.put(15, "v");
            sKeys.put(16, "versionName");
            sKeys.put(17, "weather");
            sKeys.put(18, "weatherSk");
        }
    }


}
