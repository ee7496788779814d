package com.downcc.base.entity;

import java.io.Serializable;

/**
 * What a dispatch QR code holds: the plate (h) and the order it is sent with, under the names of
 * OrderBean, so that the same JSON also reads as that order.
 */
public class QRCodeEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private String h;
    private String signCardNumber;
    private String driverCompany;
    private String cargoName;
    private String unloadPlaceName;
    private String volume;
    private String weight;

    public String getH() {
        return h;
    }

    public void setH(String h) {
        this.h = h;
    }

    public String getSignCardNumber() {
        return signCardNumber;
    }

    public void setSignCardNumber(String signCardNumber) {
        this.signCardNumber = signCardNumber;
    }

    public String getDriverCompany() {
        return driverCompany;
    }

    public void setDriverCompany(String driverCompany) {
        this.driverCompany = driverCompany;
    }

    public String getCargoName() {
        return cargoName;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
    }

    public String getUnloadPlaceName() {
        return unloadPlaceName;
    }

    public void setUnloadPlaceName(String unloadPlaceName) {
        this.unloadPlaceName = unloadPlaceName;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
