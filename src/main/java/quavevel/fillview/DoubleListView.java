/*
 * A two-list picker for a plate prefix. The left list offers 31 single-character region entries,
 * and the right list offers the letters A to Z. Tapping an item makes it the only selected item in
 * its list and remembers its text. OK closes the popup and sends region plus letter as one string,
 * while the back image closes it and sends null.
 */
package quavevel.fillview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.poupwindow.carselect.CarSelectAdp;
import com.example.cjm.gdwl.poupwindow.carselect.CarSelectModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:车牌地区和字母选择
 */
public class DoubleListView extends BaseFillView {
    ListView areaList;
    ImageView backImage;
    Button btOk;
    ListView wordList;
    private List<CarSelectModel> listArea;
    private List<CarSelectModel> listWord;

    public DoubleListView(Context context) {
        super(context);
    }

    @Override
    protected void initBinder() {
        // Each adapter receives the list built in initInfo, which the base constructor runs before
        // this method.
        final CarSelectAdp areaAdp = new CarSelectAdp(listArea, context);
        final CarSelectAdp wordAdp = new CarSelectAdp(listWord, context);
        areaList.setAdapter(areaAdp);
        wordList.setAdapter(wordAdp);
        areaList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int size = listArea.size();
                // Clearing every flag before setting the tapped one keeps at most one item
                // selected in each list.
                for (int i = 0; i < size; i++) {
                    listArea.get(i).setSelect(false);
                }
                listArea.get(position).setSelect(true);
                // Redraws the list so the new selection flags show.
                areaAdp.notifyDataSetChanged();
                area = listArea.get(position).getInfo();
            }
        });
        wordList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int size = listWord.size();
                for (int i = 0; i < size; i++) {
                    listWord.get(i).setSelect(false);
                }
                listWord.get(position).setSelect(true);
                wordAdp.notifyDataSetChanged();
                word = listWord.get(position).getInfo();
            }
        });
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons here call close before setTag.
                iBroadcast.close();
                iBroadcast.setTag(null);
            }
        });
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iBroadcast.close();
                // With the defaults untouched, this sends the first region entry followed by "A".
                // After tapping the second region and "B", it sends that region followed by "B".
                iBroadcast.setTag(area + word);
            }
        });
    }

    /**
     * Declared without initializers, so the values initInfo sets during the base constructor are
     * not reset afterwards.
     */
    private String area;
    private String word;

    @Override
    protected void initInfo() {
        listArea = new ArrayList<>();
        String[] areas = {"皖", "津", "沪", "渝", "冀",
                "豫", "云", "辽", "黑", "湘", "京", "鲁", "新", "苏", "浙", "赣", "鄂", "桂", "甘", "晋", "蒙", "陕", "吉", "闽",
                "贵", "粤", "青", "藏", "川", "宁", "琼"};
        for (int i = 0; i < areas.length; i++) {
            CarSelectModel carSelectModel = new CarSelectModel();
            carSelectModel.setInfo(areas[i]);
            carSelectModel.setSelect(false);
            listArea.add(carSelectModel);
        }
        listWord = new ArrayList<>();
        // The char loop runs from 'A' to 'Z' inclusive, giving 26 one-letter entries.
        for (char c = 'A'; c <= 'Z'; c++) {
            CarSelectModel carSelectModel = new CarSelectModel();
            carSelectModel.setSelect(false);
            carSelectModel.setInfo(c + "");
            listWord.add(carSelectModel);
        }
        // The defaults match the first entry of each list, though no item is flagged as selected
        // until the user taps one.
        area = "皖";
        word = "A";
    }

    @Override
    protected View initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.poup_doublelist, null);
        areaList = (ListView) contentView.findViewById(R.id.poup_area_list);
        wordList = (ListView) contentView.findViewById(R.id.poup_word_list);
        backImage = (ImageView) contentView.findViewById(R.id.poup_select_dimiss);
        btOk = (Button) contentView.findViewById(R.id.poup_car_bt);
        return contentView;
    }
}
