/*
 * A dialog without a title that reads a serialized laboratory item from its arguments. It writes
 * each test field into its own line through a format string, and tapping the close view dismisses
 * it.
 */
package com.wu.jxzn.ui.main.ui.Fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.laboratory.model.LaboratoryGetInfo3;

/**
 * Shows the test parameters of one laboratory item, passed as the "laboratory" argument.
 */
public class ParameterDialog extends DialogFragment implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ParameterDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_parameter, container, false);
        // getArguments must not be null, so the dialog has to be created with a Bundle; a missing
        // or null entry just leaves the lines unfilled.
        LaboratoryGetInfo3 model = (LaboratoryGetInfo3) getArguments().getSerializable("laboratory");
        if (model != null) {
            setText(view, R.id.tv_name, R.string.parameter_name, model.getServiceName());
            setText(view, R.id.tv_bz, R.string.parameter_standard, model.getTeststandard());
            setText(view, R.id.tv_dx, R.string.parameter_object, model.getTestobject());
            setText(view, R.id.tv_fs, R.string.parameter_way, model.getTestway());
            setText(view, R.id.tv_qd, R.string.parameter_begin, model.getTestbegin());
            setText(view, R.id.tv_sl, R.string.parameter_count, model.getTestcount());
            setText(view, R.id.tv_bj, R.string.parameter_mark, model.getTestmark());
        }
        view.findViewById(R.id.tv_gb).setOnClickListener(this);
        return view;
    }

    /**
     * Formats the value into the given string resource. A null value becomes an empty string, so
     * the line shows its label with nothing after it rather than the word null.
     */
    private void setText(View view, int id, int format, String value) {
        ((TextView) view.findViewById(id)).setText(getString(format, value == null ? "" : value));
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
