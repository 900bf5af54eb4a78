/*
 * A fragment that only inflates fragment_apply_list without attaching it to the container, so the
 * parent adds it; it binds no views and loads no data.
 */
package com.bratano.qa.xqpt.student.application.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratano.qa.xqpt.R;

public class ApplyListFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_apply_list,container,false);
        return view;
    }
}
