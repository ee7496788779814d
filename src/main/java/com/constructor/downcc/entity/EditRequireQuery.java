/*
 * Mutable, serializable holder for editing a requirement at one work site. It pairs a site and one
 * loading place with a list of unloading-place entries and a pause flag, exposed through plain
 * getters and setters with no validation.
 */
package com.constructor.downcc.entity;

import java.io.Serializable;
import java.util.List;

public class EditRequireQuery implements Serializable {
    private static final long serialVersionUID = 1L;

    private String workPlaceId; // 工地id
    private String workPlaceName; // 工地名
    private String loadPlaceName; // 装车地名
    /**
     * The list is stored and returned by reference, so a change a caller makes to it after setting
     * or getting it shows up in this object; null is accepted.
     */
    private List<UnloadPlaceQuery> unloadPlaceQueryList; // 卸车地集合
    /**
     * Held as an Integer, so null is a state separate from any numeric flag value; no codes are
     * checked here.
     */
    private Integer pause; // 收否超装车
    private String loadPlaceId;//装车点id

    public String getWorkPlaceId() {
        return workPlaceId;
    }

    public void setWorkPlaceId(String workPlaceId) {
        this.workPlaceId = workPlaceId;
    }

    public String getWorkPlaceName() {
        return workPlaceName;
    }

    public void setWorkPlaceName(String workPlaceName) {
        this.workPlaceName = workPlaceName;
    }

    public String getLoadPlaceName() {
        return loadPlaceName;
    }

    public void setLoadPlaceName(String loadPlaceName) {
        this.loadPlaceName = loadPlaceName;
    }

    public List<UnloadPlaceQuery> getUnloadPlaceQueryList() {
        return unloadPlaceQueryList;
    }

    public void setUnloadPlaceQueryList(List<UnloadPlaceQuery> unloadPlaceQueryList) {
        this.unloadPlaceQueryList = unloadPlaceQueryList;
    }

    public Integer getPause() {
        return pause;
    }

    public void setPause(Integer pause) {
        this.pause = pause;
    }

    public String getLoadPlaceId() {
        return loadPlaceId;
    }

    public void setLoadPlaceId(String loadPlaceId) {
        this.loadPlaceId = loadPlaceId;
    }
}
