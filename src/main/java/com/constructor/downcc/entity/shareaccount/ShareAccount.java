/*
 * Holds the wallet's id and balance, the two values the wallet screens pass between them.
 */
package com.constructor.downcc.entity.shareaccount;

import java.io.Serializable;

/**
 * The user's share wallet. It is passed between the wallet screens as the "data" extra, so it
 * must stay Serializable.
 */
public class ShareAccount implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Sent as the account id of the ledger query and, as text, of transPay.
	 */
	private Integer id;
	/**
	 * Balance in yuan. A primitive: it is printed with %.2f and compared with the amount to
	 * withdraw, so a missing value reads 0.
	 */
	private double amount;

	/**
	 * Boxed, so a reply without an id gives null, and turning that into text by concatenation
	 * yields the word null rather than throwing.
	 */
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * Example: a balance of 12.5 prints as 12.50 under %.2f.
	 */
	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}
}
