// Stand-in for Brigadier's LiteralCommandNode (stubs/).
package com.mojang.brigadier.tree;

public class LiteralCommandNode<S> extends CommandNode<S> {
    private final String literal;

    /**
     * Only the literal, unlike Brigadier's constructor.
     */
    public LiteralCommandNode(String literal) { this.literal = literal; }

    @Override public String getName() { return literal; }
}
