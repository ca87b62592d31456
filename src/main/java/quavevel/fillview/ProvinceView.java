/*
 * A two-step region picker on one RecyclerView. It first lists provinces, and tapping one loads
 * that province's cities, swaps in a city adapter and switches the header colours. Tapping a city
 * sends that CityModel through the broadcast and closes the popup, while the country text sends a
 * new CityModel with ID -1 instead. The return image goes back from cities to provinces, and the
 * dismiss image closes without setting a tag.
 */
package quavevel.fillview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.cjm.gdwl.R;

import httpfactory.imodel.idmodel.namemodel.firstnamemodel.CityModel;
import httpfactory.imodel.idmodel.namemodel.firstnamemodel.ProvinceModel;

import java.util.List;

import provincecity.CityInfo;
import provincecity.ProvinceInfo;
import provincecity.recyleadpter.CRecyleAdapter;
import provincecity.recyleadpter.IRecyleItemClick;
import provincecity.recyleadpter.PRecyleAdapter;

public class ProvinceView extends BaseFillView implements IFillView {
    ImageView imageDismiss, imageReturn;
    PRecyleAdapter pRecyleAdapter;
    CRecyleAdapter cRecyleAdapter;
    RecyclerView recyclerView;
    TextView tvProvince, tvCity, tvCountry;
    //state code
    static int provinceCode = 1, cityCode = 2;
    /**
     * This initializer runs after the base constructor has already called
     * setSelectCode(provinceCode), and it stores the same value.
     */
    private int selectCode = provinceCode;
    //存储的信息对象
    List<ProvinceModel> provinceList;
    List<CityModel> cityList;
    //当前选中的省和市
    ProvinceModel currentProvince;
    CityModel currentCity;

    public ProvinceView(Context context) {
        super(context);
    }

    @Override
    protected void initBinder() {
        imageDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iBroadcast.close();
            }
        });
        tvCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CityModel cityModel = new CityModel();
                cityModel.setID(-1);
                cityModel.setName("全国");
                iBroadcast.setTag(cityModel);
                iBroadcast.close();
            }
        });
        imageReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In the province state the return image does nothing.
                if (selectCode == cityCode) {
                    setSelectCode(provinceCode);
                }
            }
        });
    }

    //选中状态样式改变
    void setSelectCode(int code){
        // Each call rebuilds the layout manager and rebinds the adapter for the new state. For
        // example, cityCode shows the cities, with the city header red and the province header
        // grey.
        selectCode = code;
        if (selectCode == cityCode){
            // cityAdp needs cRecyleAdapter, which is only created by a province tap, so cityCode
            // must not be set before one.
            cityAdp();
            tvProvince.setTextColor(context.getResources().getColor(R.color.nnzc_grey));
            tvCity.setTextColor(context.getResources().getColor(R.color.nnzc_red));
        }else{
            provinceAdp();
            tvProvince.setTextColor(context.getResources().getColor(R.color.nnzc_red));
            tvCity.setTextColor(context.getResources().getColor(R.color.nnzc_grey));
        }
    }

    @Override
    protected void initInfo() {
        // Runs inside the base constructor after initView, so recyclerView already exists when
        // setSelectCode binds an adapter.
        provinceList = ProvinceInfo.getProvinceInfo();
        pRecyleAdapter = new PRecyleAdapter(provinceList,inflater);
        setSelectCode(provinceCode);
    }

    void cityAdp(){
        // Two columns, scrolling vertically.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        cRecyleAdapter.setIRecyleItemClick(new IRecyleItemClick() {
            @Override
            public void setOnItemClick(int position) {
                // The position indexes cityList, which is the list given to the current
                // cRecyleAdapter.
                currentCity = cityList.get(position);
                iBroadcast.setTag(currentCity);

                iBroadcast.close();
            }
        });
        recyclerView.setAdapter(cRecyleAdapter);

    }


    void provinceAdp(){
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        pRecyleAdapter.setItemClick(new IRecyleItemClick() {
            @Override
            public void setOnItemClick(int position) {
                currentProvince = provinceList.get(position);
                // A fresh city list and adapter are built on every province tap, so going back and
                // picking another province replaces both.
                cityList = CityInfo.getCityInfos(currentProvince);
                cRecyleAdapter = new CRecyleAdapter(cityList,inflater);
                setSelectCode(cityCode);
            }
        });
        recyclerView.setAdapter(pRecyleAdapter);
    }



    @Override
    protected View initView() {
        contentView = inflater.inflate(R.layout.fragment_select, null);
        tvProvince = (TextView) contentView.findViewById(R.id.tv_province);
        tvCity = (TextView) contentView.findViewById(R.id.tv_city);
        imageReturn = (ImageView) contentView.findViewById(R.id.img_return);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recyle_view);
        imageDismiss = (ImageView) contentView.findViewById(R.id.poup_select_dimiss);
        tvCountry = (TextView) contentView.findViewById(R.id.tv_country);
        return contentView;
    }
}
