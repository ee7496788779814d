/*
 * Serializable holder for a bank card record: bank name, card type, card number, withdrawal fee,
 * receiving date, an id number, a mobile number, image references, payment password fields,
 * timestamps and the owning user's id and type. Each field is private and reached only through a
 * plain getter and setter pair. No method validates, converts or derives anything, and times and
 * fees are all Strings, so any parsing or formatting is up to callers. The four image-path fields
 * are transient, so Java serialization carries every field except those.
 */
package com.constructor.downcc.entity.shareaccount;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding or removing
 * fields makes earlier serialized copies fail to deserialize.
 */
public class BankCard implements Serializable{

	private String bankName;
	
	//储蓄卡,信用卡
	private String cardType;
	//提现费率
	private String drawFee;
	
	//【入账时间】提现时间
	private String receivingDate;

	/**
	 * cardFImg, cardImg, idFImg and idImg each have a transient *Path partner below; only these
	 * four non-transient values survive serialization.
	 */
	private String cardFImg;

	private String cardImg;

	private String cardNo;

	private String code;

	private String createTime;

	/**
	 * An int, so an object whose id was never set reads back 0, the same as an explicit id of 0.
	 */
	private int id;

	private String idFImg;

	private String idImg;

	private String idNo;

	private String lastUpdateTime;

	private String mobileNo;

	private String name;

	private String oldPayPassword;

	private String payPassword;

	private String userId;

	/**
	 * Unset, this defaults to 0, which cannot be told apart from an explicitly assigned 0.
	 */
	private int userType;//用户类型(0业主，1服务公司2服务站3微公司4兼容资源)

	/**
	 * Transient fields are skipped by default Java serialization, so after a round trip all four
	 * *Path values come back null.
	 */
	private transient String cardFImgPath;

	private transient String cardImgPath;

	private transient String idFImgPath;

	private transient String idImgPath;
	
	/**
	 * Every accessor in this class stores or returns its field as is, with no checks, so null and
	 * empty values pass straight through.
	 */
	public String getReceivingDate() {
		return receivingDate;
	}
	public void setReceivingDate(String receivingDate) {
		this.receivingDate = receivingDate;
	}
	public String getBankName() {
		return bankName;
	}
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	public String getCardType() {
		return cardType;
	}
	public void setCardType(String cardType) {
		this.cardType = cardType;
	}
	public String getDrawFee() {
		return drawFee;
	}
	public void setDrawFee(String drawFee) {
		this.drawFee = drawFee;
	}
	public void setCardFImg(String cardFImg){
		this.cardFImg = cardFImg;
	}
	public String getCardFImg(){
		return this.cardFImg;
	}
	public void setCardImg(String cardImg){
		this.cardImg = cardImg;
	}
	public String getCardImg(){
		return this.cardImg;
	}
	public void setCardNo(String cardNo){
		this.cardNo = cardNo;
	}
	public String getCardNo(){
		return this.cardNo;
	}
	public void setCode(String code){
		this.code = code;
	}
	public String getCode(){
		return this.code;
	}
	public void setCreateTime(String createTime){
		this.createTime = createTime;
	}
	public String getCreateTime(){
		return this.createTime;
	}
	public void setId(int id){
		this.id = id;
	}
	public int getId(){
		return this.id;
	}
	public String getCardFImgPath() {
		return cardFImgPath;
	}
	public void setCardFImgPath(String cardFImgPath) {
		this.cardFImgPath = cardFImgPath;
	}
	public String getCardImgPath() {
		return cardImgPath;
	}
	public void setCardImgPath(String cardImgPath) {
		this.cardImgPath = cardImgPath;
	}
	public String getIdFImgPath() {
		return idFImgPath;
	}
	public void setIdFImgPath(String idFImgPath) {
		this.idFImgPath = idFImgPath;
	}
	public String getIdImgPath() {
		return idImgPath;
	}
	public void setIdImgPath(String idImgPath) {
		this.idImgPath = idImgPath;
	}

	public void setIdFImg(String idFImg){
		this.idFImg = idFImg;
	}
	public String getIdFImg(){
		return this.idFImg;
	}
	public void setIdImg(String idImg){
		this.idImg = idImg;
	}
	public String getIdImg(){
		return this.idImg;
	}
	public void setIdNo(String idNo){
		this.idNo = idNo;
	}
	public String getIdNo(){
		return this.idNo;
	}
	public void setLastUpdateTime(String lastUpdateTime){
		this.lastUpdateTime = lastUpdateTime;
	}
	public String getLastUpdateTime(){
		return this.lastUpdateTime;
	}
	public void setMobileNo(String mobileNo){
		this.mobileNo = mobileNo;
	}
	public String getMobileNo(){
		return this.mobileNo;
	}
	public void setName(String name){
		this.name = name;
	}
	public String getName(){
		return this.name;
	}
	public void setOldPayPassword(String oldPayPassword){
		this.oldPayPassword = oldPayPassword;
	}
	public String getOldPayPassword(){
		return this.oldPayPassword;
	}
	public void setPayPassword(String payPassword){
		this.payPassword = payPassword;
	}
	public String getPayPassword(){
		return this.payPassword;
	}
	public void setUserId(String userId){
		this.userId = userId;
	}
	public String getUserId(){
		return this.userId;
	}
	public void setUserType(int userType){
		this.userType = userType;
	}
	public int getUserType(){
		return this.userType;
	}
}
