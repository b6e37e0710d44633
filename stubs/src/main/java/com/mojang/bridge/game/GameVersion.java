// Stand-in for the game's version record (stubs/).
package com.mojang.bridge.game;

public interface GameVersion {
    String getName();
}
