/*
 * Abstract base for a clock-and-weather widget built on LinearLayout, whose subclasses supply all
 * display logic. Weather data arrives as a map keyed by the constants declared here, and initView
 * is called once inflation from XML finishes.
 */
package com.nordetix.launcher.theme.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.HashMap;

public abstract class BaseClockWeatherView extends LinearLayout {
    public static final String KEY_TEMPERATURE_UNIT_STRING = "key_temperature_unit_string";
    public static final String KEY_TEMPERATURE_STRING = "key_temperature_string";
    public static final String KEY_LOCATION_STRING = "key_location_string";

    /**
     * 对应存储一个图片资源id
     */
    public static final String KEY_WEATHER_ICON_ID = "key_temperature_icon_id";
    public static final String KEY_WEATHER_STRING = "key_weather_string";
    public BaseClockWeatherView(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
    }

    public BaseClockWeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseClockWeatherView(Context context) {
        super(context);
    }

    /**
     * initView runs only after inflation completes, so subclasses can look up their child views
     * there; a view created in code without inflation never gets this call.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    /**
     * 更新天气信息
     * @param data
     */
    public abstract void updateWeatherData(HashMap<String, Object> data);

    /**
     * 更新时间信息
     */
    public abstract void updateTime();

    /**
     * 加载天气失败
     */
    public abstract void onWeatherLoadFailed();

    /**
     * 天气加载中
     */
    public abstract void onWeatherLoading();

    /**
     * 初始化view
     */
    public abstract void initView();
}
