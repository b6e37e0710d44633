/*
 * Backs the wiki and wiki_ commands with a title-to-id cache that a background thread loads from
 * Constants.URL_WIKI_PAGES. Tab completion adds one literal per cached title under both command
 * nodes. Execution looks the argument up in that cache, fetches the article on another thread and
 * queues a GuiWiki screen on TickDelay. Failures are reported in chat. The cache is shared between
 * the load threads and the client thread, so every use holds its lock.
 */
package com.melvitra.gameslabs.command;

import com.melvitra.gameslabs.gui.GuiWiki;
import com.melvitra.gameslabs.listener.TickDelay;
import com.melvitra.gameslabs.util.Constants;
import com.melvitra.gameslabs.util.Util;
import com.melvitra.gameslabs.vinterop.VersionInterop;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.tree.CommandNode;

import it.unimi.dsi.fastutil.objects.Object2IntAVLTreeMap;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.command.Commands;
import net.minecraft.command.ISuggestionProvider;

public class CommandWiki
{
    @SuppressWarnings({"unused", "CanBeFinal"})
    private static class StructArticlesList
    {
        @SuppressWarnings("unused")
        private static class Article
        {
            public int id;
            public String title;
        }
        public Article[] items;
    }

    /**
     * Maps a lower-cased article title to its id. It stays empty until the background load
     * finishes, and an empty or failed load leaves it empty. The load threads fill it while the
     * client thread reads it, so every use holds its lock. getInt returns -1 for a title not in
     * the map, which execute treats as not found.
     */
    private static final Object2IntAVLTreeMap<String> cache = new Object2IntAVLTreeMap<>();
    static {
        cache.defaultReturnValue(-1);
    }

    /**
     * Starts a load only while the cache is empty. Titles are lower-cased on insert, so "Dragon
     * Slayer" is stored as "dragon slayer" and lookups in execute ignore case. An IOException is
     * only printed, and the cache stays empty.
     */
    public static void ensureCached()
    {
        if (cache.size() == 0)
            new Thread(() -> {
                try {
                    Optional<String> data = Util.loadUrl(Constants.URL_WIKI_PAGES);

                    if (data.isPresent())
                        synchronized (cache)
                        {
                            for (StructArticlesList.Article item : Constants.GSON.fromJson(data.get(), StructArticlesList.class).items)
                                cache.put(item.title.toLowerCase(), item.id);
                        }
                } catch (IOException e)
                {
                    e.printStackTrace();
                }
            }).start();
    }

    /**
     * For each of wiki and wiki_, adds a child literal per cached title to an existing node, or
     * builds and registers a new node with those children. Only titles already cached at call time
     * are added; if the load started by ensureCached has not finished, the nodes get no children.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void registerTabCompletion(CommandDispatcher<ISuggestionProvider> dispatcher)
    {
        ensureCached();

        for (String command : new String[]{"wiki", "wiki_"})
        {
            CommandNode wikiCommandNode = dispatcher.getRoot().getChild(command);

            if (wikiCommandNode != null)
                synchronized (cache)
                {
                    cache.keySet().forEach(page -> wikiCommandNode.addChild(Commands.func_197057_a(page).build()));
                }
            else
            {
                LiteralArgumentBuilder<ISuggestionProvider> wikiCommand = LiteralArgumentBuilder.literal(command);

                synchronized (cache)
                {
                    cache.keySet().forEach(page -> wikiCommand.then(LiteralArgumentBuilder.literal(page)));
                }

                dispatcher.register(wikiCommand);
            }
        }
    }

    public static boolean execute(boolean underscore, String argument)
    {
        if (argument.length() > 0)
        {
            // Starts the load if the cache is still empty, so a later call can succeed.
            ensureCached();
            int id;
            synchronized (cache)
            {
                id = cache.getInt(argument.toLowerCase());
            }

            // While the cache is still empty or loading, every title gives -1 and is reported as
            // not found.
            if (id != -1)
                new Thread(() -> {
                    //noinspection unchecked
                    try {
                        Optional<String> data = Util.loadUrl(Constants.URL_WIKI_ARTICLE + Integer.toString(id));

                        if (data.isPresent())
                        {
                            // Walks a response shaped like {"query":{"pages":{"42":{"title":...,
                            // "revisions":[{"*": text}]}}}} for id 42, taking the title and the
                            // first revision's "*" field as the content.
                            Map<String, ?> article = ((Map)((Map)((Map) Constants.GSON.fromJson(data.get(), Map.class).get("query")).get("pages")).get(Integer.toString(id)));
                            String articleTitle = (String)article.get("title");
                            String articleContent = (String)((Map)((List)article.get("revisions")).get(0)).get("*");

                            TickDelay.queue(() -> Minecraft.func_71410_x().func_147108_a(VersionInterop.createScreen(new GuiWiki(articleTitle, articleContent))));
                        } else
                            Util.addMsgToChat(Constants.FORMAT_ERROR_MSG + "/wiki got an empty response");
                    } catch (Exception e)
                    {
                        // The broad catch also covers casts or lookups that fail on an unexpected
                        // response shape. A FileNotFoundException is shown as "404 error" instead
                        // of its message.
                        Util.addMsgToChat(Constants.FORMAT_ERROR_MSG + "/wiki failed to get data: " + (e.getClass() == FileNotFoundException.class ? "404 error" : e.getMessage()));
                        e.printStackTrace();
                    }
                }).start();
            else
                Util.addMsgToChat(Constants.FORMAT_ERROR_MSG + "Page not found in wiki!");

            // A non-empty argument counts as handled whether or not the page was found.
            return true;
        } else if (underscore)
        {
            // An empty wiki_ passes the string "/wiki" to field_71439_g.func_71165_d and reports
            // success; an empty plain wiki returns false.
            Minecraft.func_71410_x().field_71439_g.func_71165_d("/wiki");

            return true;
        } else
            return false;
    }

    private CommandWiki() {}
}
