/*
 * Shows equipment statistics: initData asks the view model for the equipment list, and initList
 * puts the result into a vertical RecyclerView through EquipPAdapter.
 */
package com.caltara.firefighting.ui.activity;

import com.caltara.base.base.BaseActivity;
import com.caltara.firefighting.R;
import com.caltara.firefighting.adapter.EquipPAdapter;
import com.caltara.firefighting.bean.EquipListBean;
import com.caltara.firefighting.databinding.ActivityEquipBinding;
import com.caltara.firefighting.viewmodel.ActivityVM;

import java.util.List;

public class EquipActivity extends BaseActivity<ActivityEquipBinding, ActivityVM> {


    @Override
    protected ActivityVM createVM() {
        return new ActivityVM(this, this);
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_equip);
    }

    @Override
    public void initView() {
        setTitle("装备统计");
        mBinding.rvEquip.setLayoutManager(getVertiaclManager());
    }

    @Override
    public void initData() {
        mVM.getEquipList();
    }


    /**
     * Each call replaces the adapter with a new one built from the given list.
     */
    public void initList(List<EquipListBean> list) {
        EquipPAdapter adapter = new EquipPAdapter(mContext, list);
        mBinding.rvEquip.setAdapter(adapter);
    }
}
