/*
 * Shows one LaboratoryGetInfo3 record as seven read-only text fields inflated from
 * fragment_tab_parameters. The caller passes the record in through setContent, and onCreateView
 * reads it once to fill each TextView from one getter. A value that TextUtils.isEmpty reports as
 * null or zero-length is shown as the same fixed placeholder string. Because the model is read
 * without a null check, setContent must run before the view is created.
 */
package com.wu.jxzn.view.imgtab;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.laboratory.model.LaboratoryGetInfo3;

public class Tab2Fragment  extends Fragment {
    private View view;
    private TextView tv_code,  tv_jcdx, tv_sm, tv_testBegin, tv_testCount,  tv_bh, tv_jcbz;
    /**
     * Set only by setContent and never refreshed into views already built.
     */
    private LaboratoryGetInfo3 experimentalParametersModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The false argument leaves attaching to the fragment manager, which adds the returned
        // view to the container.
        view = inflater.inflate(R.layout.fragment_tab_parameters, container, false);

        tv_code = view.findViewById(R.id.tv_code);
        tv_jcdx = view.findViewById(R.id.tv_jcdx);
        tv_sm = view.findViewById(R.id.tv_sm);
        tv_testBegin = view.findViewById(R.id.tv_testBegin);
        tv_testCount = view.findViewById(R.id.tv_testCount);

        tv_bh = view.findViewById(R.id.tv_bh);
        tv_jcbz = view.findViewById(R.id.tv_jcbz);

        // Every block below follows this pattern: an empty test count, for example, shows the
        // placeholder and not a blank field, while a non-empty value is shown unchanged.
        if(TextUtils.isEmpty(experimentalParametersModel.getDomaincode())){
            tv_code.setText("暂无");
        }else{
            tv_code.setText(experimentalParametersModel.getDomaincode());
        }
        if(TextUtils.isEmpty(experimentalParametersModel.getTestobject())){
            tv_jcdx.setText("暂无");
        }else{
            tv_jcdx.setText(experimentalParametersModel.getTestobject());
        }
        if(TextUtils.isEmpty(experimentalParametersModel.getTestmark())){
            tv_sm.setText("暂无");
        }else{
            tv_sm.setText(experimentalParametersModel.getTestmark());
        }
        if(TextUtils.isEmpty(experimentalParametersModel.getTestbegin())){
            tv_testBegin.setText("暂无");
        }else{
            tv_testBegin.setText(experimentalParametersModel.getTestbegin());
        }
        if(TextUtils.isEmpty(experimentalParametersModel.getTestcount())){
            tv_testCount.setText("暂无");
        }else{
            tv_testCount.setText(experimentalParametersModel.getTestcount());
        }
        // The standard value fills tv_bh, and the next block puts the way value into tv_jcbz.
        if(TextUtils.isEmpty(experimentalParametersModel.getTeststandard())){
            tv_bh.setText("暂无");
        }else{
            tv_bh.setText(experimentalParametersModel.getTeststandard());
        }
        if(TextUtils.isEmpty(experimentalParametersModel.getTestway())){
            tv_jcbz.setText("暂无");
        }else{
            tv_jcbz.setText(experimentalParametersModel.getTestway());
        }

        return view;
    }

    /**
     * This only stores the reference. Calling it after onCreateView changes nothing on screen
     * until the view is recreated.
     */
    public void setContent(LaboratoryGetInfo3 mData) {
        this.experimentalParametersModel = mData;
    }


}
