/*
 * Exposes the views of an equipment category item as final fields: a title, a civil count, a
 * firefighting block with its count, a project block with its text, and a nested RecyclerView for
 * child counts. The concrete subclass passes all seven in one constructor call, whose parameter
 * order each assignment follows.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ItemEquipcBinding extends ViewDataBinding {
  public final TextView tvTitle;

  public final TextView tvCivilCount;

  public final LinearLayout llFirefighting;

  public final TextView tvFirefightingCount;

  public final LinearLayout llProject;

  public final TextView tvProject;

  public final RecyclerView rvChildCount;

  protected ItemEquipcBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView tvTitle, TextView tvCivilCount, LinearLayout llFirefighting, TextView tvFirefightingCount, LinearLayout llProject, TextView tvProject, RecyclerView rvChildCount) {
    super(bindingComponent, root, localFieldCount);
    this.tvTitle = tvTitle;
    this.tvCivilCount = tvCivilCount;
    this.llFirefighting = llFirefighting;
    this.tvFirefightingCount = tvFirefightingCount;
    this.llProject = llProject;
    this.tvProject = tvProject;
    this.rvChildCount = rvChildCount;
  }
}
