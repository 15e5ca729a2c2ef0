/*
 * Binds seven views of an OtherApps activity to its fields by id and releases them in unbind. The
 * views are one RecyclerView, one TextView, four LinearLayout containers and one ImageView, and
 * each is looked up from source and cast to that type.
 */
package com.lanlatro.smart_tasbeeh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OtherApps_ViewBinding implements Unbinder {
  private OtherApps target;

  @UiThread
  public OtherApps_ViewBinding(OtherApps target) {
    // Without an explicit root, the search starts at the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherApps_ViewBinding(OtherApps target, View source) {
    this.target = target;

    // A missing id or a view of another class throws at once and names the field in the message,
    // so no field is left null.
    target.appList = Utils.findRequiredViewAsType(source, R.id.appList, "field 'appList'", RecyclerView.class);
    target.appDescription = Utils.findRequiredViewAsType(source, R.id.appDescription, "field 'appDescription'", TextView.class);
    target.facebookButton = Utils.findRequiredViewAsType(source, R.id.facebookButton, "field 'facebookButton'", LinearLayout.class);
    target.emailButton = Utils.findRequiredViewAsType(source, R.id.emailButton, "field 'emailButton'", LinearLayout.class);
    target.twitterButton = Utils.findRequiredViewAsType(source, R.id.twitterButton, "field 'twitterButton'", LinearLayout.class);
    target.webButton = Utils.findRequiredViewAsType(source, R.id.webButton, "field 'webButton'", LinearLayout.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.closeButton, "field 'closeButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherApps target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a second unbind finds null and throws instead of
    // clearing an activity that was already released.
    this.target = null;

    target.appList = null;
    target.appDescription = null;
    target.facebookButton = null;
    target.emailButton = null;
    target.twitterButton = null;
    target.webButton = null;
    target.closeButton = null;
  }
}
