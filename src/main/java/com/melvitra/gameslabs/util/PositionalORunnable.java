/*
 * Functional interface taking x, y, z coordinates plus one generic argument.
 */
package com.melvitra.gameslabs.util;

@FunctionalInterface
public interface PositionalORunnable<T> {
	
	public void run(int x, int y, int z, T arg);
	
}
