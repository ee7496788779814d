/*
 * Holds two optional address-book filters and copies only the ones that are set into a request
 * parameter map.
 */
package com.constructor.downcc.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Map;

public class AddressBookParam implements Serializable {
	private static final long serialVersionUID = 1L;

	private Integer type;// 类型（0：车队，1：司机，2：调度，3：装卸工，4：劳务队）
	private String workPlaceId;

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public String getWorkPlaceId() {
		return workPlaceId;
	}

	public void setWorkPlaceId(String workPlaceId) {
		this.workPlaceId = workPlaceId;
	}

	/**
	 * A non-null type is added, and workPlaceId only when it is neither null nor empty, so unset
	 * filters add no key; any existing entry under either key is replaced.
	 */
	public void putParams(Map<String, Object> map) {
		if(this.type != null){
			map.put("type", type);
		}
		if(!TextUtils.isEmpty(workPlaceId)){
			map.put("workPlaceId", workPlaceId);
		}
	}
}
