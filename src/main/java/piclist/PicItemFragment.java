/*
 * Shows one picture page. The item passed in through the newInstance arguments supplies a caption,
 * an "index/total" counter and an image path, which Universal Image Loader loads into the image
 * view. The listener keeps the loaded bitmap, and onDestroy recycles it.
 */
package piclist;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.cjm.gdwl.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Function:图片列表的单个项的fragment布局
 */
public class PicItemFragment extends Fragment {

    private TextView tvTitle,tvIndex;
    private ImageView imgPhoto;
    private IPicItem iPicItem;
    /**
     * Set only by onLoadingComplete, so it stays null if loading fails or is cancelled, and then
     * onDestroy has nothing to recycle.
     */
    private Bitmap photoMap = null;

    /**
     * @return 返回PicItemFragment---图片列表的单个项的fragment
     */
    public static final PicItemFragment newInstance(PicItemModel picItemModel){
        PicItemFragment picItemFragment = new PicItemFragment();
        Bundle bundle = new Bundle();
        // The key "picItem" must match the one onCreateView reads back.
        bundle.putParcelable("picItem",picItemModel);
        picItemFragment.setArguments(bundle);
        return picItemFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View picItemView = inflater.inflate(R.layout.viewpager_pic_item,null);
        //标题
        tvTitle =(TextView) picItemView.findViewById(R.id.info_title);
        //图片
        imgPhoto =(ImageView) picItemView.findViewById(R.id.pic_item_image);
        //序号
        tvIndex =(TextView)picItemView.findViewById(R.id.info_index);
        // Only newInstance supplies these arguments, so fragments should be created through it.
        iPicItem = getArguments().getParcelable("picItem");

        tvTitle.setText(iPicItem.getContent());
        // For example, index 3 and total 10 show "3/10". The values are shown as stored, with no
        // offset added.
        tvIndex.setText(iPicItem.getIndex() + "/" + iPicItem.getTotal());
        ImageLoader.getInstance().displayImage("http://www.picserver.example/"+iPicItem.getImgUrl(),imgPhoto,imageLoadingListener);
        return picItemView;
    }

    /**
     * Built when the fragment is constructed, so it already exists when onCreateView passes it to
     * the loader.
     */
    ImageLoadingListener imageLoadingListener = new ImageLoadingListener() {
        @Override
        public void onLoadingStarted(String imageUri, View view) {

        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            //保存图片,销毁时释放
            photoMap = loadedImage;
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {

        }
    };

    @Override
    public void onDestroy() {
        // Skips a bitmap that has already been recycled elsewhere.
        if(photoMap != null && !photoMap.isRecycled()){
            photoMap.recycle();
        }
        super.onDestroy();
    }
}
