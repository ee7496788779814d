/*
 * Plain bean for one publication form, filled field by field through its setters and read back
 * unchanged by its getters. Nothing validates or links the fields, so a name and its id, or the
 * levels of a region, are only as consistent as the caller sets them.
 */
package com.constructor.downcc.entity.request;

import java.io.Serializable;

/**
 * Body of a business (商情) publication. The field names are the setter names the publish
 * screen calls, so they are the names sent to the server. Region ids and coordinates are kept as
 * the strings the screen builds; ticket is boxed, so an unset value stays null.
 */
public class BusinessFaBuRequest implements Serializable {
    /**
     * Fixed so that serialized forms still read back after compatible changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Free text from the form, stored as given.
     */
    private String title;
    private String description;
    /**
     * Set both from the same chosen type, because nothing here ties the name to the id.
     */
    private String businessTypeId;
    private String businessTypeName;
    /**
     * Each region level has a name and an id, set as separate strings.
     */
    private String province;
    private String provinceId;
    private String city;
    private String cityId;
    private String district;
    private String districtId;
    /**
     * A free-text address, kept apart from the region names and ids.
     */
    private String detailAddress;
    /**
     * Kept as strings, so any text is accepted; nothing here parses them or checks their range.
     */
    private String latitude;
    private String longitude;
    /**
     * Contact name and phone, stored as given with no format checks.
     */
    private String linkman;
    private String phone;
    /**
     * Server path of the one uploaded image, or null when none was picked.
     */
    private String images;
    /**
     * Coupons the publication costs, parsed from the rule's sqfb value.
     */
    private Integer ticket;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBusinessTypeId() {
        return businessTypeId;
    }

    public void setBusinessTypeId(String businessTypeId) {
        this.businessTypeId = businessTypeId;
    }

    public String getBusinessTypeName() {
        return businessTypeName;
    }

    public void setBusinessTypeName(String businessTypeName) {
        this.businessTypeName = businessTypeName;
    }

    public String getProvince() {
        return province;
    }

    /**
     * Changing the province does not clear the city or district, so reset those too when the
     * region changes.
     */
    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getLatitude() {
        return latitude;
    }

    /**
     * The latitude and longitude setters are independent, so set both together.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getImages() {
        return images;
    }

    /**
     * Overwrites any earlier path, since the field holds one image at most.
     */
    public void setImages(String images) {
        this.images = images;
    }

    /**
     * Unboxing a null ticket into an int throws NullPointerException.
     */
    public Integer getTicket() {
        return ticket;
    }

    public void setTicket(Integer ticket) {
        this.ticket = ticket;
    }
}
