package com.melvitra.gameslabs._1_16;

import net.minecraft.util.text.StringTextComponent;

/**
 * Shared text constants for the 1.16 interop
 */
public class Constants_1_16
{
	
	/**
	 * A single empty text component, shared wherever empty text is needed.
	 */
	public static final StringTextComponent EMPTY = new StringTextComponent("");
	
}
