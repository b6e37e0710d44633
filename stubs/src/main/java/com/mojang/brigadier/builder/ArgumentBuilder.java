// Stand-in for Brigadier's ArgumentBuilder (stubs/).
package com.mojang.brigadier.builder;

import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    protected final RootCommandNode<S> arguments = new RootCommandNode<>();

    protected abstract T getThis();

    /**
     * No redirect check here, unlike Brigadier, which throws when a child is added to a redirected
     * builder.
     */
    public T then(ArgumentBuilder<S, ?> argument) {
        arguments.addChild(argument.build());
        return getThis();
    }

    public abstract CommandNode<S> build();
}
