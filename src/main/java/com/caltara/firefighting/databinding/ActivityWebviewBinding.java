/*
 * Holds the web layout's WebView as a public final field set once in the constructor, so the
 * activity can configure and load it directly.
 */
package com.caltara.firefighting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.webkit.WebView;

public abstract class ActivityWebviewBinding extends ViewDataBinding {
  public final WebView webView;

  protected ActivityWebviewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, WebView webView) {
    super(bindingComponent, root, localFieldCount);
    this.webView = webView;
  }
}
