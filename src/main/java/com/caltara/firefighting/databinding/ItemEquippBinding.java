/*
 * Exposes the views of an expandable equipment item as final fields: a title and unfold image,
 * civil and firefighting counts, a project block, and two nested RecyclerViews, one for child
 * counts and one for child items. The concrete subclass supplies all nine in a single constructor
 * call, and each is stored unchanged.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ItemEquippBinding extends ViewDataBinding {
  public final TextView tvTitle;

  public final ImageView ivUnfold;

  public final TextView tvCivilCount;

  public final LinearLayout llFirefighting;

  public final TextView tvFirefightingCount;

  public final LinearLayout llProject;

  public final TextView tvProject;

  public final RecyclerView rvChildCount;

  /**
   * Second nested list, a separate view from rvChildCount.
   */
  public final RecyclerView rvChild;

  protected ItemEquippBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView tvTitle, ImageView ivUnfold, TextView tvCivilCount, LinearLayout llFirefighting, TextView tvFirefightingCount, LinearLayout llProject, TextView tvProject, RecyclerView rvChildCount, RecyclerView rvChild) {
    super(bindingComponent, root, localFieldCount);
    this.tvTitle = tvTitle;
    this.ivUnfold = ivUnfold;
    this.tvCivilCount = tvCivilCount;
    this.llFirefighting = llFirefighting;
    this.tvFirefightingCount = tvFirefightingCount;
    this.llProject = llProject;
    this.tvProject = tvProject;
    this.rvChildCount = rvChildCount;
    this.rvChild = rvChild;
  }
}
