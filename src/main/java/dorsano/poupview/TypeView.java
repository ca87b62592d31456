/*
 * Abstract single-choice list popup: a subclass supplies a title and a list of strings, which are
 * wrapped as CarSelectModel rows with their index as ID. Tapping a row clears every select flag
 * and marks only that row, so at most one row is chosen at a time. The OK button closes the popup
 * and then sends the chosen model, if there is one, through setInfo. The dismiss image only
 * closes.
 */
package dorsano.poupview;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.poupwindow.carselect.CarSelectAdp;
import com.example.cjm.gdwl.poupwindow.carselect.CarSelectModel;

import java.util.ArrayList;
import java.util.List;

public abstract class TypeView extends PView
{
    /**
     * 车型标题
     */
    protected TextView tvTitle;
    /**
     * 选择车型列表视图
     */
    protected ListView listView;
    /**
     * 车型选择确定按钮
     */
    protected Button btOk;
    /**
     * 关闭窗口按钮
     */
    protected ImageView btImage;
    /**
     * 车型用户当前选择列表模型
     */
    protected CarSelectModel currentModel;
    /**
     *适配器
     */
    protected CarSelectAdp carSelectAdp;
    protected List<CarSelectModel> carSelectModels;

    public TypeView(Context context)
    {
        super(context);
    }

    /**
     * Both abstract methods are called from getDialogView inside the PView constructor, so they
     * run before the subclass constructor body.
     */
    protected abstract String getTitleText();

    /**
     * Must not return null, because initTrans calls size() on it.
     */
    protected abstract List<String> getInfos();

    @Override
    protected View getDialogView(LayoutInflater inflater)
    {
        View rootView = inflater.inflate(R.layout.poup_select_car, null);
        tvTitle = (TextView) rootView.findViewById(R.id.poup_select_title);
        tvTitle.setText(getTitleText());
        listView = (ListView) rootView.findViewById(R.id.poup_car_list);
        btOk = (Button) rootView.findViewById(R.id.poup_car_bt);
        btImage = (ImageView) rootView.findViewById(R.id.poup_select_dimiss);
        carSelectModels = initTrans(getInfos());
        carSelectAdp = new CarSelectAdp(carSelectModels, context);
        // More than five rows fixes the list height at 285 dp, converted to pixels for the screen
        // density; at density 2.0 that is 570 px. With five rows or fewer, the layout height is
        // left as it is.
        if (carSelectModels.size() > 5)
        {
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 285, context.getResources().getDisplayMetrics());
            listView.setLayoutParams(params);
        }
        listView.setAdapter(carSelectAdp);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Clearing first keeps the single-selection rule, and the adapter is refreshed
                // once after both changes.
                restoreCarSelect();
                currentModel = carSelectModels.get(position);
                carSelectModels.get(position).setSelect(true);
                carSelectAdp.notifyDataSetChanged();
            }
        });
        btImage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                close();
            }
        });
        btOk.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Closing happens before the send; with nothing chosen, the popup just closes and
                // setInfo is not called.
                close();
                if (currentModel != null)
                    setInfo(currentModel);
            }
        });
        return rootView;
    }

    /**
     * 第一次启动不需要恢复，当每次点击的时候，
     * 先恢复前面那选择的选项，恢复到初始状态:select
     * 属性需要设置false，跟新适配器
     */
    private void restoreCarSelect()
    {
        for (int i = 0; i < carSelectModels.size(); i++)
        {
            carSelectModels.get(i).setSelect(false);
        }
    }

    /**
     * 将字符串转换成列表模型
     */
    private List<CarSelectModel> initTrans(List<String> infos)
    {
        // An empty input gives an empty list, and each ID equals the row's position; for example,
        // the third string gets ID 2.
        List<CarSelectModel> carSelectModels = new ArrayList<>();
        for (int i = 0; i < infos.size(); i++)
        {
            CarSelectModel carSelectModel = new CarSelectModel();
            carSelectModel.setId(i);
            carSelectModel.setInfo(infos.get(i));
            carSelectModel.setSelect(false);
            carSelectModels.add(carSelectModel);
        }
        return carSelectModels;
    }
}
