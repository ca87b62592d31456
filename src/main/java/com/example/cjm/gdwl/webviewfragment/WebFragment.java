/*
 * Shows a web page in a fragment: the hosting activity's intent supplies the extras "title" and
 * "url", the title goes into the header text view and the URL is loaded into the WebView. Tapping
 * the back area finishes the whole activity.
 */
package com.example.cjm.gdwl.webviewfragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.cjm.gdwl.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class WebFragment extends Fragment {
    public static String PROTOCOL_URL = "http://www.freight.example/agreement_html/policy.html";
    public static String PROTOCOL_TITLE = "服务条款";
    @ViewInject(R.id.tvTitle)
    private TextView tvTitle;
    @ViewInject(R.id.webView)
    private WebView webView;
    @OnClick(R.id.llBack)
    private void auditBack(View view) {
        getActivity().finish();
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view  = inflater.inflate(R.layout.fragment_ques,null);
        // Injection must run before initParam, which reads tvTitle and webView; without it both
        // fields would still be null.
        ViewUtils.inject(this, view);
        initParam();
        return view;
    }


    private void initParam() {
        String title = getActivity().getIntent().getStringExtra("title");
        String url = getActivity().getIntent().getStringExtra("url");
        tvTitle.setText(title);
        webView.loadUrl(url);
    }
}
