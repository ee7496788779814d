/*
 * Stores one user's capture, watermark and printing preferences as numeric switches, plus a record
 * id and timestamps. Every member is a plain field behind a getter and setter, so any value passes
 * through unchecked.
 */
package com.constructor.downcc.entity;

import java.io.Serializable;

public class AdmitSet implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The id is boxed and may be null, unlike the int settings below.
	 */
	private Integer id;// 数据主键
	private String userId;// 用户Id
	/**
	 * The int settings from here down are primitives and read as 0 until set. For the fields
	 * documented with 0/1/2 modes, that default is the first mode listed.
	 */
	private int lastCar;// 最后射牌作为进场车牌
	private int showInfo;// 车辆管理显示车牌信息
	private int weight;// 平装磅重
	private int volume;// 斗装体积 
	private int autoIdentify;// 不识别车牌时自动调用PC识别
	/**
	 * These tri-state modes are not range-checked here, so a value such as 3 is stored as given.
	 */
	private int photoReturn;// 继续拍照放回车外 0关闭，1可选　2 强制
	private int evenClap;// 连续拍照连续包车 0关闭，1可选　2 强制
	private int localSave;// 接卸货点信息 0关闭，1可选  2 强制
	private int openCamera;// 取消自动打开摄像头功能 0关闭，1可选  2 强制
	private int wmPosition;// 水印定位开关 0关闭，1可选  2 强制
	/**
	 * The watermark toggles have no documented range, and no code here limits them.
	 */
	private int wmDate ;// 水印日期
	private int wmWorkPlaceName;// 水印公司
	private int wmCount;// 水印车数
	private int wmCargoType;// 水印物料
	private int autoPrint;// 自动打印
	/**
	 * The count is a primitive int, so it reads as 0 until set.
	 */
	private int number;// 打开车体拍照序号
	/**
	 * Both timestamps are kept as raw strings, and no code here parses them or checks their
	 * format.
	 */
	private String createTime;// 数据添加时间
	private String lastUpdateTime;// 数据最后修改时间

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public int getLastCar() {
		return lastCar;
	}
	public void setLastCar(int lastCar) {
		this.lastCar = lastCar;
	}
	public int getShowInfo() {
		return showInfo;
	}
	public void setShowInfo(int showInfo) {
		this.showInfo = showInfo;
	}
	public int getWeight() {
		return weight;
	}
	public void setWeight(int weight) {
		this.weight = weight;
	}
	public int getVolume() {
		return volume;
	}
	public void setVolume(int volume) {
		this.volume = volume;
	}
	public int getAutoIdentify() {
		return autoIdentify;
	}
	public void setAutoIdentify(int autoIdentify) {
		this.autoIdentify = autoIdentify;
	}
	public int getPhotoReturn() {
		return photoReturn;
	}
	public void setPhotoReturn(int photoReturn) {
		this.photoReturn = photoReturn;
	}
	public int getEvenClap() {
		return evenClap;
	}
	public void setEvenClap(int evenClap) {
		this.evenClap = evenClap;
	}
	public int getLocalSave() {
		return localSave;
	}
	public void setLocalSave(int localSave) {
		this.localSave = localSave;
	}
	public int getOpenCamera() {
		return openCamera;
	}
	public void setOpenCamera(int openCamera) {
		this.openCamera = openCamera;
	}
	public int getWmPosition() {
		return wmPosition;
	}
	public void setWmPosition(int wmPosition) {
		this.wmPosition = wmPosition;
	}
	public int getWmDate() {
		return wmDate;
	}
	public void setWmDate(int wmDate) {
		this.wmDate = wmDate;
	}
	public int getWmWorkPlaceName() {
		return wmWorkPlaceName;
	}
	public void setWmWorkPlaceName(int wmWorkPlaceName) {
		this.wmWorkPlaceName = wmWorkPlaceName;
	}
	public int getWmCount() {
		return wmCount;
	}
	public void setWmCount(int wmCount) {
		this.wmCount = wmCount;
	}
	public int getWmCargoType() {
		return wmCargoType;
	}
	public void setWmCargoType(int wmCargoType) {
		this.wmCargoType = wmCargoType;
	}
	public int getAutoPrint() {
		return autoPrint;
	}
	public void setAutoPrint(int autoPrint) {
		this.autoPrint = autoPrint;
	}
	public int getNumber() {
		return number;
	}
	public void setNumber(int number) {
		this.number = number;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getLastUpdateTime() {
		return lastUpdateTime;
	}
	public void setLastUpdateTime(String lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}
}
