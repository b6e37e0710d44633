/*
 * Shows a wiki article as a scrolling list of text lines under a title prefixed with
 * Constants.FORMAT_ARTICLE. decodeWikiFormatting splits the article into lines, drops lines that
 * are only markup, turns "== x ==" headings into styled text and puts a spacer between kept lines.
 * The layout matches the settings screen: a list between the title and a close button, with the
 * scroll offset kept across resizes.
 */
package com.melvitra.gameslabs.gui;

import com.melvitra.gameslabs.util.Constants;
import com.melvitra.gameslabs.vinterop.VersionInterop;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.widget.Widget;

public class GuiWiki extends GuiBuilder {

    private final String article;

    private IWidgetScrollable scroll;

    public GuiWiki(String title, String article) {
        super(Constants.FORMAT_ARTICLE + title);
        // Non-breaking spaces become ordinary spaces before the article is split into lines.
        this.article = article.replace("\u00a0", " ");
        setRenderBackground();
        setRenderTitle();
    }

    /**
     * Usable width inside the list: the scroll width minus 12 and the padding.
     */
    private int maxChildWidth() {
        return scroll.getWidth() - 12 - Constants.GUI_PADDING;
    }

    private Widget createEmpty() {
        return VersionInterop.createEmpty(0, 0, 0, 20);
    }

    private Widget createImage(String url) {
        return VersionInterop.createImageWidget(scroll.x() + Constants.GUI_PADDING, 0, 0, 0, "wiki", url, widget -> {
            final int maxSize = maxChildWidth();
            // Narrower images keep their preferred size; wider ones are scaled by
            // maxSize/prefWidth on both axes, so a max of 300 and a preferred 600x400 give factor
            // 0.5 and 300x200.
            if (widget.getPrefWidth() < maxSize) {
                widget.pack();
            } else {
                final float factor = (float) maxSize / widget.getPrefWidth();
                widget.setWidth((int) (widget.getPrefWidth() * factor));
                widget.setHeight((int) (widget.getPrefHeight() * factor));
            }
            // The new height moves every later entry, so their y positions are recomputed.
            this.scroll.updateChildrenY();
        });
    }

    private Widget createTextWidget(String text) {
        // The width comes from func_78256_a applied to the same text that the widget shows.
        return VersionInterop.createTextWidget(scroll.x() + Constants.GUI_PADDING, 0, this.minecraft().field_71466_p.func_78256_a(text), text);
    }

    private static String getImageUrl(String filename, int width) {
        return "https://realminescape.fandom.com/api.php?action=query&titles=File:Bees.png&prop=imageinfo&iiprop=url&iiurlwidth=100&format=json";
    }

    private void decodeWikiFormatting() {
        boolean isFirst = true;
        for (String line : this.article.split("\\n")) {
            // Empty lines, category links, the "__TOC__" marker and whole-line double-brace
            // templates are skipped, and none of them gets a spacer.
            if (line.length() == 0) {
                continue;
            }
            if (line.startsWith("[[Category:") && line.endsWith("]]")) {
                continue;
            }
            if (line.equals("__TOC__")) {
                continue;
            }
            if (line.startsWith("{{") && line.endsWith("}}")) {
                continue;
            }

            // The spacer goes before every kept line except the first, so the list has none at the
            // top or bottom.
            if (isFirst) {
                isFirst = false;
            } else {
                scroll.addChild(createEmpty());
            }
            // Only level-two headings match: "== Drops ==" becomes "Drops" with FORMAT_TITLE in
            // front, while "=== Sub ===" fails the "== " check and is shown as it stands.
            if (line.startsWith("== ") && line.endsWith(" ==")) {
                scroll.addChild(createTextWidget(Constants.FORMAT_TITLE + line.substring(3, line.length() - 3)));
                continue;
            }
            scroll.addChild(createTextWidget(line));
        }
    }

    @Override
    public void onInit(int width, int height) {
        super.onInit(width, height);

        final int doneY = height - 15 - minecraft().field_71466_p.field_78288_b - Constants.GUI_PADDING;
        final int scrollTop = minecraft().field_71466_p.field_78288_b + 15 + Constants.GUI_PADDING;
        final int scrollWidth = width * 9 / 10;
        final int scrollHeight = height - scrollTop - Constants.GUI_PADDING - height + doneY;
        this.scroll = VersionInterop.createScroll((width - scrollWidth) / 2, scrollTop, scrollWidth, scrollHeight);
        addChild(scroll);
        setFocused(scroll);
        this.decodeWikiFormatting();

        this.addCloseButton(doneY);
    }

    @Override
    public void onResize(Minecraft minecraft, int width, int height, BaseResize base) {
        final int scrollAmount = scroll.getScrollAmount();
        base.resize(minecraft, width, height);
        scroll.scrollTo(scrollAmount);
    }

}
