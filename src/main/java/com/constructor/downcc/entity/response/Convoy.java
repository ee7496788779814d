/*
 * Serializable value object for a fleet record with seven mutable fields. equals and hashCode read
 * the same seven fields through their getters, so instances with equal field values are equal and
 * hash alike. toString prints every field along with the current hash.
 */
package com.constructor.downcc.entity.response;

import java.io.Serializable;

public class Convoy implements Serializable {
    /**
     * Fixed version id, so serialized instances stay readable by this class as long as the field
     * layout stays compatible.
     */
    private static final long serialVersionUID = 1L;

    private Integer id;

    private String convoyName;

    private Integer sort;

    private Long createUid;

    private String createUserName;

    private Long belongUid;

    private String createTime;


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getConvoyName() {
        return convoyName;
    }

    public void setConvoyName(String convoyName) {
        this.convoyName = convoyName;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public Long getCreateUid() {
        return createUid;
    }

    public void setCreateUid(Long createUid) {
        this.createUid = createUid;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public Long getBelongUid() {
        return belongUid;
    }

    public void setBelongUid(Long belongUid) {
        this.belongUid = belongUid;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Compares exact classes, so an instance of a subclass is never equal to a plain Convoy,
        // even with identical fields.
        if (getClass() != o.getClass()) return false;
        Convoy convoy = (Convoy) o;
        // Each clause is a null-safe field test: two nulls match, a single null is a mismatch, and
        // otherwise the field's equals decides. All seven fields must match, so two instances with
        // every field null are equal.
        return !(getId() == null ? convoy.getId() != null : !getId().equals(convoy.getId())) && !(getConvoyName() == null ? convoy.getConvoyName() != null : !getConvoyName().equals(convoy.getConvoyName())) && !(getSort() == null ? convoy.getSort() != null : !getSort().equals(convoy.getSort())) && !(getCreateUid() == null ? convoy.getCreateUid() != null : !getCreateUid().equals(convoy.getCreateUid())) && !(getCreateUserName() == null ? convoy.getCreateUserName() != null : !getCreateUserName().equals(convoy.getCreateUserName())) && !(getBelongUid() == null ? convoy.getBelongUid() != null : !getBelongUid().equals(convoy.getBelongUid())) && !(getCreateTime() == null ? convoy.getCreateTime() != null : !getCreateTime().equals(convoy.getCreateTime()));
    }

    @Override
    public int hashCode() {
        // Folds fields with the multiplier 31 starting from 1, and a null field adds 0. For
        // example, id 5 gives 31*1+5 = 36 after the first step, then six more multiplications by
        // 31, with int overflow wrapping. A field added to equals must also be added here.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((getId() == null) ? 0 : getId().hashCode());
        result = prime * result + ((getConvoyName() == null) ? 0 : getConvoyName().hashCode());
        result = prime * result + ((getSort() == null) ? 0 : getSort().hashCode());
        result = prime * result + ((getCreateUid() == null) ? 0 : getCreateUid().hashCode());
        result = prime * result + ((getCreateUserName() == null) ? 0 : getCreateUserName().hashCode());
        result = prime * result + ((getBelongUid() == null) ? 0 : getBelongUid().hashCode());
        result = prime * result + ((getCreateTime() == null) ? 0 : getCreateTime().hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Calls hashCode, so the printed hash changes whenever a field changes. Because fields are
        // mutable, changing one after storing the object in a hash-based collection leaves it
        // filed under its old hash.
        return getClass().getSimpleName() + " [Hash = " + hashCode() + ", id=" + id + ", convoyName=" + convoyName
                + ", sort=" + sort + ", createUid=" + createUid + ", createUserName=" + createUserName + ", belongUid=" + belongUid
                + ", createTime=" + createTime + ", serialVersionUID=" + serialVersionUID + "]";
    }
}
