/*
 * A persistable record of string fields; extending LitePalSupport lets instances be saved and
 * queried through LitePal.
 */
package wifi.twenty.jsix.entity;

import org.litepal.crud.LitePalSupport;

public class YouxiModel extends LitePalSupport {
    public String biaoqian;
    public String huamian;
    public String image;
    public String renqi;
    public String score;
    public String sysId;
    public String title;
    public String type;
    public String yunyingshang;
}
