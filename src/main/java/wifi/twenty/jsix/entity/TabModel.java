/*
 * Backs the cells of the check grid. getData builds a new list of the six check titles on every
 * call, and each model starts with con at its default of 0.
 */
package wifi.twenty.jsix.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One item of the tools tab's check grid. con is 0 until the item is checked and 1 once it is
 * checked and normal.
 */
public class TabModel {
    public String title;
    public int con;

    public TabModel(String title) {
        this.title = title;
    }

    public static List<TabModel> getData() {
        List<TabModel> models = new ArrayList<>();
        for (String title : new String[]{"网络连接", "DNS", "ARP防护", "WiFi加密", "钓鱼WiFi", "信号强度"}) {
            models.add(new TabModel(title));
        }
        return models;
    }
}
