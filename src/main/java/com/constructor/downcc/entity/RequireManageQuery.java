/*
 * Serializable grouping of cargo entries under one loading place, with a text status and a
 * selection flag, held as plain fields behind getters and setters.
 */
package com.constructor.downcc.entity;

import java.io.Serializable;
import java.util.List;

public class RequireManageQuery implements Serializable {
    private static final long serialVersionUID = 1L;

    private String loadPlaceId; // 装车点id
    private String loadPlaceName; // 装车点名称
    private List<CargoQuery> cargoQueryList; // 该地点的货源信息

    /**
     * A String rather than a number, so a comparison against the end status has to use the text
     * "1"; null means no status.
     */
    private String requireStatus; // 全部结束：1
    /**
     * A primitive boolean, so it defaults to false and cannot be null; setting it affects only
     * this object.
     */
    private boolean checked; // 是否选中

    public String getLoadPlaceId() {
        return loadPlaceId;
    }

    public void setLoadPlaceId(String loadPlaceId) {
        this.loadPlaceId = loadPlaceId;
    }

    public String getLoadPlaceName() {
        return loadPlaceName;
    }

    public void setLoadPlaceName(String loadPlaceName) {
        this.loadPlaceName = loadPlaceName;
    }

    public List<CargoQuery> getCargoQueryList() {
        return cargoQueryList;
    }

    public void setCargoQueryList(List<CargoQuery> cargoQueryList) {
        this.cargoQueryList = cargoQueryList;
    }

    public String getRequireStatus() {
        return requireStatus;
    }

    public void setRequireStatus(String requireStatus) {
        this.requireStatus = requireStatus;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
