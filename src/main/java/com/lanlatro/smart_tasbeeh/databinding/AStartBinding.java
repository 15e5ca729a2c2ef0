/*
 * Binds the a_start layout, whose only bound view is its RelativeLayout root. bind performs no id
 * lookups, so the container field and getRoot refer to the same object.
 */
package com.lanlatro.smart_tasbeeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanlatro.smart_tasbeeh.R;

public final class AStartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  private AStartBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.a_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AStartBinding bind(@NonNull View rootView) {
    // A cast of null succeeds, so this check is what stops a holder with null fields from being
    // built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container is the root cast, so the layout root must be a RelativeLayout or
    // ClassCastException is thrown.
    RelativeLayout container = (RelativeLayout) rootView;

    return new AStartBinding((RelativeLayout) rootView, container);
  }
}
