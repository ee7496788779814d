/*
 * Carries one unload place's id, name and address, a status string, and the list of cargo freight
 * queries that belong to that place. It is serializable with a fixed version id. It sits inside
 * UpdateRequireQuery's list, so it forms the middle level of a load place, unload place and cargo
 * freight hierarchy.
 */
package com.constructor.downcc.entity;

import java.io.Serializable;
import java.util.List;

public class UnloadPlaceCargoFreightQuery implements Serializable {
    private static final long serialVersionUID = 1L;
    private String unloadPlaceId;
    private String unloadPlaceName;
    private String unloadPlaceAddress;
    private String requireStatus;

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

    public List<CargoFreightQuery> getCargoFreightQueryList() {
        return cargoFreightQueryList;
    }

    public void setCargoFreightQueryList(List<CargoFreightQuery> cargoFreightQueryList) {
        this.cargoFreightQueryList = cargoFreightQueryList;
    }

    public String getRequireStatus() {
        return requireStatus;
    }

    public void setRequireStatus(String requireStatus) {
        this.requireStatus = requireStatus;
    }

    /**
     * Declared after the accessors but behaves like the other fields: it starts null, and the
     * setter stores the caller's list itself rather than a copy.
     */
    private List<CargoFreightQuery> cargoFreightQueryList;
}
