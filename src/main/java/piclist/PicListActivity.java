/*
 * Opens a swipeable pager of pictures. The item list passed in the intent extra "iPic" becomes one
 * PicItemFragment per item, in list order. These fragments go to PicPageAdapter together with the
 * support fragment manager.
 */
package piclist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.example.cjm.gdwl.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:图片列表
 */
public class PicListActivity extends FragmentActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this call comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = LayoutInflater.from(this).inflate(R.layout.viewpager_fragment,null);
        setContentView(contentView);
        ViewPager viewPager = (ViewPager)findViewById(R.id.viewpager_fragment);
        // A missing extra gives null here, and the size() call below then throws, so callers must
        // always supply it.
        ArrayList<PicItemModel> iPicItems = getIntent().getParcelableArrayListExtra("iPic");

        List<PicItemFragment> picItemFragmentList = new ArrayList<>();
        for (int i=0;i<iPicItems.size();i++){
            PicItemFragment picItemFragment = PicItemFragment.newInstance(iPicItems.get(i));
            picItemFragmentList.add(picItemFragment);
        }
        PicPageAdapter picPageAdapter = new PicPageAdapter(getSupportFragmentManager(),picItemFragmentList);
        viewPager.setAdapter(picPageAdapter);
        super.onCreate(savedInstanceState);
    }
}
