/*
 * Dialog that confirms leaving a live stream. Pressing confirm closes the dialog, posts
 * "livefinish" on the default EventBus and finishes the hosting activity. show() attaches it with
 * an empty argument Bundle, and onStart gives the window a centred, full-width, transparent
 * styling.
 */
package com.caltara.firefighting.ui.fragment;

import android.app.Activity;
import android.app.DialogFragment;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.caltara.firefighting.R;
import com.caltara.firefighting.databinding.FragmentEndliveBinding;

import de.greenrobot.event.EventBus;

public class EndLiveFragment extends DialogFragment {

    FragmentEndliveBinding mBinding;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_endlive,container);
        mBinding = DataBindingUtil.bind(view);
        initView();
        initData();
        return view;
    }

    private void initView() {
        // The event is posted before the activity finishes; LiveListFragment reloads its stream
        // list when "livefinish" reaches its refresh method.
        mBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                EventBus.getDefault().post("livefinish");
                // getActivity() is the host that show() attached the dialog to, so that screen
                // closes along with the dialog.
                getActivity().finish();
            }
        });
    }

    private void initData()
    {

    }



    public static EndLiveFragment show(Activity activity)
    {
        EndLiveFragment dialog = new EndLiveFragment();
        Bundle args = new Bundle();
        // The Bundle carries no keys; nothing in this class reads arguments.
        dialog.setArguments(args);
        dialog.show(activity.getFragmentManager(), "MyDialogFragment");
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }
}
