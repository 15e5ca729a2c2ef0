/*
 * Wires fourteen views of a Home activity into its fields by id, following ButterKnife's Unbinder
 * contract, and nulls them again in unbind. All views must already sit under source when the
 * constructor runs, because each lookup is required and fails on a missing id or a wrong type. The
 * target reference is the only state kept. Unbind clears it first, so a repeated call throws
 * IllegalStateException rather than touching the activity again.
 */
package com.lanlatro.smart_tasbeeh;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class Home_ViewBinding implements Unbinder {
  private Home target;

  @UiThread
  public Home_ViewBinding(Home target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Home_ViewBinding(Home target, View source) {
    this.target = target;

    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", RelativeLayout.class);
    target.rl_BackPanel = Utils.findRequiredViewAsType(source, R.id.rl_BackPanel, "field 'rl_BackPanel'", RelativeLayout.class);
    target.rl_Screen = Utils.findRequiredViewAsType(source, R.id.rl_Screen, "field 'rl_Screen'", RelativeLayout.class);
    target.btn_Dhikr = Utils.findRequiredViewAsType(source, R.id.btn_Dhikr, "field 'btn_Dhikr'", Button.class);
    target.btn_DhikrReset = Utils.findRequiredViewAsType(source, R.id.btn_DhikrReset, "field 'btn_DhikrReset'", Button.class);
    target.tv_DhikrCount = Utils.findRequiredViewAsType(source, R.id.tv_DhikrCount, "field 'tv_DhikrCount'", TextView.class);
    target.tv_DhikrCount_Back = Utils.findRequiredViewAsType(source, R.id.tv_DhikrCount_Back, "field 'tv_DhikrCount_Back'", TextView.class);
    target.btn_DhikrSave = Utils.findRequiredViewAsType(source, R.id.btn_DhikrSave, "field 'btn_DhikrSave'", Button.class);
    target.btn_DhikrList = Utils.findRequiredViewAsType(source, R.id.btn_DhikrList, "field 'btn_DhikrList'", Button.class);
    // These four fields come from the Material Components FloatingActionButton class rather than
    // android.widget, and the type check applies to them just the same.
    target.fab_star = Utils.findRequiredViewAsType(source, R.id.fab_star, "field 'fab_star'", FloatingActionButton.class);
    target.fab_vibration = Utils.findRequiredViewAsType(source, R.id.fab_vibration, "field 'fab_vibration'", FloatingActionButton.class);
    target.fab_mode = Utils.findRequiredViewAsType(source, R.id.fab_mode, "field 'fab_mode'", FloatingActionButton.class);
    target.fab_theme = Utils.findRequiredViewAsType(source, R.id.fab_theme, "field 'fab_theme'", FloatingActionButton.class);
    target.adContent = Utils.findRequiredViewAsType(source, R.id.adContent, "field 'adContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Home target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes this instance single-use. It no longer holds
    // the activity, and the null check above rejects a second call.
    this.target = null;

    target.body = null;
    target.rl_BackPanel = null;
    target.rl_Screen = null;
    target.btn_Dhikr = null;
    target.btn_DhikrReset = null;
    target.tv_DhikrCount = null;
    target.tv_DhikrCount_Back = null;
    target.btn_DhikrSave = null;
    target.btn_DhikrList = null;
    target.fab_star = null;
    target.fab_vibration = null;
    target.fab_mode = null;
    target.fab_theme = null;
    target.adContent = null;
  }
}
