/*
 * Holds headline totals as Longs, along with cargo and unload-point entries as lists of string
 * maps.
 */
package com.constructor.downcc.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class CountTotalQuery implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The totals are boxed Longs, so an unset total is null. Callers that unbox it, for example to
	 * add the monthly figure to the overall total, must check for null first.
	 */
	private Long total;// 累计
	private Long my;// 本月
	private Long muckPlace;// 受纳场
	private Long selfPour;// 自卸

	/**
	 * Each entry is an untyped string map, so no field names or keys are fixed in this class, and
	 * both lists stay null until set.
	 */
	private List<Map<String, String>> cargoList;// $cargoList	内容为订单信息
	private List<Map<String, String>> unloadPlaceList;// $unloadPlaceList	内容为卸货点信息

	public Long getTotal() {
		return total;
	}

	public void setTotal(Long total) {
		this.total = total;
	}

	public Long getMy() {
		return my;
	}

	public void setMy(Long my) {
		this.my = my;
	}

	public Long getMuckPlace() {
		return muckPlace;
	}

	public void setMuckPlace(Long muckPlace) {
		this.muckPlace = muckPlace;
	}

	public Long getSelfPour() {
		return selfPour;
	}

	public void setSelfPour(Long selfPour) {
		this.selfPour = selfPour;
	}

	public List<Map<String, String>> getCargoList() {
		return cargoList;
	}

	public void setCargoList(List<Map<String, String>> cargoList) {
		this.cargoList = cargoList;
	}

	public List<Map<String, String>> getUnloadPlaceList() {
		return unloadPlaceList;
	}

	public void setUnloadPlaceList(List<Map<String, String>> unloadPlaceList) {
		this.unloadPlaceList = unloadPlaceList;
	}
}
