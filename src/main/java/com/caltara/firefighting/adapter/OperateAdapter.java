/*
 * Shows expandable operation cards. Each card holds a category icon, name, disaster name with an
 * optional description, creation time and estimated hours. It also shows a multi-line summary of
 * dispatched vehicles, the address, optional remarks and comment rows, and a contact line. The
 * expanded state lives in each item's unfold flag and is toggled through unfold(). Vehicle type
 * labels are resolved through the id map from UserUtil.getHashMap.
 */
package com.caltara.firefighting.adapter;

import android.content.Context;
import android.view.View;

import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.ViewHolder;
import com.caltara.base.utils.DateUtil;
import com.caltara.base.utils.StringUtil;
import com.caltara.firefighting.R;
import com.caltara.firefighting.bean.OperateBean;
import com.caltara.firefighting.bean.SelectDeviceBean;
import com.caltara.firefighting.databinding.ItemOperateBinding;
import com.caltara.firefighting.utils.UserUtil;

import java.util.HashMap;
import java.util.List;

public class OperateAdapter extends BaseAdapter<OperateBean, ItemOperateBinding> {

    public OperateAdapter(Context context, List<OperateBean> datas) {
        super(context, datas, R.layout.item_operate);
    }

    @Override
    protected void onBindItem(ViewHolder holder, ItemOperateBinding binding, OperateBean item, int position) {
        // Registered on every bind so recycled rows keep click handling for the fold arrow,
        // feedback and detail views.
        holder.addOnClickListener(R.id.iv_unfold);
        holder.addOnClickListener(R.id.tv_feedback);
        holder.addOnClickListener(R.id.tv_detail);

        // The one flag drives both the extra panel and the arrow icon, so they cannot disagree.
        if(item.isUnfold()) {
            binding.llMore.setVisibility(View.VISIBLE);
            binding.ivUnfold.setImageResource(R.mipmap.operate_up);
        } else {
            binding.llMore.setVisibility(View.GONE);
            binding.ivUnfold.setImageResource(R.mipmap.operate_down);
        }

        if("火灾".equals(item.getCategory()))
            binding.ivType.setImageResource(R.mipmap.dispatch_fire);
        else
            binding.ivType.setImageResource(R.mipmap.dispatch_rescue);

        binding.tvName.setText(item.getName());
        // The description is added after a hyphen only when non-empty; e.g. disaster "A" with
        // description "B" shows "A-B", and with an empty description just "A".
        if(StringUtil.isEmpty(item.getDescription())) {
            binding.tvAccount.setText(item.getDisasterName());
        } else {
            binding.tvAccount.setText(item.getDisasterName() + "-" + item.getDescription());
        }
        binding.tvTime.setText(DateUtil.getStringByFormat(item.getCreationTime(), "yyyy-MM-dd HH:mm"));
        binding.tvHour.setText(item.getEstimateTime() + "小时");

        // Maps a type id to a SelectDeviceBean that carries a type label and a parent id (pid).
        HashMap<Integer, SelectDeviceBean> hashMap = UserUtil.getHashMap();

        if(item.getDispatchMsg() != null && item.getDispatchMsg().size() > 0) {
            List<OperateBean.DispatchMsgBean> dispatchMsg = item.getDispatchMsg();
            String dev = "";
            for(int i = 0; i < dispatchMsg.size(); i++) {
                // Three labels per entry: the small type's own label, its parent's label, and the
                // label of the big type's parent. A lookup that finds no entry returns null, and
                // the chained getType or getPid call then throws.
                String type = hashMap.get(dispatchMsg.get(i).getSmailType()).getType();
                String pType = hashMap.get(hashMap.get(dispatchMsg.get(i).getSmailType()).getPid()).getType();
                String ppType = hashMap.get(hashMap.get(dispatchMsg.get(i).getBigType()).getPid()).getType();

                // Each entry reads "grandparent-parent-type", two spaces, the count and a unit
                // literal. Entries are joined by newlines, with none after the last, so two
                // entries give exactly two lines.
                if(i == dispatchMsg.size() - 1)
                    dev = dev + ppType + "-" + pType + "-" + type + "  " + dispatchMsg.get(i).getNumber() + "辆";
                else
                    dev = dev + ppType + "-" + pType + "-" + type + "  " + dispatchMsg.get(i).getNumber() + "辆\n";
            }
            binding.tvDev.setText(dev);
        } else {
            // Cleared so that a recycled card does not keep the vehicle text of another item.
            binding.tvDev.setText("");
        }

        if(StringUtil.isEmpty(item.getRemarks())) {
            binding.llOther.setVisibility(View.GONE);
        } else {
            binding.llOther.setVisibility(View.VISIBLE);
            binding.tvOther.setText(item.getRemarks());
        }
        binding.tvAddress.setText(item.getAddress());
        if(StringUtil.isEmpty(item.getComment())) {
            binding.llRemake.setVisibility(View.GONE);
        } else {
            binding.llRemake.setVisibility(View.VISIBLE);
            binding.tvRemake.setText(item.getComment());
        }
        // Contact name, phone and title are joined with "/"; a null field prints as "null".
        binding.tvContact.setText(item.getContacter() + "/" + item.getContactMob() + "/" + item.getContactTit());
    }

    /**
     * Flips the flag for the item at the given position and redraws every row; a position outside
     * the list throws IndexOutOfBoundsException.
     */
    public void unfold(int position) {
        if(getDatas().get(position).isUnfold())
            getDatas().get(position).setUnfold(false);
        else
            getDatas().get(position).setUnfold(true);
        notifyDataSetChanged();
    }

}
