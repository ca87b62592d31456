/*
 * Fills the TypeView hooks with a list of load weights and the title "选择车重(吨)", so the values are
 * tonnes.
 */
package dorsano.poupview.typeview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import dorsano.poupview.TypeView;

/**
 * 选择车重pop
 */

public class CarWeightTypeView extends TypeView {

    public CarWeightTypeView(Context context) {
        super(context);
    }

    @Override
    protected List<String> getInfos() {
        // A new list is built on every call, so a caller may change it freely; entry 0 is the
        // no-limit choice and the rest rise from "1" to "55" as strings.
        List<String> listType = new ArrayList<>();
        listType.add("不限载重");
        listType.add("1");
        listType.add("3");
        listType.add("5");
        listType.add("5.2");
        listType.add("7");
        listType.add("8.2");
        listType.add("10");
        listType.add("15");
        listType.add("25");
        listType.add("38");
        listType.add("40");
        listType.add("42");
        listType.add("55");

        return listType;
    }

    @Override
    protected String getTitleText() {
        return "选择车重(吨)";
    }


}
