/*
 * Paged filter for totals by work site, plate number and a date-time window. updateDateBeginAndEnd
 * fills beginDate and endDate from a Joda LocalDate and a shift index, and putParams then copies
 * those dates and the other filters into a request map.
 */
package com.constructor.downcc.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Map;

import org.joda.time.LocalDate;

public class TotalParam extends PageParam implements Serializable {
    private static final long serialVersionUID = 1L;

    private String workPlaceId;
    private String licensePlateNumber; // 车牌号
    private String beginDate;
    private String endDate;

    public String getWorkPlaceId() {
        return workPlaceId;
    }

    public void setWorkPlaceId(String workPlaceId) {
        this.workPlaceId = workPlaceId;
    }

    public String getLicensePlateNumber() {
        return licensePlateNumber;
    }

    public void setLicensePlateNumber(String licensePlateNumber) {
        this.licensePlateNumber = licensePlateNumber;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * The site and plate are added whenever they are non-null, even if empty; the two dates are
     * added only when they are non-empty.
     */
    @Override
    public void putParams(Map<String, Object> map) {
        putPageParams(map);
        if (workPlaceId != null) {
            map.put("workPlaceId", workPlaceId);
        }
        if (licensePlateNumber != null) {
            map.put("licensePlateNumber", licensePlateNumber);
        }
        if (!TextUtils.isEmpty(beginDate)) {
            map.put("beginDate", beginDate);
        }
        if (!TextUtils.isEmpty(endDate)) {
            map.put("endDate", endDate);
        }
    }

    /**
     * The position picks a window on day D: 0 runs from D 00:00:00 to D+1 00:00:00, 1 from D
     * 06:00:00 to D 18:00:00, 2 from D 18:00:00 to D+1 06:00:00, and 3 from D 06:00:00 to D+1
     * 06:00:00. Any other position leaves both fields unchanged. LocalDate.toString gives
     * yyyy-MM-dd, so each bound reads as yyyy-MM-dd HH:mm:ss.
     */
    public void updateDateBeginAndEnd(LocalDate atDate, int position) {
        switch (position) {
            case 0:
                beginDate = atDate.toString() + " 00:00:00";
                // String concatenation calls toString on the next-day date implicitly, so the
                // result matches the explicit toString calls in the other cases.
                endDate = atDate.plusDays(1) + " 00:00:00";
                break;

            case 1:
                beginDate = atDate.toString() + " 06:00:00";
                endDate = atDate.toString() + " 18:00:00";
                break;

            case 2:
                beginDate = atDate.toString() + " 18:00:00";
                endDate = atDate.plusDays(1).toString() + " 06:00:00";
                break;

            case 3:
                beginDate = atDate.toString() + " 06:00:00";
                endDate = atDate.plusDays(1).toString() + " 06:00:00";
                break;
        }
    }
}
