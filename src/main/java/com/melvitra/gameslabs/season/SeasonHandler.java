/*
 * Two callbacks that a season runs when it becomes active or inactive.
 */
package com.melvitra.gameslabs.season;

interface SeasonHandler {
    void set();

    void unset();
}
