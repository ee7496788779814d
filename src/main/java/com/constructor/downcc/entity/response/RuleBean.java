/*
 * Holds one record of rule settings as a serializable bean: an id and creation time, six Integer
 * values, five double values and three remark strings, each read and written through plain
 * accessors. txsxf alone has two setters, one taking double and one taking Integer.
 */
package com.constructor.downcc.entity.response;

import java.io.Serializable;

public class RuleBean implements Serializable {

    private String id;
    private String createTime;
    /**
     * The Integer settings start as null, so code that unboxes one into an int before it is set
     * throws NullPointerException.
     */
    private Integer sqfb;
    private Integer sgffbxq;
    private Integer cdfjdd;
    private Integer sgfzczsyq;
    private Integer cdfzsyq;
    private Integer yqdhgz;
    /**
     * The double settings are primitives and start at 0.0, so an unset value cannot be told apart
     * from an explicit zero.
     */
    private double txsxf;
    private double qywysxf;
    private String remark;
    private String remark1;
    private String remark2;

    /**
     * Three more double values, declared apart from the others but handled the same way.
     */
    private double kjzfsxfbl;
    private double wyzfsxfbl;
    private double qbczsxfbl;

    public double getQbczsxfbl() {
        return qbczsxfbl;
    }

    public void setQbczsxfbl(double qbczsxfbl) {
        this.qbczsxfbl = qbczsxfbl;
    }

    public double getWyzfsxfbl() {
        return wyzfsxfbl;
    }

    public void setWyzfsxfbl(double wyzfsxfbl) {
        this.wyzfsxfbl = wyzfsxfbl;
    }

    public double getKjzfsxfbl() {
        return kjzfsxfbl;
    }

    public void setKjzfsxfbl(double kjzfsxfbl) {
        this.kjzfsxfbl = kjzfsxfbl;
    }

    public double getQywysxf() {
        return qywysxf;
    }

    public void setQywysxf(double qywysxf) {
        this.qywysxf = qywysxf;
    }

    public double getTxsxf() {
        return txsxf;
    }

    public void setTxsxf(double txsxf) {
        this.txsxf = txsxf;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Integer getSqfb() {
        return sqfb;
    }

    public void setSqfb(Integer sqfb) {
        this.sqfb = sqfb;
    }

    public Integer getSgffbxq() {
        return sgffbxq;
    }

    public void setSgffbxq(Integer sgffbxq) {
        this.sgffbxq = sgffbxq;
    }

    public Integer getCdfjdd() {
        return cdfjdd;
    }

    public void setCdfjdd(Integer cdfjdd) {
        this.cdfjdd = cdfjdd;
    }

    public Integer getSgfzczsyq() {
        return sgfzczsyq;
    }

    public void setSgfzczsyq(Integer sgfzczsyq) {
        this.sgfzczsyq = sgfzczsyq;
    }

    public Integer getCdfzsyq() {
        return cdfzsyq;
    }

    public void setCdfzsyq(Integer cdfzsyq) {
        this.cdfzsyq = cdfzsyq;
    }

    public Integer getYqdhgz() {
        return yqdhgz;
    }

    public void setYqdhgz(Integer yqdhgz) {
        this.yqdhgz = yqdhgz;
    }

    /**
     * Overload that widens an Integer to double: setTxsxf(Integer.valueOf(2)) stores 2.0, and a
     * null argument throws NullPointerException when it is unboxed. A plain int literal such as
     * setTxsxf(2) resolves to the double overload instead, because Java prefers widening over
     * boxing.
     */
    public void setTxsxf(Integer txsxf) {
        this.txsxf = txsxf;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark1() {
        return remark1;
    }

    public void setRemark1(String remark1) {
        this.remark1 = remark1;
    }

    public String getRemark2() {
        return remark2;
    }

    public void setRemark2(String remark2) {
        this.remark2 = remark2;
    }
}
