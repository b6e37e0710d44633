/*
 * Functional interface taking two arguments of generic types, returning nothing.
 */
package com.melvitra.gameslabs.util;

@FunctionalInterface
public interface OORunnable<A,B> {

	public void run(A a, B b);
	
}
