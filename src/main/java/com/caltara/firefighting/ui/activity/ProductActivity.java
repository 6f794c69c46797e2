/*
 * Shows a fixed product-info title and the app's version name, read through AppHelper from the
 * current context, with no data loading.
 */
package com.caltara.firefighting.ui.activity;

import com.caltara.base.base.BaseActivity;
import com.caltara.base.utils.AppHelper;
import com.caltara.firefighting.R;
import com.caltara.firefighting.databinding.ActivityProductBinding;
import com.caltara.firefighting.viewmodel.ActivityVM;

public class ProductActivity extends BaseActivity<ActivityProductBinding, ActivityVM> {

    @Override
    protected ActivityVM createVM() {
        return new ActivityVM(this, this);
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_product);
    }

    @Override
    public void initView() {
        setTitle("产品信息");
        mBinding.tvVersion.setText("当前版本 " + AppHelper.getVersionName(mContext));
    }

    @Override
    public void initData() {

    }
}
