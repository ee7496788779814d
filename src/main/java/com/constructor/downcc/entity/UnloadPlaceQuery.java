/*
 * Serializable holder for an unload place's id, name and address plus a list of CargoFreight
 * entries; unlike UnloadPlaceCargoFreightQuery it has no status field.
 */
package com.constructor.downcc.entity;

import java.io.Serializable;
import java.util.List;

public class UnloadPlaceQuery implements Serializable {
    private static final long serialVersionUID = 1L;
    private String unloadPlaceId;
    private String unloadPlaceName;
    private String unloadPlaceAddress;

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

    /**
     * This accessor pair is named freightRatesList but reads and writes the cargoFreightList
     * field, so bean-style tooling sees a freightRatesList property while the field name differs.
     */
    public List<CargoFreight> getFreightRatesList() {
        return cargoFreightList;
    }

    public void setFreightRatesList(List<CargoFreight> freightRatesList) {
        this.cargoFreightList = freightRatesList;
    }

    private List<CargoFreight> cargoFreightList;
}
