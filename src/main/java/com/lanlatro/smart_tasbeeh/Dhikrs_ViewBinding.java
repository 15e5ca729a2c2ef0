/*
 * Looks up four views of a Dhikrs activity by id, stores them in its fields and clears them again
 * on unbind. The one-argument constructor searches the window's decor view. Unbind may run only
 * once, because it nulls target first and a second call then throws.
 */
package com.lanlatro.smart_tasbeeh;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Dhikrs_ViewBinding implements Unbinder {
  private Dhikrs target;

  @UiThread
  public Dhikrs_ViewBinding(Dhikrs target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dhikrs_ViewBinding(Dhikrs target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // name goes into that error message.
    target.rv_Dhikrs = Utils.findRequiredViewAsType(source, R.id.rv_Dhikrs, "field 'rv_Dhikrs'", RecyclerView.class);
    target.tv_DhikrNull = Utils.findRequiredViewAsType(source, R.id.tv_DhikrNull, "field 'tv_DhikrNull'", TextView.class);
    target.adContent = Utils.findRequiredViewAsType(source, R.id.adContent, "field 'adContent'", RelativeLayout.class);
    target.otherAppsButton = Utils.findRequiredViewAsType(source, R.id.otherAppsButton, "field 'otherAppsButton'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Dhikrs target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_Dhikrs = null;
    target.tv_DhikrNull = null;
    target.adContent = null;
    target.otherAppsButton = null;
  }
}
