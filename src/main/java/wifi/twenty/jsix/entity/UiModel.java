/*
 * Holds one display row (an item type, a drawable resource id and three strings) and builds a
 * fixed list of four currency rows, each with type 2, amount "0.0" and a yuan-to-currency rate as
 * its description.
 */
package wifi.twenty.jsix.entity;

import java.util.ArrayList;
import java.util.List;

import wifi.wangeng.jsix.R;

public class UiModel  {

    public String title,miaoshu,jine;
    public Integer img;
    public int type;
    /**
     * Arguments come in the order type, img, jine, title, miaoshu, not the field order, so
     * swapping two String arguments still compiles but fills the wrong field.
     */
    public UiModel(int type,Integer img,String jine,String title,String miaoshu){
        this.type=type;
        this.img=img;
        this.jine=jine;
        this.title=title;
        this.miaoshu=miaoshu;
    }



    /**
     * Each call builds a new list of new rows, so editing one result leaves later calls
     * unaffected.
     */
    public static List<UiModel> getui(){
        List<UiModel> datas = new ArrayList<>();
        UiModel data = new UiModel(2,R.mipmap.meiguo_icon,"0.0", "美元","1CNY = 0.1568 USD 汇率 = 0.1568");
        datas.add(data);
        data = new UiModel(2,R.mipmap.ouyuan_icon,"0.0", "欧元","1CNY = 0.1385 EUR 汇率 = 0.1385");
        datas.add(data);
        data = new UiModel(2,R.mipmap.xianggan_icon,"0.0", "港币","1CNY = 1.2211 HKD 汇率 = 1.2211");
        datas.add(data);
        data = new UiModel(2,R.mipmap.aomen_icon,"0.0", "澳门币","1CNY = 1.257 MOP 汇率 = 1.257");
        datas.add(data);
        return datas;
    }

    public Integer getImg() {
        return img;
    }

    public int getItemType() {
        return type;
    }

    public String getJine() {
        return jine;
    }

    public String getMiaoshu() {
        return miaoshu;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setImg(Integer img) {
        this.img = img;
    }

    public void setJine(String jine) {
        this.jine = jine;
    }

    public void setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
