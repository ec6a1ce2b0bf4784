// Stand-in for the Bukkit/Spigot server API.
package org.bukkit.inventory.meta;

import java.util.List;

public interface BookMeta extends ItemMeta {
    String getAuthor();
    int getPageCount();
    /** Pages count from 1. */
    void setPage(int page, String data);
    List<String> getPages();
}
