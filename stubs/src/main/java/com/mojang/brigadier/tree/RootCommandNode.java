// Stand-in for Brigadier's RootCommandNode (stubs/).
package com.mojang.brigadier.tree;

public class RootCommandNode<S> extends CommandNode<S> {
    @Override public String getName() { return ""; }
}
