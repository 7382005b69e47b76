/*
 * Connects ClassificationFragment's title text, top-category RecyclerView and ExpandableListView
 * to views found by id under the given root. Each one is looked up as a required view of its type,
 * and the message names the field. unbind nulls the stored target before clearing the fields, so a
 * second call throws IllegalStateException.
 */
package com.wu.jxzn.ui.main.ui.Fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wu.jxzn.R;

public class ClassificationFragment_ViewBinding implements Unbinder {
  private ClassificationFragment target;

  @UiThread
  public ClassificationFragment_ViewBinding(ClassificationFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvClassA = Utils.findRequiredViewAsType(source, R.id.rv_class_a, "field 'rvClassA'", RecyclerView.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassificationFragment target = this.target;
    // A null target means the bindings were already released; this check is what makes a repeated
    // unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvClassA = null;
    target.expandableListView = null;
  }
}
