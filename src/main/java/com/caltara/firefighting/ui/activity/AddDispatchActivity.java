/*
 * Builds a dispatch request for one disaster as a list of rows, each filled by choosing an item
 * from a three-column device popup, plus an hour count and free-text remarks. initView reads the
 * disaster name and id, builds the popup and the rows, then wires the buttons. Tapping a row's
 * device area stores its position in index and opens the popup. Picking a third-column item writes
 * the chosen types and titles into that row and calls refresh. refresh shows the add-row area and
 * enables confirm only when the last row has a full title, and confirm hands everything to
 * AddDeviceFragment.
 */
package com.caltara.firefighting.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.caltara.base.base.BaseActivity;
import com.caltara.base.base.BaseAdapter;
import com.caltara.base.utils.AppHelper;
import com.caltara.base.utils.StringUtil;
import com.caltara.firefighting.R;
import com.caltara.firefighting.adapter.AddDispatchAdapter;
import com.caltara.firefighting.adapter.SelectDevice1Adapter;
import com.caltara.firefighting.adapter.SelectDevice2Adapter;
import com.caltara.firefighting.bean.AddDispatchBean;
import com.caltara.firefighting.bean.AddDispatchInfoBean;
import com.caltara.firefighting.bean.SelectDeviceBean;
import com.caltara.firefighting.databinding.ActivityAdddispatchBinding;
import com.caltara.firefighting.databinding.LayoutDeviceBinding;
import com.caltara.firefighting.ui.fragment.AddDeviceFragment;
import com.caltara.firefighting.utils.UserUtil;
import com.caltara.firefighting.viewmodel.ActivityVM;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;

public class AddDispatchActivity extends BaseActivity<ActivityAdddispatchBinding, ActivityVM> {

    /**
     * Adapters for the three popup columns (top level, second level, third level), backed by list,
     * list2 and list3 in that order.
     */
    private SelectDevice1Adapter device1Adapter;
    private SelectDevice2Adapter device2Adapter;
    private SelectDevice2Adapter device3Adapter;
    private AddDispatchAdapter adapter;
    private List<SelectDeviceBean> list = new ArrayList<>();
    /**
     * list2 and list3 are refilled in place with clear and addAll rather than reassigned, so the
     * list objects passed to the column adapters stay the same.
     */
    private List<SelectDeviceBean> list2 = new ArrayList<>();
    private List<SelectDeviceBean> list3 = new ArrayList<>();
    private EasyPopup easyPopup;
    /**
     * Rows of the request. It starts with one empty row, and the same list is given to the row
     * adapter and to the request bean.
     */
    private List<AddDispatchBean> myList;
    private String name;
    /**
     * Disaster id from the "id" extra, read with a default of 0.
     */
    private int id;

    @Override
    protected ActivityVM createVM() {
        return new ActivityVM(this, this);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_adddispatch);
    }

    @Override
    public void initView() {
        mBinding.rvAdd.setLayoutManager(getVertiaclManager());

        setTitle("新增调度");
        // Both extras are the ones put by startActivity below.
        name = getString("name");
        id = getInt("id", 0);
        mBinding.tvName.setText(name);
        initPop();
        // initAdd creates myList and the row adapter, which refresh and the popup handlers use, so
        // it must run before them.
        initAdd();
        mBinding.tvConfirm.setOnClickListener(v -> add());
        mBinding.tvAdd.setOnClickListener(v -> addItem());
        mBinding.llJia.setOnClickListener(v -> jia());
        mBinding.llJian.setOnClickListener(v -> jian());
        // setOnClickListener makes confirm clickable; the empty first row must leave it unclickable.
        refresh();
        mBinding.etCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString().trim();
                // An empty field or "0" is replaced by "1". That setText fires this watcher again
                // with "1", which then takes the parse branch and sets hour to 1.
                if (StringUtil.isEmpty(str)) {
                    mBinding.etCount.setText("1");
                    hour = 1;
                } else if (str.equals("0")) {
                    mBinding.etCount.setText("1");
                    hour = 1;
                } else {
                    hour = Integer.parseInt(str);
                }
            }
        });
    }

    /**
     * Estimated hours sent with the request. It starts at 1 and is set back to 1 whenever the
     * field is emptied or set to "0".
     */
    private int hour = 1;

    // Decreases the estimated hours, never below 1
    private void jian() {
        // The field is re-read rather than trusting hour, so typed edits count; e.g. with "3" in
        // the field this writes "2".
        hour = Integer.parseInt(mBinding.etCount.getText().toString().trim());
        if (hour == 1) return;
        hour--;
        mBinding.etCount.setText("" + hour);
    }

    // Increases the estimated hours
    private void jia() {
        hour = Integer.parseInt(mBinding.etCount.getText().toString().trim());
        hour++;
        mBinding.etCount.setText("" + hour);
    }

    private void addItem() {
        // The new row has no title yet, so the refresh that follows hides the add area and
        // disables confirm until a device is chosen for it.
        myList.add(new AddDispatchBean());
        refresh();
    }

    private void add() {
        // The request carries the disaster id, the current hour count, the trimmed remarks and all
        // rows, and is passed on with the disaster name.
        String content = mBinding.etRequest.getText().toString().trim();
        AddDispatchInfoBean bean = new AddDispatchInfoBean();
        bean.setDisasterId(id);
        bean.setEstimateTime(hour);
        bean.setRemarks(content);
        bean.setDispathchCarMsgs(myList);
        AddDeviceFragment.show(this, bean, name);
    }

    private void initAdd() {
        myList = new ArrayList<>();
        // One empty row from the start guarantees refresh always has a last element to read.
        myList.add(new AddDispatchBean());
        adapter = new AddDispatchAdapter(mContext, myList);
        mBinding.rvAdd.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseAdapter adapter, View view, int position) {
                // Remembers which row the popup is filling; the third-column click handler writes
                // into myList at this index.
                index = position;
                switch (view.getId()) {
                    case R.id.ll_devices:
                        // The keyboard is hidden before the popup opens under the tapped view.
                        hideInputForce();
                        easyPopup.showAtAnchorView(view, 2, 0, 0, 0);
                        break;
                    case R.id.tv_del:
                        // Delete shows only while there is more than one row, so the list
                        // keeps a last element for the refresh that follows.
                        myList.remove(position);
                        refresh();
                        break;
                }
            }
        });
    }

    /**
     * Only the last row is checked. For rows ["A-B-C", empty] the add area is hidden and confirm
     * is off; once the second row gets a device, both come back.
     */
    private void refresh() {
        adapter.notifyDataSetChanged();
        if (StringUtil.isEmpty(myList.get(myList.size() - 1).getAllTitle())) {
            mBinding.llAdd.setVisibility(View.GONE);
            mBinding.tvConfirm.setSelected(false);
            mBinding.tvConfirm.setClickable(false);
        } else {
            mBinding.llAdd.setVisibility(View.VISIBLE);
            mBinding.tvConfirm.setSelected(true);
            mBinding.tvConfirm.setClickable(true);
        }
    }

    /**
     * Full-width popup that dims the screen behind it; its columns are set up in initPopuData
     * through the view listener.
     */
    private void initPop() {
        easyPopup = EasyPopup.create()
                .setContext(getActivity())
                .setContentView(R.layout.layout_device)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view, EasyPopup popup) {
                        initPopuData(view);
                    }
                })
                .setFocusAndOutsideEnable(true)
                .setWidth(AppHelper.getDisplayWidth())
                .apply();
    }

    /**
     * Positions chosen in the first, second and third columns, used to walk down the device tree.
     */
    private int sel1 = 0;
    private int sel2 = 0;
    private int sel3 = 0;
    private int index = 0;

    private void initPopuData(View view) {
        LayoutDeviceBinding binding = DataBindingUtil.bind(view);
        binding.rv1.setLayoutManager(getVertiaclManager());
        binding.rv2.setLayoutManager(getVertiaclManager());
        binding.rv3.setLayoutManager(getVertiaclManager());
        // The top-level entries come from the stored device info tree.
        list = UserUtil.getDeviceInfo().getChildren();

        device1Adapter = new SelectDevice1Adapter(mContext, list);
        device2Adapter = new SelectDevice2Adapter(mContext, list2);
        device3Adapter = new SelectDevice2Adapter(mContext, list3);

        binding.rv1.setAdapter(device1Adapter);
        binding.rv2.setAdapter(device2Adapter);
        binding.rv3.setAdapter(device3Adapter);

        list2.clear();
        // The popup opens with the top-level entry at position 1 chosen and its children in column
        // two. Column three stays hidden until a second-level item is picked.
        list2.addAll(list.get(1).getChildren());
        sel1 = 1;
        device2Adapter.notifyDataSetChanged();
        binding.rv3.setVisibility(View.GONE);

        device1Adapter.setOnItemClickListener((view1, holder, position) -> {
            // Taps on the first top-level entry are ignored.
            if (position == 0) return;
            // Switching to another top-level entry hides column three and clears the column-two
            // highlight, since the old choices belong to the previous entry.
            if (sel1 != position) {
                binding.rv3.setVisibility(View.GONE);
                device2Adapter.setNotSel();
            }
            sel1 = position;
            device1Adapter.setSelect(position);
            list2.clear();
            list2.addAll(list.get(position).getChildren());
            device2Adapter.notifyDataSetChanged();
        });
        device2Adapter.setOnItemClickListener((view1, holder, position) -> {
            sel2 = position;
            list3.clear();
            // Third-level items are the children of the chosen second-level item under the chosen
            // top-level entry.
            list3.addAll(list.get(sel1).getChildren().get(sel2).getChildren());
            binding.rv3.setVisibility(View.VISIBLE);
            device3Adapter.notifyDataSetChanged();
            device2Adapter.setSelect(position);
        });
        device3Adapter.setOnItemClickListener((view12, holder, position) -> {
            sel3 = position;
            easyPopup.dismiss();
            device3Adapter.setSelect(position);
            AddDispatchBean bean = myList.get(index);
            // For a top level "A", second level "B" and third level "C", bigType is B's id,
            // smailType is C's id, the title is "B-C" and allTitle is "A-B-C". A non-empty
            // allTitle is what lets refresh enable confirm.
            bean.setBigType(list.get(sel1).getChildren().get(sel2).getId());
            bean.setSmailType(list.get(sel1).getChildren().get(sel2).getChildren().get(sel3).getId());
            bean.setTitle(list.get(sel1).getChildren().get(sel2).getType() + "-" +
                    list.get(sel1).getChildren().get(sel2).getChildren().get(sel3).getType());
            bean.setAllTitle(list.get(sel1).getType() + "-" + list.get(sel1).getChildren().get(sel2).getType()
                    + "-" + list.get(sel1).getChildren().get(sel2).getChildren().get(sel3).getType());
            myList.set(index, bean);
            refresh();
        });
    }

    /**
     * Opens this screen from the activity returned by getActivity(), with the fire name and
     * disaster id under the keys that initView reads.
     */
    public static void startActivity(String fireName, int disasterId) {
        Intent intent = new Intent(getActivity(), AddDispatchActivity.class);
        intent.putExtra("name", fireName);
        intent.putExtra("id", disasterId);
        getActivity().startActivity(intent);

    }
}
