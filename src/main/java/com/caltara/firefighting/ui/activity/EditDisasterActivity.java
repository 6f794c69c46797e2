/*
 * Edits a disaster record's category, remarks and contact details, then submits them through the
 * view model. The record arrives as a DispatchBean extra; initInfo copies its fields into both the
 * text views and the private fields that clickEdit later sends. Each text row opens
 * EditInfoActivity with a type code from 1 to 4. The edited text comes back as an EditInfoBean
 * event, and edit uses the same codes to update the matching field and view. The category comes
 * from a popup with two choices.
 */
package com.caltara.firefighting.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.caltara.base.base.BaseActivity;
import com.caltara.firefighting.R;
import com.caltara.firefighting.bean.DispatchBean;
import com.caltara.firefighting.bean.EditDisasterBean;
import com.caltara.firefighting.bean.EditInfoBean;
import com.caltara.firefighting.databinding.ActivityEditdisasterBinding;
import com.caltara.firefighting.databinding.LayoutDisasterTypeBinding;
import com.caltara.firefighting.viewmodel.ActivityVM;
import com.zyyoona7.popup.EasyPopup;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class EditDisasterActivity extends BaseActivity<ActivityEditdisasterBinding, ActivityVM> {


    /**
     * Source record passed in by startActivity; initInfo and initPopuData both read it, so it must
     * be set before either runs.
     */
    private DispatchBean bean;
    private EasyPopup easyPopup;
    /**
     * These fields, not the text views, hold the values sent by clickEdit, so every change must
     * update both.
     */
    private String  id, comment, contacter, contactMob, contactTit, category;

    @Override
    protected ActivityVM createVM() {
        return new ActivityVM(this, this);
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_editdisaster);
    }

    @Override
    public void initView() {
        setTitle("灾情详情");
        bean = (DispatchBean) getObj("bean");
        // initInfo and initPop run after bean is loaded because both read it.
        initInfo();
        initPop();
        mBinding.setActivity(this);
    }

    @Override
    public void initData() {
    }

    private void initInfo() {
        // The numeric id is turned into a string because the update bean takes a string id.
        id = bean.getId()+"";
        // Name and address are only shown; they are not copied into fields and are not part of the
        // update.
        mBinding.tvDisaster.setText(bean.getName());
        mBinding.tvAddress.setText(bean.getAddress());
        comment = bean.getComment();
        mBinding.tvNotes.setText(bean.getComment());
        contacter = bean.getContacter();
        mBinding.tvName.setText(bean.getContacter());
        contactMob = bean.getContactMob();
        mBinding.tvMobile.setText(bean.getContactMob());
        contactTit = bean.getContactTit();
        mBinding.tvJob.setText(bean.getContactTit());
    }

    public void choiceType(View view) {
        // Shows the category popup at the tapped view; initPop must already have created it.
        easyPopup.showAtAnchorView(view, 2, 0, 0, 0);
    }

    private void initPop() {
        easyPopup = EasyPopup.create().setContext(getActivity())
                .setContentView(R.layout.layout_disaster_type)
                .setDimValue(0.4f)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view, EasyPopup popup) {
                        // The popup's content view is bound here, when the popup builds its view.
                        initPopuData(view);
                    }
                })
                .setFocusAndOutsideEnable(true).apply();
    }

    private void initPopuData(View popuView) {
        final LayoutDisasterTypeBinding binding = DataBindingUtil.bind(popuView);
        // Type 1 preselects the fire option; any other type preselects the rescue option. The
        // visible label and the category field are set to match.
        if (bean.getType() == 1) {
            mBinding.tvType.setText("火灾");
            binding.tvFire.setSelected(true);
            category = "火灾";
            binding.tvOther.setSelected(false);
        } else {
            mBinding.tvType.setText("救援");
            binding.tvFire.setSelected(false);
            category = "救援";
            binding.tvOther.setSelected(true);
        }
        // Each option updates the label and category, swaps the selected state so only one option
        // is marked, and closes the popup.
        binding.tvFire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.tvType.setText("火灾");
                category = "火灾";
                binding.tvFire.setSelected(true);
                binding.tvOther.setSelected(false);
                easyPopup.dismiss();
            }
        });

        binding.tvOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.tvType.setText("救援");
                binding.tvFire.setSelected(false);
                binding.tvOther.setSelected(true);
                category = "救援";
                easyPopup.dismiss();
            }
        });
    }


    /**
     * The type codes 1 to 4 passed here must match the cases in edit, which route the returned
     * text to the right field.
     */
    public void clickNotes(View view) {
        EditInfoActivity.startActivity(1, mBinding.tvNotes.getText().toString());
    }

    public void clickName(View view) {
        EditInfoActivity.startActivity(2, mBinding.tvName.getText().toString());
    }

    public void clickMobile(View view) {
        EditInfoActivity.startActivity(3, mBinding.tvMobile.getText().toString());
    }

    public void clickJob(View view) {
        EditInfoActivity.startActivity(4, mBinding.tvJob.getText().toString());
    }

    /**
     * Collects the held field values, including the popup's category, into an update request for
     * the view model.
     */
    public void clickEdit(View view) {
        EditDisasterBean editDisasterBean = new EditDisasterBean();
        editDisasterBean.setCategory(category);
        editDisasterBean.setComment(comment);
        editDisasterBean.setContacter(contacter);
        editDisasterBean.setContactMob(contactMob);
        editDisasterBean.setId(id);
        editDisasterBean.setContactTit(contactTit);
        mVM.updateDisaster(editDisasterBean);
    }

    public static void startActivity(DispatchBean bean) {
        Intent intent = new Intent(getActivity(), EditDisasterActivity.class);
        intent.putExtra("bean", bean);
        getActivity().startActivity(intent);
    }

    /**
     * Runs on the main thread when an EditInfoBean is posted, such as the one EditInfoActivity
     * posts on save; codes outside 1 to 4 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void edit(EditInfoBean editInfoBean) {
        switch (editInfoBean.getType()) {

            // 备注
            case 1:
                comment = editInfoBean.getInfo();
                mBinding.tvNotes.setText(editInfoBean.getInfo());
                break;

            // 联系人姓名
            case 2:
                contacter = editInfoBean.getInfo();
                mBinding.tvName.setText(editInfoBean.getInfo());
                break;

            // 联系人联系方式
            case 3:
                contactMob = editInfoBean.getInfo();
                mBinding.tvMobile.setText(editInfoBean.getInfo());
                break;

            // 联系人职务
            case 4:
                contactTit = editInfoBean.getInfo();
                mBinding.tvJob.setText(editInfoBean.getInfo());
                break;
        }
    }
}
