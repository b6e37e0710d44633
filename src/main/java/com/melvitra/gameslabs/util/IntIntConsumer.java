/*
 * Functional interface that takes an int and returns an int.
 */
package com.melvitra.gameslabs.util;

@FunctionalInterface
public interface IntIntConsumer {
    public int consume(int value);
}
