/*
 * Loads the page named by the url extra into the layout's webView and shows the title extra as the
 * screen title. The static startActivity packs both extras, and there is no view model or data
 * step.
 */
package com.caltara.firefighting.ui.activity;

import android.content.Intent;
import android.webkit.WebViewClient;

import com.caltara.base.base.BaseActivity;
import com.caltara.base.base.BaseVM;
import com.caltara.firefighting.R;
import com.caltara.firefighting.databinding.ActivityWebviewBinding;

/**
 * Shows a web page under a title.
 */
public class WebViewActivity extends BaseActivity<ActivityWebviewBinding, BaseVM> {

    @Override
    protected BaseVM createVM() {
        return null;
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_webview);
    }

    @Override
    public void initView() {
        setTitle(getString("title"));
        // With a WebViewClient set, links the page follows load inside this WebView instead of
        // being handed to another app.
        mBinding.webView.setWebViewClient(new WebViewClient());
        mBinding.webView.loadUrl(getString("url"));
    }

    @Override
    public void initData() {
    }

    /**
     * The keys "url" and "title" must match those read in initView.
     */
    public static void startActivity(String url, String title) {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        getActivity().startActivity(intent);
    }
}
