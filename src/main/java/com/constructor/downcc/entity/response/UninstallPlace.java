/*
 * Holds one place record, its name, a BigDecimal amount, a sort value, creator and owner ids and
 * names and a creation time, as a serializable bean. equals and hashCode both cover the same nine
 * instance fields, null-safely, so two beans with matching values are equal and hash alike and can
 * serve as set members or map keys. toString prints the simple class name, the current hash and
 * every field.
 */
package com.constructor.downcc.entity.response;

import java.io.Serializable;
import java.math.BigDecimal;

public class UninstallPlace implements Serializable {
    /**
     * Explicit serialization version, so Java serialization does not compute one from the class
     * shape; toString also prints it.
     */
    private static final long serialVersionUID = 1L;

    private Integer id;

    private String placeName;

    /**
     * BigDecimal equality counts scale, so amounts of 1.0 and 1.00 make two beans unequal even
     * though they match numerically; hashCode follows the same rule.
     */
    private BigDecimal uninstallSoilAmt;

    private Integer sort;

    private Long createUid;

    private String createUserName;

    private Long belongUid;

    private String belongCompanyName;

    private String createTime;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * 场所名称
     * 
     * @return the place_name 场所名称
     */
    public String getPlaceName() {
        return placeName;
    }

    /**
     * 场所名称
     * 
     * @param placeName
     *            场所名称
     */
    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    /**
     * 拆卸土量
     * 
     * @return the uninstall_soil_amt 拆卸土量
     */
    public BigDecimal getUninstallSoilAmt() {
        return uninstallSoilAmt;
    }

    /**
     * 拆卸土量
     * 
     * @param uninstallSoilAmt
     *            拆卸土量
     */
    public void setUninstallSoilAmt(BigDecimal uninstallSoilAmt) {
        this.uninstallSoilAmt = uninstallSoilAmt;
    }

    /**
     * 排序标识
     * 
     * @return the sort 排序标识
     * 
     */
    public Integer getSort() {
        return sort;
    }

    /**
     * 排序标识
     * 
     * @param sort
     *            排序标识
     */
    public void setSort(Integer sort) {
        this.sort = sort;
    }

    /**
     * 创建者ID
     * 
     * @return the create_uid 创建者ID
     * 
     */
    public Long getCreateUid() {
        return createUid;
    }

    /**
     * 创建者ID
     * 
     * @param createUid
     *            创建者ID
     */
    public void setCreateUid(Long createUid) {
        this.createUid = createUid;
    }

    /**
     * 创建者名称
     * 
     * @return the create_user_name 创建者名称
     * 
     */
    public String getCreateUserName() {
        return createUserName;
    }

    /**
     * 创建者名称
     * 
     * @param createUserName
     *            创建者名称
     */
    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    /**
     * 所属公司ID
     * 
     * @return the belong_uid 所属公司ID
     * 
     */
    public Long getBelongUid() {
        return belongUid;
    }

    /**
     * 所属公司ID
     * 
     * @param belongUid
     *            所属公司ID
     */
    public void setBelongUid(Long belongUid) {
        this.belongUid = belongUid;
    }

    /**
     * 所属公司名称
     * 
     * @return the belong_company_name 所属公司名称
     * 
     */
    public String getBelongCompanyName() {
        return belongCompanyName;
    }

    /**
     * 所属公司名称
     * 
     * @param belongCompanyName
     *            所属公司名称
     */
    public void setBelongCompanyName(String belongCompanyName) {
        this.belongCompanyName = belongCompanyName;
    }

    /**
     * 创建时间
     * 
     * @return the create_time 创建时间
     * 
     */
    public String getCreateTime() {
        return createTime;
    }

    /**
     * 创建时间
     * 
     * @param createTime
     *            创建时间
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns true for the same reference, false for null or for any object whose runtime class
     * differs, then compares all nine fields through their getters, treating two nulls as equal
     * and a null against a value as unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Using getClass rather than instanceof keeps equals symmetric: a subclass instance is
        // never equal to a plain UninstallPlace.
        if (getClass() != obj.getClass()) {
            return false;
        }
        UninstallPlace other = (UninstallPlace) obj;
        return (this.getId() == null ? other.getId() == null : this.getId().equals(other.getId()))
                && (this.getPlaceName() == null ? other.getPlaceName() == null : this.getPlaceName()
                        .equals(other.getPlaceName()))
                && (this.getUninstallSoilAmt() == null ? other.getUninstallSoilAmt() == null : this
                        .getUninstallSoilAmt().equals(other.getUninstallSoilAmt()))
                && (this.getSort() == null ? other.getSort() == null : this.getSort().equals(other.getSort()))
                && (this.getCreateUid() == null ? other.getCreateUid() == null : this.getCreateUid().equals(
                        other.getCreateUid()))
                && (this.getCreateUserName() == null ? other.getCreateUserName() == null : this.getCreateUserName()
                        .equals(other.getCreateUserName()))
                && (this.getBelongUid() == null ? other.getBelongUid() == null : this.getBelongUid().equals(
                        other.getBelongUid()))
                && (this.getBelongCompanyName() == null ? other.getBelongCompanyName() == null : this
                        .getBelongCompanyName().equals(other.getBelongCompanyName()))
                && (this.getCreateTime() == null ? other.getCreateTime() == null : this.getCreateTime().equals(
                        other.getCreateTime()));
    }

    /**
     * Starts at 1 and, for the same nine fields in the same order as equals, multiplies by 31 and
     * adds the field's hash or 0 for null, wrapping on int overflow. A bean with every field null
     * gives 31 to the ninth power wrapped to int, which is -196513505. Equal beans have equal
     * fields and so equal hashes; changing a field after the bean is put into a hash set changes
     * its hash, and the set may no longer find it.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((getId() == null) ? 0 : getId().hashCode());
        result = prime * result + ((getPlaceName() == null) ? 0 : getPlaceName().hashCode());
        result = prime * result + ((getUninstallSoilAmt() == null) ? 0 : getUninstallSoilAmt().hashCode());
        result = prime * result + ((getSort() == null) ? 0 : getSort().hashCode());
        result = prime * result + ((getCreateUid() == null) ? 0 : getCreateUid().hashCode());
        result = prime * result + ((getCreateUserName() == null) ? 0 : getCreateUserName().hashCode());
        result = prime * result + ((getBelongUid() == null) ? 0 : getBelongUid().hashCode());
        result = prime * result + ((getBelongCompanyName() == null) ? 0 : getBelongCompanyName().hashCode());
        result = prime * result + ((getCreateTime() == null) ? 0 : getCreateTime().hashCode());
        return result;
    }

    /**
     * Builds a bracketed list starting with the simple class name and the current hashCode, then
     * each field name and value, with nulls printed as the word null by StringBuilder.append; the
     * hash shown changes whenever a field changes.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // getSimpleName gives a subclass's own name when called on one.
        sb.append(getClass().getSimpleName());
        sb.append(" [");
        sb.append("Hash = ").append(hashCode());
        sb.append(", id=").append(id);
        sb.append(", placeName=").append(placeName);
        sb.append(", uninstallSoilAmt=").append(uninstallSoilAmt);
        sb.append(", sort=").append(sort);
        sb.append(", createUid=").append(createUid);
        sb.append(", createUserName=").append(createUserName);
        sb.append(", belongUid=").append(belongUid);
        sb.append(", belongCompanyName=").append(belongCompanyName);
        sb.append(", createTime=").append(createTime);
        // Appends the static serialVersionUID, which is always 1 here.
        sb.append(", serialVersionUID=").append(serialVersionUID);
        sb.append("]");
        return sb.toString();
    }
}
