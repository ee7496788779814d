/*
 * Wraps a single licence-plate string in a Serializable holder.
 */
package com.constructor.downcc.entity;

import java.io.Serializable;

public class ChePaiBean implements Serializable {
	private String chePai;

	public String getChePai() {
		return chePai;
	}

	public void setChePai(String chePai) {
		this.chePai = chePai;
	}
}
