/*
 * Leaf of the province, city and district tree. It holds an id, a name and two coordinate strings,
 * and shows only the name on the picker wheel.
 */
package com.constructor.downcc.entity.response;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * One district of the region tree. The publish screen also builds these from cities, to fill the
 * second wheel of the region picker, which shows getPickerViewText. lat and lng are text, as in
 * CityBean.
 */
public class AreaBean implements Serializable, IPickerViewData {
    private static final long serialVersionUID = 1L;

    /**
     * An int, so a district sent without an id reads 0.
     */
    private int id;
    private String name;
    private String lat;
    private String lng;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    /**
     * Returns the bare name, so two districts with the same name look alike on the wheel.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
