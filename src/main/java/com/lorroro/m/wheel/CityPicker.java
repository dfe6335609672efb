/*
 * Shows a province wheel and a city wheel side by side, filled from the cached area data, and
 * keeps the city wheel in step with the chosen province. The provinces list is the shared state:
 * the province wheel's rows are built from it in the same order, so a wheel index is also an index
 * into it. setDefArea moves both wheels to the ids of an area id, and the two getters read what
 * the wheels now show.
 */
package com.lorroro.m.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.entity.AreaInfo;
import com.entity.JsonAreaEntity;
import com.lorroro.app.cache.AreaCacheManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Province and city wheels over the app's area table (AreaCacheManager); an area id is
 * "provinceLid,cityLid".
 */
public class CityPicker extends LinearLayout {
    private final ScrollerNumberPicker provincePicker;
    private final ScrollerNumberPicker cityPicker;
    /**
     * Starts empty, so a missing cache leaves both wheels with one blank row rather than failing
     * on null.
     */
    private List<JsonAreaEntity.AreasInfo> provinces = new ArrayList<>();

    public CityPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        provincePicker = new ScrollerNumberPicker(context);
        cityPicker = new ScrollerNumberPicker(context);
        // Width 0 with weight 1 on both wheels splits the row's width equally between them.
        addView(provincePicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(cityPicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        JsonAreaEntity area = AreaCacheManager.getInstance().getAreaData();
        if (area != null && area.data != null) {
            provinces = area.data;
        }
        ArrayList<AreaInfo> names = new ArrayList<>();
        for (JsonAreaEntity.AreasInfo p : provinces) {
            names.add(new AreaInfo(p.lid, p.province));
        }
        provincePicker.setData(names);
        provincePicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                // The id is the new wheel index, which is also the index of that province in
                // provinces.
                showCities(id);
            }

            @Override
            public void selecting(int id, String text) {
            }
        });
        // The province wheel's setData does not notify its listener, so the first province's
        // cities are filled here.
        showCities(0);
    }

    private void showCities(int province) {
        // With no provinces the city wheel gets an empty list and shows one blank row.
        cityPicker.setData(provinces.isEmpty() ? new ArrayList<>() : new ArrayList<>(provinces.get(province).city));
    }

    public void setDefArea(String areaId) {
        // For example, "44,4401" gives ids ["44", "4401"]. An id without a comma sets only the
        // province, and an id matching no province leaves both wheels as they are.
        String[] ids = areaId.split(",");
        for (int i = 0; i < provinces.size(); i++) {
            if (provinces.get(i).lid.equals(ids[0])) {
                provincePicker.setValue(i);
                // Setting the value from code does not call the wheel's value listener, so the
                // cities are refilled here.
                showCities(i);
                List<AreaInfo> cities = provinces.get(i).city;
                for (int j = 0; ids.length > 1 && j < cities.size(); j++) {
                    if (cities.get(j).lid.equals(ids[1])) {
                        cityPicker.setValue(j);
                    }
                }
            }
        }
    }

    public AreaInfo getProvinceInfo() {
        return provincePicker.getSelectedInfo();
    }

    public AreaInfo getCityInfo() {
        return cityPicker.getSelectedInfo();
    }
}
