/*
 * Full-screen popup that lists string options, lets the user mark one and reports its index on
 * confirm. setiCarSelect must run before showing: it wraps the strings in unselected models and
 * builds the list, title, close icon and confirm button. showAtLocation dims the host activity
 * window to 0.4 alpha and dismiss brings it back to 1, both through the lp field, so dismiss needs
 * a prior show. A row click moves the single selection and redraws; the confirm button dismisses
 * and passes selectIndex to the ICarSelect callback.
 */
package com.example.cjm.gdwl.poupwindow.carselect;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.cjm.gdwl.R;

import java.util.ArrayList;
import java.util.List;

public class CarSelectPoup extends PopupWindow {

    private Activity act;
    private List<CarSelectModel> carSelectModels;
    private CarSelectAdp carSelectAdp;
    private String title;
    private ICarSelect iCarSelect;
    /**
     * Index of the marked row; it stays -1 until a row is clicked, so confirming with nothing
     * marked reports -1.
     */
    private int selectIndex = -1;
    private int width;
    private int height;

    WindowManager.LayoutParams lp;

    public  static int CARTYPE = 0;
    public  static int CARLEN= 1;
  public  static int CARWEIGHT = 2;

    public  CarSelectPoup(Activity act){

        super(act);
        this.act = act;
        // Screen size is taken once here and later used as the popup's height and width.
        height = act.getWindowManager().getDefaultDisplay().getHeight();
        width = act.getWindowManager().getDefaultDisplay().getWidth();

    }

    public void setiCarSelect(String title,List<String> dataSource, ICarSelect iCarSelect) {
        this.iCarSelect = iCarSelect;
        carSelectModels=initTrans(dataSource);
        this.title=title;

        initContentView();
    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void initContentView() {
        View convertView = LayoutInflater.from(act).inflate(R.layout.poup_select_car,null);
        TextView tvTitle = (TextView) convertView.findViewById(R.id.poup_select_title);


        tvTitle.setText(title);

        ListView listView = (ListView) convertView.findViewById(R.id.poup_car_list);
        listView.setOnItemClickListener(onItemClick);
        carSelectAdp = new CarSelectAdp(carSelectModels,act);
        // Past five rows the list is pinned to 285dp converted by screen density, for example 570
        // pixels at density 2; five or fewer rows keep the layout's own height.
        if(carSelectModels.size()>5) {
            ViewGroup.LayoutParams listParam = listView.getLayoutParams();
            listParam.height = (int)TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 285, act.getResources().getDisplayMetrics());
            listView.setLayoutParams(listParam);
        }
        listView.setAdapter(carSelectAdp);
        Button bt = (Button) convertView.findViewById(R.id.poup_car_bt);
        bt.setOnClickListener(btClick);

        ImageView imageView = (ImageView) convertView.findViewById(R.id.poup_select_dimiss);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });
        setContentView(convertView);
        setFocusable(true);
        setTouchable(true);
        setHeight(height);
        setWidth(width);
        setAnimationStyle(R.style.PopumAnimation);
        setBackgroundDrawable(null);

    }
    AdapterView.OnItemClickListener onItemClick=new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // Clearing every flag first keeps at most one row selected.
            restoreCarSelect();
            selectIndex=i;
            CarSelectModel carSelectModel=carSelectModels.get(i);
            carSelectModel.setSelect(true);

            carSelectAdp.notifyDataSetChanged();

        }
    };
    View.OnClickListener btClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Dismissing first restores the window alpha before the callback runs.
            dismiss();
            iCarSelect.getPos(selectIndex);
        }
    };



    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {

       // lp is the activity's own window attributes, so lowering alpha fades the whole screen
       // behind the popup.
       lp = act.getWindow().getAttributes();
        lp.alpha = 0.4f;
        act.getWindow().setAttributes(lp);

        super.showAtLocation(parent, gravity, x, y);



    }
    /**
     * Empty input gives an empty model list and so a popup with no rows.
     */
    private List<CarSelectModel> initTrans(List<String> infos){

        List<CarSelectModel> carSelectModels = new ArrayList<>();

        for (int i=0;i<infos.size();i++){
            CarSelectModel model = new CarSelectModel();
            model.setInfo(infos.get(i));
            model.setSelect(false);
            carSelectModels.add(model);
        }
        return  carSelectModels;
    }

    private void restoreCarSelect(){
        for (int i=0;i<carSelectModels.size();i++){
            carSelectModels.get(i).setSelect(false);
        }
    }

    @Override
    public void dismiss() {

        lp.alpha = 1f;
        act.getWindow().setAttributes(lp);

        super.dismiss();

    }
}
