/*
 * Popup content with an icon and a close image. Tapping the icon starts UILoginActivity when
 * UserFactory reports the VISTOR type, or SnatchActivity otherwise, and then closes the popup.
 * rotate and scale animate the icon for callers of IRotateAnimRun and IScale.
 */
package dorsano.poupview;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import animproperty.IRotateAnimRun;
import animproperty.IScale;

import com.example.cjm.gdwl.Activity.SnatchActivity;
import com.example.cjm.gdwl.Activity.UILoginActivity;
import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.userFactory.UserFactory;
import com.example.cjm.gdwl.userFactory.UserTypeEnum;

public class PreciousView extends PView implements IRotateAnimRun, IScale
{


    public PreciousView(Context context)
    {
        super(context);
    }

    @Override
    protected View getDialogView(LayoutInflater inflater)
    {
        View rootView = inflater.inflate(R.layout.poup_precious, null);
        imageIcon = (ImageView) rootView.findViewById(R.id.image_icon);
        imageClose = (ImageView) rootView.findViewById(R.id.image_close);
        // Listeners are attached here because getDialogView runs inside the PView constructor,
        // before any PreciousView constructor code.
        initBinder();
        return rootView;
    }

    protected ImageView imageIcon;
    protected ImageView imageClose;

    protected void initBinder()
    {
        imageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if (UserFactory.createUser(context).getType() == UserTypeEnum.VISTOR) {
                    intent = new Intent(context, UILoginActivity.class);
                } else
                    intent = new Intent(context, SnatchActivity.class);
                context.startActivity(intent);
                // Calls iPoupClose directly, without close()'s null check, so setIPoupClose must
                // have been called before the icon or the close image is tapped.
                iPoupClose.poupClose();
            }
        });
        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iPoupClose.poupClose();
            }
        });
    }

    @Override
    public void rotate()
    {
        ObjectAnimator.ofFloat(imageIcon, "rotationX", 0, 360).setDuration(1000).start();
    }

    @Override
    public void scale()
    {
        // The three values 0, 1, 1 are spread evenly over the 1000 ms, so the icon fades in and
        // grows to full size in the first 500 ms and holds for the last 500.
        PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat("alpha", 0f, 1f, 1f);
        PropertyValuesHolder holderX = PropertyValuesHolder.ofFloat("scaleX", 0f, 1f, 1f);
        PropertyValuesHolder holderY = PropertyValuesHolder.ofFloat("scaleY", 0f, 1f, 1f);
        ObjectAnimator.ofPropertyValuesHolder(imageIcon, alphaHolder, holderX, holderY).setDuration(1000).start();
    }
}
