// Stand-in for Brigadier's CommandNode (stubs/): a node of the command tree, children by name.
package com.mojang.brigadier.tree;

import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

public abstract class CommandNode<S> {
    private final Map<String, CommandNode<S>> children = new TreeMap<>();

    public abstract String getName();

    public CommandNode<S> getChild(String name) { return children.get(name); }

    public Collection<CommandNode<S>> getChildren() { return children.values(); }

    /** Adds the node; a node of the same name takes its children over. */
    public void addChild(CommandNode<S> node) {
        CommandNode<S> old = children.get(node.getName());
        if (old == null) children.put(node.getName(), node);
        else node.getChildren().forEach(old::addChild);
    }
}
