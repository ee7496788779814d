/*
 * Plain bean: each getter returns what its setter or the deserializer stored, with no checks, so
 * any field may be null.
 */
package com.constructor.downcc.entity;

import java.io.Serializable;

/**
 * One address-book entry: a landmark (work place) name, a contact name and a detailed address.
 * It is both the body of add/edit and the row type of the fuzzy query. id is null for an entry
 * that has not been saved yet; the load-address list hides the delete button for such rows.
 */
public class AddressBookQuery implements Serializable {
	/**
	 * Fixed so that serialized entries keep reading back after compatible changes to the class.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	private String name;// 名称
	private String address;// 详细地址
	private String workPlaceName;// 地标

	public String getId() {
		return id;
	}

	/**
	 * Passing null makes the row read as unsaved again, which hides its delete button.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getWorkPlaceName() {
		return workPlaceName;
	}

	public void setWorkPlaceName(String workPlaceName) {
		this.workPlaceName = workPlaceName;
	}

}
