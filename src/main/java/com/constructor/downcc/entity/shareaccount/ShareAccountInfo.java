/*
 * Holds one wallet ledger line: a transaction id, an amount, the balance left afterwards, a time,
 * a direction sign and a remark.
 */
package com.constructor.downcc.entity.shareaccount;

import java.io.Serializable;

/**
 * One ledger entry of the share wallet. amount and afterAmount are printed with %.2f, so they are
 * primitives and read 0 when missing.
 */
public class ShareAccountInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Transaction number (交易号), shown as is.
	 */
	private String id;
	private double amount;
	/**
	 * Balance after this entry.
	 */
	private double afterAmount;
	/**
	 * The server's time text, kept as is and not parsed here.
	 */
	private String createTime;
	/**
	 * "+" income, "-" withdrawal.
	 */
	private String operate;
	private String remark;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Example: an amount of 30 prints as 30.00 under %.2f. A missing value prints as 0.00.
	 */
	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	/**
	 * Example: afterAmount 70 prints as 70.00. A reply without it shows 0.00 rather than failing.
	 */
	public double getAfterAmount() {
		return afterAmount;
	}

	public void setAfterAmount(double afterAmount) {
		this.afterAmount = afterAmount;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	/**
	 * Compare with equals against "+" and "-". Any other value matches neither direction.
	 */
	public String getOperate() {
		return operate;
	}

	public void setOperate(String operate) {
		this.operate = operate;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
