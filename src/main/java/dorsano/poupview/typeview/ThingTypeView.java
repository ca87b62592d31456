/*
 * Fills the TypeView hooks with a list of cargo categories and the title "选择货物类型".
 */
package dorsano.poupview.typeview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import dorsano.poupview.TypeView;

/**
 * 选择货物 pop
 */

public class ThingTypeView extends TypeView {

    public ThingTypeView(Context context) {
        super(context);
    }

    @Override
    protected List<String> getInfos() {
        // A new list is built on every call, so a caller may change it freely; the first entry "一般
        // " carries a trailing space, so any string comparison with it must include that space.
        List<String> listType = new ArrayList<>();
        listType.add("一般 ");
        listType.add("设备");
        listType.add("矿产");
        listType.add("建材");
        listType.add("食品");
        listType.add("蔬菜");
        listType.add("生鲜");
        listType.add("药品");
        listType.add("化工");
        listType.add("木材");
        listType.add("家畜");
        listType.add("纺织品");
        listType.add("日用品");
        listType.add("电子电器");
        listType.add("农副产品");

        return listType;
    }

    @Override
    protected String getTitleText() {
        return "选择货物类型";
    }


}
