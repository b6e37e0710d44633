// Stand-in for Brigadier's CommandDispatcher (stubs/): the command tree, and the suggestions for
// typed text, as the chat screen asks for them.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public RootCommandNode<S> getRoot() { return root; }

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    /** The names that may follow the given text (without its slash): a child whose whole name (which
     * may hold spaces) starts the text, followed by a space, is entered; else the children whose names
     * start with the rest of the text, ignoring case. */
    public List<String> suggest(String text) {
        return suggest(root, text);
    }

    private List<String> suggest(CommandNode<S> node, String rest) {
        for (CommandNode<S> child : node.getChildren())
            if (rest.startsWith(child.getName() + " ")) return suggest(child, rest.substring(child.getName().length() + 1));
        List<String> res = new ArrayList<>();
        for (CommandNode<S> child : node.getChildren())
            if (child.getName().toLowerCase(Locale.ROOT).startsWith(rest.toLowerCase(Locale.ROOT))) res.add(child.getName());
        return res;
    }
}
