// Stand-in for the game's ChatType (stubs/).
package net.minecraft.util.text;

public enum ChatType { CHAT, SYSTEM, GAME_INFO }
