// Stand-in for the Bukkit/Spigot server, not the server itself.
package org.bukkit.standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.bukkit.inventory.meta.BookMeta;

public class StandInBookMeta implements BookMeta {
    private final String author;
    private final List<String> pages;

    public StandInBookMeta(String author, String... pages) {
        this.author = author;
        this.pages = new ArrayList<>(Arrays.asList(pages));
    }

    @Override
    public String getAuthor() { return author; }

    @Override
    public int getPageCount() { return pages.size(); }

    @Override
    public void setPage(int page, String data) { pages.set(page - 1, data); }

    /**
     * Returns the live list, which setPage changes; the server's book meta returns an unmodifiable
     * list.
     */
    @Override
    public List<String> getPages() { return pages; }
}
