/*
 * Popup content showing a web page with OK and No buttons. The page address is set in initInfo and
 * loaded in initBinder, which the base constructor runs after initInfo.
 */
package quavevel.fillview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.cjm.gdwl.R;

/**
 * Function:网页弹出界面
 */
public class PoupWebView extends BaseFillView {
    private TextView tvOk;
    private TextView tvNo;
    private WebView webView;

    public PoupWebView(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.poup_webview, null);
        tvOk = (TextView) contentView.findViewById(R.id.poup_ok);
        tvNo = (TextView) contentView.findViewById(R.id.poup_no);
        webView = (WebView) contentView.findViewById(R.id.poup_web);
        return contentView;
    }

    @Override
    public void initInfo() {
        // Must be set here rather than in a field initializer, because initBinder reads it during
        // the base constructor.
        url = "http://mt.sohu.com/20150923/n421957484.shtml";
    }

    /**
     * Has no initializer, so the value from initInfo survives after the base constructor returns.
     */
    private String url;

    @Override
    public void initBinder() {
        // Starts loading as soon as the view is built, before the popup is shown.
        webView.loadUrl(url);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK reports true and No reports false, as in SolidCardView. The tag is set before
                // closing.
                iBroadcast.setTag(true);
                iBroadcast.close();
            }
        });
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iBroadcast.setTag(false);
                iBroadcast.close();
            }
        });
    }
}
