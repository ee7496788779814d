/*
 * Represents one selectable cargo entry with its unload-point freight list, an allowed-dispatch
 * status and two UI flags. One flag records selection, and the other controls whether unload
 * points are displayed.
 */
package com.constructor.downcc.entity;

import java.io.Serializable;
import java.util.List;

public class CargoQuery implements Serializable {
	private static final long serialVersionUID = 1L;

	private String cargoId;
	private String cargoName;
	/**
	 * Primitive, so every new instance starts unselected.
	 */
	private boolean checked;
	/**
	 * Null until set; no empty list is created here.
	 */
	private List<UnloadFreight> unloadFreightList;// 卸货点-运费列表
	private String requireStatus;// 状态（1：允许单车派单，0：不允许）

	/**
	 * Starts true, unlike checked, so unload points are shown unless a caller turns them off.
	 */
	private boolean showXieHuoDi = true;// 是否显示卸货点

	public String getCargoId() {
		return cargoId;
	}

	public void setCargoId(String cargoId) {
		this.cargoId = cargoId;
	}

	public String getCargoName() {
		return cargoName;
	}

	public void setCargoName(String cargoName) {
		this.cargoName = cargoName;
	}

	public List<UnloadFreight> getUnloadFreightList() {
		return unloadFreightList;
	}

	public void setUnloadFreightList(List<UnloadFreight> unloadFreightList) {
		this.unloadFreightList = unloadFreightList;
	}

	public boolean isShowXieHuoDi() {
		return showXieHuoDi;
	}

	public void setShowXieHuoDi(boolean showXieHuoDi) {
		this.showXieHuoDi = showXieHuoDi;
	}

	public String getRequireStatus() {
		return requireStatus;
	}

	public void setRequireStatus(String requireStatus) {
		this.requireStatus = requireStatus;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

}
