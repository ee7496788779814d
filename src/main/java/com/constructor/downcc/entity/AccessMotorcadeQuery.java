/*
 * Carries no data, so a deserialized entry restores only its type.
 */
package com.constructor.downcc.entity;

import java.io.Serializable;

/**
 * One fleet in the allowed or excluded fleet lists of CargoFreight, FreightRates and UnloadFreight.
 * Nothing in the app reads a member of it; it only travels inside those lists. UnloadFreight and
 * CargoFreight serialize the lists with Java serialization, so it must stay Serializable.
 */
public class AccessMotorcadeQuery implements Serializable {
	/**
	 * Keeping it fixed lets lists written earlier read back after compatible changes.
	 */
	private static final long serialVersionUID = 1L;

}
