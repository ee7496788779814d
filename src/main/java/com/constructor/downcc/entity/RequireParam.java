/*
 * Search filter for requirements that extends PageParam. Its fields are set one by one, and
 * putParams then copies the paging values and each set filter into a request map. Numeric filters
 * are added only when non-null, cargoId and workPlaceName only when non-empty, and the two
 * loading-place fields whenever they are non-null.
 */
package com.constructor.downcc.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Map;

public class RequireParam extends PageParam implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer districtId;
    private Integer isMoneyNow;
    private String cargoId;
    private Integer isMe;
    private String workPlaceName;
    private Integer payStatus;
    private Integer requireStatus;
    /**
     * Apart from the codes in the comment beside it, null keeps the filter out of the request
     * entirely.
     */
    private Integer isInvoice;//0 1 车队派车 2平台派车
    private String loadPlaceName;
    private String loadPlaceId;

    public Integer getDistrictId() {
        return districtId;
    }

    public void setDistrictId(Integer districtId) {
        this.districtId = districtId;
    }

    public Integer getIsMoneyNow() {
        return isMoneyNow;
    }

    public void setIsMoneyNow(Integer isMoneyNow) {
        this.isMoneyNow = isMoneyNow;
    }

    public String getCargoId() {
        return cargoId;
    }

    public void setCargoId(String cargoId) {
        this.cargoId = cargoId;
    }

    public Integer getIsMe() {
        return isMe;
    }

    public void setIsMe(Integer isMe) {
        this.isMe = isMe;
    }

    public String getWorkPlaceName() {
        return workPlaceName;
    }

    public void setWorkPlaceName(String workPlaceName) {
        this.workPlaceName = workPlaceName;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public Integer getRequireStatus() {
        return requireStatus;
    }

    public void setRequireStatus(Integer requireStatus) {
        this.requireStatus = requireStatus;
    }

    public Integer getIsInvoice() {
        return isInvoice;
    }

    public void setIsInvoice(Integer isInvoice) {
        this.isInvoice = isInvoice;
    }

    public String getLoadPlaceName() {
        return loadPlaceName;
    }

    public void setLoadPlaceName(String loadPlaceName) {
        this.loadPlaceName = loadPlaceName;
    }

    public String getLoadPlaceId() {
        return loadPlaceId;
    }

    public void setLoadPlaceId(String loadPlaceId) {
        this.loadPlaceId = loadPlaceId;
    }

    /**
     * Writes into the caller's map in place and returns nothing, so any key already in the map
     * under the same name is overwritten. The paging values are written first through
     * putPageParams, so a filter with a clashing key would replace them.
     */
    @Override
    public void putParams(Map<String, Object> map) {
        putPageParams(map);
        if (districtId != null) {
            map.put("districtId", districtId);
        }
        if (isMoneyNow != null) {
            map.put("isMoneyNow", isMoneyNow);
        }
        // TextUtils.isEmpty treats null and "" alike, so an empty cargo id adds no key; for
        // example, a cargoId of "" leaves the map without "cargoId".
        if (!TextUtils.isEmpty(cargoId)) {
            map.put("cargoId", cargoId);
        }
        if (!TextUtils.isEmpty(workPlaceName)) {
            map.put("workPlaceName", workPlaceName);
        }
        if (payStatus != null) {
            map.put("payStatus", payStatus);
        }
        if (requireStatus != null) {
            map.put("requireStatus", requireStatus);
        }
        if (isInvoice != null) {
            map.put("isInvoice", isInvoice);
        }
        // Only null is tested here, unlike cargoId, so a loadPlaceName of "" still adds the key
        // with an empty value; loadPlaceId below behaves the same way.
        if (loadPlaceName != null) {
            map.put("loadPlaceName", loadPlaceName);
        }
        if (loadPlaceId != null) {
            map.put("loadPlaceId", loadPlaceId);
        }
    }
}
