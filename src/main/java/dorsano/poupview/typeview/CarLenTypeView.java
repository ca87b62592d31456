/*
 * Fills the TypeView hooks with a list of truck lengths and the title "选择车长(米)", so the values are
 * metres.
 */
package dorsano.poupview.typeview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import dorsano.poupview.TypeView;

/**
 * 选择车长pop
 */

public class CarLenTypeView extends TypeView {

    public CarLenTypeView(Context context) {
        super(context);
    }

    @Override
    protected List<String> getInfos() {
        // A new list is built on every call, so a caller may change it without affecting later
        // calls; entry 0 is the no-limit choice and the rest rise from "3" to "23" as strings.
        List<String> listType = new ArrayList<>();
        listType.add("不限车长");
        listType.add("3");
        listType.add("4.2");
        listType.add("4.8");
        listType.add("5.2");
        listType.add("5.8");
        listType.add("6.2");
        listType.add("6.8");
        listType.add("7.2");
        listType.add("9.6");
        listType.add("13");
        listType.add("16");
        listType.add("17.5");
        listType.add("23");

        return listType;
    }

    @Override
    protected String getTitleText() {
        return "选择车长(米)";
    }


}
