/*
 * Two-step picker that shows provinces and then cities in one RecyclerView. getDialogView binds
 * the views, and initInfo loads the provinces and enters province mode. setSelectCode swaps the
 * adapter and the tab colours between the two modes. Picking a province loads its cities and
 * builds a new city adapter before switching to city mode. Picking a city, or the country text,
 * sends a CityModel through setInfo and closes; the return image goes back from city mode to
 * province mode.
 */
package dorsano.poupview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.cjm.gdwl.R;

import httpfactory.imodel.idmodel.namemodel.firstnamemodel.CityModel;
import httpfactory.imodel.idmodel.namemodel.firstnamemodel.ProvinceModel;

import java.util.List;

import provincecity.CityInfo;
import provincecity.ProvinceInfo;
import provincecity.recyleadpter.CRecyleAdapter;
import provincecity.recyleadpter.IRecyleItemClick;
import provincecity.recyleadpter.PRecyleAdapter;

public class ProvinceView extends PView
{


    public ProvinceView(Context context)
    {
        super(context);
    }

    TextView tvProvince, tvCity, tvCountry;
    ImageView imageReturn, imageDismiss;
    RecyclerView recyclerView;

    /**
     * Mode markers compared against selectCode: province mode is 1 and city mode is 2.
     */
    static int provinceCode = 1, cityCode = 2;
    /**
     * This initializer runs after getDialogView has already called setSelectCode, and it sets the
     * same province value again; if the provinces failed to load, it moves the default 0 to 1.
     */
    private int selectCode = provinceCode;
    List<ProvinceModel> provinceList;
    List<CityModel> cityList;
    CityModel currentCity;
    ProvinceModel currentProvince;

    private void initBinder()
    {
        imageDismiss.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                close();
            }
        });
        tvCountry.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Sends a synthetic CityModel with ID -1 and a fixed name instead of a list entry,
                // then closes.
                CityModel cityModel = new CityModel();
                cityModel.setID(-1);
                cityModel.setName("全国");
                setInfo(cityModel);
                close();
            }
        });
        imageReturn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Acts only in city mode, because province mode has no earlier step.
                if (selectCode == cityCode)
                {
                    setSelectCode(provinceCode);
                }
            }
        });
    }

    void setSelectCode(int code)
    {
        this.selectCode = code;
        // The active tab is red and the other one is grey.
        if (selectCode == cityCode)
        {
            cityAdp();
            tvProvince.setTextColor(context.getResources().getColor(R.color.nnzc_grey));
            tvCity.setTextColor(context.getResources().getColor(R.color.nnzc_red));
        } else
        {
            provinceAdp();
            tvProvince.setTextColor(context.getResources().getColor(R.color.nnzc_red));
            tvCity.setTextColor(context.getResources().getColor(R.color.nnzc_grey));
        }
    }

    private void initInfo()
    {
        provinceList = ProvinceInfo.getProvinceInfo();
        // On null, no adapter is made and setSelectCode is never called, so the list stays empty
        // and no tab colour is set.
        if (provinceList == null)
        {
            Toast.makeText(context, "暂无数据,请退出后重新点击加载!", Toast.LENGTH_LONG).show();
        } else
        {
            pRecyleAdapter = new PRecyleAdapter(provinceList, inflater);
            setSelectCode(provinceCode);
        }

    }

    CRecyleAdapter cRecyleAdapter;
    PRecyleAdapter pRecyleAdapter;

    /**
     * Needs cRecyleAdapter, which is only built in a province click, so city mode is reached only
     * through that path. Each switch installs a fresh two-column vertical
     * StaggeredGridLayoutManager.
     */
    void cityAdp()
    {
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        cRecyleAdapter.setIRecyleItemClick(new IRecyleItemClick()
        {
            @Override
            public void setOnItemClick(int position)
            {
                // position indexes cityList, the same list that the adapter was built from.
                currentCity = cityList.get(position);
                setInfo(currentCity);
                close();
            }
        });
        recyclerView.setAdapter(cRecyleAdapter);
    }

    void provinceAdp()
    {
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        pRecyleAdapter.setItemClick(new IRecyleItemClick()
        {
            @Override
            public void setOnItemClick(int position)
            {
                currentProvince = provinceList.get(position);
                // cityList and cRecyleAdapter are replaced on every province pick, so returning
                // and picking another province shows only that province's cities.
                cityList = CityInfo.getCityInfos(currentProvince);
                cRecyleAdapter = new CRecyleAdapter(cityList, inflater);
                setSelectCode(cityCode);
            }
        });
        recyclerView.setAdapter(pRecyleAdapter);
    }

    @Override
    protected View getDialogView(LayoutInflater inflater)
    {
        View rootView = inflater.inflate(R.layout.fragment_select, null);
        tvProvince = ((TextView) rootView.findViewById(R.id.tv_province));
        tvCity = ((TextView) rootView.findViewById(R.id.tv_city));
        imageReturn = ((ImageView) rootView.findViewById(R.id.img_return));
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyle_view);
        imageDismiss = (ImageView) rootView.findViewById(R.id.poup_select_dimiss);
        tvCountry = (TextView) rootView.findViewById(R.id.tv_country);
        initInfo();
        initBinder();
        return rootView;
    }
}
