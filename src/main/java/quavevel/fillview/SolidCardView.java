/*
 * Confirm/cancel popup content. OK sends true and No sends false, each setting the tag before
 * closing, while the back image closes without calling setTag. scale plays a fade-and-grow
 * entrance on the content view.
 */
package quavevel.fillview;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import animproperty.IScale;

import com.example.cjm.gdwl.R;

/**
 * Function:确认/取消弹出框,带缩放动画
 */
public class SolidCardView extends BaseFillView implements IScale {
    private ImageView backImage;
    private TextView btOk;
    private TextView btNo;

    public SolidCardView(Context context) {
        super(context);
    }

    @Override
    protected void initBinder() {
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without calling setTag, so this path reports no value of its own.
                iBroadcast.close();
            }
        });
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iBroadcast.setTag(true);
                iBroadcast.close();
            }
        });
        btNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iBroadcast.setTag(false);
                iBroadcast.close();
            }
        });
    }

    /**
     * Nothing to load, since the buttons need no data.
     */
    @Override
    protected void initInfo() {

    }

    @Override
    protected View initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.poup_solidcard, null);
        backImage = (ImageView) contentView.findViewById(R.id.poup_select_dimiss);
        btNo = (TextView) contentView.findViewById(R.id.poup_no);
        btOk = (TextView) contentView.findViewById(R.id.poup_ok);
        return contentView;
    }

    @Override
    public void scale() {
        // Three values are spread evenly over the animation. With a 500 ms duration, each property
        // goes from 0 to 1 in the first 250 ms and holds at 1 for the rest.
        PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat("alpha",0.0f,1.0f,1.0f);
        PropertyValuesHolder holderX = PropertyValuesHolder.ofFloat("scaleX",0.0f,1.0f,1.0f);
        PropertyValuesHolder holderY = PropertyValuesHolder.ofFloat("scaleY",0.0f,1.0f,1.0f);
        // Animates the contentView set in initView, starting it invisible and at zero size.
        ObjectAnimator.ofPropertyValuesHolder(contentView,alphaHolder,holderX,holderY).setDuration(500).start();
    }
}
