/*
 * Shows a static screen: it creates the shared ActivityVM with this activity, inflates the
 * activity_aboutus layout, sets a fixed title in initView and loads no data in initData.
 */
package com.caltara.firefighting.ui.activity;

import com.caltara.base.base.BaseActivity;
import com.caltara.firefighting.R;
import com.caltara.firefighting.databinding.ActivityAboutusBinding;
import com.caltara.firefighting.viewmodel.ActivityVM;

public class AboutUsActivity extends BaseActivity<ActivityAboutusBinding, ActivityVM> {

    @Override
    protected ActivityVM createVM() {
        return new ActivityVM(this, this);
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_aboutus);
    }

    @Override
    public void initView() {
        setTitle("关于我们");
    }



    @Override
    public void initData() {

    }

}
