/*
 * Top level of the region tree: an id, a name and the list of cities, each of which holds its own
 * districts.
 */
package com.constructor.downcc.entity.response;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * One province of the region tree (/business/getRegion) with its cities. The tree is cached under
 * SP_PROVINCEBEAN, so every level stays Serializable. It feeds the first wheel of the region
 * picker, which shows getPickerViewText.
 */
public class ProvinceBean implements Serializable, IPickerViewData {
    private static final long serialVersionUID = 1L;

    /**
     * An int, so a province sent without an id reads 0.
     */
    private int id;
    private String name;
    private List<CityBean> regions;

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

    /**
     * Null, not empty, when the reply has no cities.
     */
    public List<CityBean> getRegions() {
        return regions;
    }

    public void setRegions(List<CityBean> regions) {
        this.regions = regions;
    }

    /**
     * The wheel label is the bare name with no id, so equal names cannot be told apart on screen.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
