/*
 * Mutable holder whose public int field can be shared and updated in place.
 */
package com.melvitra.gameslabs.util;

public class IntReference {
	public int value;
	public IntReference(int intialValue) {
		this.value = intialValue;
	}
}
