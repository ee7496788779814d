/*
 * Serializable row that pairs one loading place and one unloading place under a work site, each
 * with an id, name and address, together with the list of FreightRates for that route. It is pure
 * state behind getters and setters, and the freight list is held by reference and may be null.
 */
package com.constructor.downcc.entity;

import java.io.Serializable;
import java.util.List;

public class RequireManageList implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Each place is described by three separate fields; the name and address are stored as given
     * and are not looked up from the id.
     */
    private String loadPlaceId; // 装车点id
    private String loadPlaceName; // 装车地点
    private String loadPlaceAddress; // 装车详细地址
    private String unloadPlaceId; // 卸车点id
    private String unloadPlaceName; // 卸车地点
    private String unloadPlaceAddress; // 卸车详细地址

    private String workPlaceId; // 工地id
    private String workPlaceName; // 工地名称

    /**
     * Each element is a full FreightRates, whose fleet lists are transient. After Java
     * serialization of this row, those inner lists are null while the rest of each rate survives.
     */
    private List<FreightRates> freightRatesList; // 运费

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

    public String getLoadPlaceAddress() {
        return loadPlaceAddress;
    }

    public void setLoadPlaceAddress(String loadPlaceAddress) {
        this.loadPlaceAddress = loadPlaceAddress;
    }

    public String getUnloadPlaceId() {
        return unloadPlaceId;
    }

    public void setUnloadPlaceId(String unloadPlaceId) {
        this.unloadPlaceId = unloadPlaceId;
    }

    public String getUnloadPlaceName() {
        return unloadPlaceName;
    }

    public void setUnloadPlaceName(String unloadPlaceName) {
        this.unloadPlaceName = unloadPlaceName;
    }

    public String getUnloadPlaceAddress() {
        return unloadPlaceAddress;
    }

    public void setUnloadPlaceAddress(String unloadPlaceAddress) {
        this.unloadPlaceAddress = unloadPlaceAddress;
    }

    public List<FreightRates> getFreightRatesList() {
        return freightRatesList;
    }

    public void setFreightRatesList(List<FreightRates> freightRatesList) {
        this.freightRatesList = freightRatesList;
    }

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
}
