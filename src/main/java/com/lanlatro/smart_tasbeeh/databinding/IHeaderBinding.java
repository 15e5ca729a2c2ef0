/*
 * Holds references to the four floating action buttons of the i_header layout, whose root is a
 * LinearLayout. inflate produces the view and passes it to bind. bind looks up each button by id
 * in a fixed order and either returns a fully populated instance or throws NullPointerException
 * naming the first id not found.
 */
package com.lanlatro.smart_tasbeeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanlatro.smart_tasbeeh.R;

public final class IHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton fabMode;

  @NonNull
  public final FloatingActionButton fabStar;

  @NonNull
  public final FloatingActionButton fabTheme;

  @NonNull
  public final FloatingActionButton fabVibration;

  private IHeaderBinding(@NonNull LinearLayout rootView, @NonNull FloatingActionButton fabMode,
      @NonNull FloatingActionButton fabStar, @NonNull FloatingActionButton fabTheme,
      @NonNull FloatingActionButton fabVibration) {
    this.rootView = rootView;
    this.fabMode = fabMode;
    this.fabStar = fabStar;
    this.fabTheme = fabTheme;
    this.fabVibration = fabVibration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, and
    // bind must receive that root; attaching happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.i_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IHeaderBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; its id is then reported.
    int id;
    missingId: {
      // With fab_mode present and fab_star absent, id holds fab_star when the block exits, so that
      // name is reported.
      id = R.id.fab_mode;
      FloatingActionButton fabMode = ViewBindings.findChildViewById(rootView, id);
      if (fabMode == null) {
        break missingId;
      }

      id = R.id.fab_star;
      FloatingActionButton fabStar = ViewBindings.findChildViewById(rootView, id);
      if (fabStar == null) {
        break missingId;
      }

      id = R.id.fab_theme;
      FloatingActionButton fabTheme = ViewBindings.findChildViewById(rootView, id);
      if (fabTheme == null) {
        break missingId;
      }

      id = R.id.fab_vibration;
      FloatingActionButton fabVibration = ViewBindings.findChildViewById(rootView, id);
      if (fabVibration == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout whose top view is another type throws
      // ClassCastException here.
      return new IHeaderBinding((LinearLayout) rootView, fabMode, fabStar, fabTheme,
          fabVibration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
