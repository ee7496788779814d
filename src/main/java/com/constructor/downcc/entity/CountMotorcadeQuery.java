/*
 * Plain fleet row whose only logic is the list getter, which swaps null for an immutable empty
 * list.
 */
package com.constructor.downcc.entity;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * Fleet total with its breakdown rows. orders is set on its own and isn't summed from
 * countMotorcadeInfoQueryList.
 */
public class CountMotorcadeQuery implements Serializable {
	private static final long serialVersionUID = 1L;

	private String company;// $company	所属车队
	/**
	 * Boxed, so a missing count stays null, and unboxing it into an int would throw.
	 */
	private Integer orders;// $orders车次

	private List<CountMotorcadeInfoQuery> countMotorcadeInfoQueryList;

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public Integer getOrders() {
		return orders;
	}

	public void setOrders(Integer orders) {
		this.orders = orders;
	}

	/**
	 * Never null: a reply without the list reads as an empty list, because the adapter walks it
	 * without a null check.
	 */
	public List<CountMotorcadeInfoQuery> getCountMotorcadeInfoQueryList() {
		// The empty list is shared and immutable, so adding to it throws
		// UnsupportedOperationException; set a list first if one must be filled.
		return countMotorcadeInfoQueryList == null
				? Collections.<CountMotorcadeInfoQuery>emptyList() : countMotorcadeInfoQueryList;
	}

	public void setCountMotorcadeInfoQueryList(
			List<CountMotorcadeInfoQuery> countMotorcadeInfoQueryList) {
		// Stores the list as given, null included.
		this.countMotorcadeInfoQueryList = countMotorcadeInfoQueryList;
	}

}
