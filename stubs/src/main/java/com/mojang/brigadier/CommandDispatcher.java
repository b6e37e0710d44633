// Stand-in for Brigadier's CommandDispatcher (stubs/): the command tree, and the suggestions for
// typed text, as the chat screen asks for them.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

import java.util.ArrayList;
import java.util.List;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public RootCommandNode<S> getRoot() { return root; }

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    /** The names that may follow the given text (without its slash): the whole words typed must
     * name nodes, the last, unfinished one is matched by its start. */
    public List<String> suggest(String text) {
        String[] words = text.split(" ", -1);
        CommandNode<S> node = root;
        for (int i = 0; i < words.length - 1 && node != null; i++) node = node.getChild(words[i]);
        List<String> res = new ArrayList<>();
        if (node != null)
            for (CommandNode<S> child : node.getChildren())
                if (child.getName().startsWith(words[words.length - 1])) res.add(child.getName());
        return res;
    }
}
