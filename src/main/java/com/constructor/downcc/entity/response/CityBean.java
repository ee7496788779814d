/*
 * Middle level of the region tree: a city's id, name and text coordinates, plus its list of
 * districts.
 */
package com.constructor.downcc.entity.response;

import java.io.Serializable;
import java.util.List;

/**
 * One city of the region tree with its districts. id is an int because the district popup compares
 * it with ==. lat and lng are kept as the text the server sends (no map types here).
 */
public class CityBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A city sent without an id reads 0, so under == it matches every other city sent without one.
     */
    private int id;
    private String name;
    private String lat;
    private String lng;
    /**
     * Null, not empty, when the reply has no districts, since nothing here sets a default.
     */
    private List<AreaBean> regions;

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

    public List<AreaBean> getRegions() {
        return regions;
    }

    public void setRegions(List<AreaBean> regions) {
        this.regions = regions;
    }
}
