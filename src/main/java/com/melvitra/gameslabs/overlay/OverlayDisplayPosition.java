package com.melvitra.gameslabs.overlay;

/**
 * none hides an overlay. OverlayRenderer compares positions to decide whether overlays stack.
 */
public enum OverlayDisplayPosition {
	left,
	none,
	right;
}
