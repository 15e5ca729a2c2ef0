/*
 * Binds the i_bottom layout: a LinearLayout root with the buttons btnDhikrList and btnDhikrSave.
 * AHomeBinding calls bind on the view found under i_bottom, and inflate offers the same path for a
 * fresh tree. Either way, bind checks btn_DhikrList, then btn_DhikrSave, and throws naming the
 * first one missing.
 */
package com.lanlatro.smart_tasbeeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatro.smart_tasbeeh.R;

public final class IBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDhikrList;

  @NonNull
  public final Button btnDhikrSave;

  private IBottomBinding(@NonNull LinearLayout rootView, @NonNull Button btnDhikrList,
      @NonNull Button btnDhikrSave) {
    this.rootView = rootView;
    this.btnDhikrList = btnDhikrList;
    this.btnDhikrSave = btnDhikrSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.i_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When called from AHomeBinding, a failure here throws before that outer bind checks its
   * remaining ids. The message then names the button's id rather than i_bottom.
   */
  @NonNull
  public static IBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_DhikrList;
      Button btnDhikrList = ViewBindings.findChildViewById(rootView, id);
      if (btnDhikrList == null) {
        break missingId;
      }

      id = R.id.btn_DhikrSave;
      Button btnDhikrSave = ViewBindings.findChildViewById(rootView, id);
      if (btnDhikrSave == null) {
        break missingId;
      }

      // The cast requires the root of the i_bottom layout to be a LinearLayout.
      return new IBottomBinding((LinearLayout) rootView, btnDhikrList, btnDhikrSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
