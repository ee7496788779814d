/*
 * Collects the filters and paging of one ledger query: the account, the direction, a date range,
 * and the page number and size.
 */
package com.constructor.downcc.entity.shareaccount;

import java.io.Serializable;

/**
 * Body of the ledger query. It pages by itself (it has no CommonRequest base). null dates or
 * operate mean no filter.
 */
public class ShareAccountInfoParam implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed, so it can be left unset. It is filled from ShareAccount's id.
	 */
	private Integer shareAccountId;
	/**
	 * "" all, "+" income, "-" withdrawals.
	 */
	private String operate;
	/**
	 * The default Gson in RetrofitHelper omits null fields, so an unset date sends no key at all,
	 * not an empty value.
	 */
	private String beginDate;
	private String endDate;
	/**
	 * Ints, so an unset page or pageSize is sent as 0 rather than left out.
	 */
	private int page;
	private int pageSize;

	public Integer getShareAccountId() {
		return shareAccountId;
	}

	public void setShareAccountId(Integer shareAccountId) {
		this.shareAccountId = shareAccountId;
	}

	/**
	 * Left null, operate is dropped from the JSON, while "" is sent as an empty string. The two
	 * reach the server differently.
	 */
	public String getOperate() {
		return operate;
	}

	public void setOperate(String operate) {
		this.operate = operate;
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

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
}
