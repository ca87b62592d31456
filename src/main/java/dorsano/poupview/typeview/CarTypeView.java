/*
 * Fills the TypeView hooks with a list of truck body types and the title "选择车型".
 */
package dorsano.poupview.typeview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import dorsano.poupview.TypeView;

/**
 * 选择车型pop
 */

public class CarTypeView extends TypeView {

    public CarTypeView(Context context) {
        super(context);
    }

    @Override
    protected List<String> getInfos() {
        // A new list is built on every call, so a caller may change it freely; the first entry is
        // the no-limit choice and the last, "其他车型", is the catch-all for other types.
        List<String> listType = new ArrayList<>();
        listType.add("不限车型");
        listType.add("厢式车");
        listType.add("平板车");
        listType.add("高低板车");
        listType.add("高栏车");
        listType.add("低栏车");
        listType.add("中栏车");
        listType.add("罐式车");
        listType.add("冷藏车");
        listType.add("保温车");
        listType.add("危险品车");
        listType.add("铁笼车");
        listType.add("集装箱");
        listType.add("自卸货车");
        listType.add("其他车型");

        return listType;
    }

    @Override
    protected String getTitleText() {
        return "选择车型";
    }


}
