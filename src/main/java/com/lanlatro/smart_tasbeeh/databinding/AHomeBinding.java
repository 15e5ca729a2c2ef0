/*
 * Binds the a_home layout, whose RelativeLayout root holds header, content and bottom areas plus
 * three nested layouts, each wrapped in its own binding object. bind looks up every id in order.
 * For the three nested views it passes the found view on to IBottomBinding.bind,
 * IContentBinding.bind or IHeaderBinding.bind, so one bind call checks the whole tree and fails on
 * the first missing view at any depth. The resulting object is read-only, and getRoot returns the
 * same RelativeLayout that the body field holds.
 */
package com.lanlatro.smart_tasbeeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatro.smart_tasbeeh.R;

public final class AHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adContent;

  @NonNull
  public final RelativeLayout body;

  @NonNull
  public final LinearLayout content;

  /**
   * This is a nested binding rather than a view. Its own fields, such as btnDhikrList and
   * btnDhikrSave, are reached through it, and its getRoot is the view found under the i_bottom id.
   */
  @NonNull
  public final IBottomBinding iBottom;

  @NonNull
  public final IContentBinding iContent;

  @NonNull
  public final IHeaderBinding iHeader;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlHeader;

  private AHomeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adContent,
      @NonNull RelativeLayout body, @NonNull LinearLayout content, @NonNull IBottomBinding iBottom,
      @NonNull IContentBinding iContent, @NonNull IHeaderBinding iHeader,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlHeader) {
    this.rootView = rootView;
    this.adContent = adContent;
    this.body = body;
    this.content = content;
    this.iBottom = iBottom;
    this.iContent = iContent;
    this.iHeader = iHeader;
    this.rlBottom = rlBottom;
    this.rlContent = rlContent;
    this.rlHeader = rlHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.a_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adContent;
      RelativeLayout adContent = ViewBindings.findChildViewById(rootView, id);
      if (adContent == null) {
        break missingId;
      }

      // body is the root itself, taken by cast rather than by lookup, so it is the same object
      // that getRoot returns.
      RelativeLayout body = (RelativeLayout) rootView;

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.i_bottom;
      View iBottom = ViewBindings.findChildViewById(rootView, id);
      if (iBottom == null) {
        break missingId;
      }
      // Binding the nested view here means a missing button inside i_bottom throws from
      // IBottomBinding.bind, with that button's id in the message, before the remaining ids of
      // this layout are checked.
      IBottomBinding binditBottom = IBottomBinding.bind(iBottom);

      id = R.id.i_content;
      View iContent = ViewBindings.findChildViewById(rootView, id);
      if (iContent == null) {
        break missingId;
      }
      IContentBinding binditContent = IContentBinding.bind(iContent);

      id = R.id.i_header;
      View iHeader = ViewBindings.findChildViewById(rootView, id);
      if (iHeader == null) {
        break missingId;
      }
      IHeaderBinding binditHeader = IHeaderBinding.bind(iHeader);

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      return new AHomeBinding((RelativeLayout) rootView, adContent, body, content, binditBottom,
          binditContent, binditHeader, rlBottom, rlContent, rlHeader);
    }
    // Only lookups in this method feed id. Failures inside the nested bind calls throw their own
    // exception and never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
