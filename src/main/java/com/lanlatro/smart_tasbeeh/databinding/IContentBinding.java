/*
 * Holds direct references to the views of the i_content layout, so callers reach its two buttons,
 * three text views, card and two relative layouts without repeated lookups. Callers either use
 * inflate, which inflates the layout and hands the root to bind, or call bind on a view inflated
 * elsewhere. bind finds each child by id and builds the instance through the private constructor.
 * Every field is final and set once, and bind throws rather than return an instance with any view
 * absent.
 */
package com.lanlatro.smart_tasbeeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatro.smart_tasbeeh.R;

public final class IContentBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; bind casts it to RelativeLayout before
   * storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDhikr;

  @NonNull
  public final Button btnDhikrReset;

  @NonNull
  public final RelativeLayout rlBackPanel;

  @NonNull
  public final CardView rlScreen;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvDhikrCount;

  @NonNull
  public final TextView tvDhikrCountBack;

  @NonNull
  public final RelativeLayout tvDhikrCounts;

  private IContentBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDhikr,
      @NonNull Button btnDhikrReset, @NonNull RelativeLayout rlBackPanel,
      @NonNull CardView rlScreen, @NonNull TextView tvBrand, @NonNull TextView tvDhikrCount,
      @NonNull TextView tvDhikrCountBack, @NonNull RelativeLayout tvDhikrCounts) {
    this.rootView = rootView;
    this.btnDhikr = btnDhikr;
    this.btnDhikrReset = btnDhikrReset;
    this.rlBackPanel = rlBackPanel;
    this.rlScreen = rlScreen;
    this.tvBrand = tvBrand;
    this.tvDhikrCount = tvDhikrCount;
    this.tvDhikrCountBack = tvDhikrCountBack;
    this.tvDhikrCounts = tvDhikrCounts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params and the layout's own top view
    // is returned, which is what bind needs; attaching is left to the step below.
    View root = inflater.inflate(R.layout.i_content, parent, false);
    // A non-null parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IContentBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; its id is then reported.
    int id;
    missingId: {
      // Lookups run in this fixed order, so with both btn_Dhikr and tv_Brand absent only btn_Dhikr
      // is named in the exception.
      id = R.id.btn_Dhikr;
      Button btnDhikr = ViewBindings.findChildViewById(rootView, id);
      if (btnDhikr == null) {
        break missingId;
      }

      id = R.id.btn_DhikrReset;
      Button btnDhikrReset = ViewBindings.findChildViewById(rootView, id);
      if (btnDhikrReset == null) {
        break missingId;
      }

      id = R.id.rl_BackPanel;
      RelativeLayout rlBackPanel = ViewBindings.findChildViewById(rootView, id);
      if (rlBackPanel == null) {
        break missingId;
      }

      id = R.id.rl_Screen;
      CardView rlScreen = ViewBindings.findChildViewById(rootView, id);
      if (rlScreen == null) {
        break missingId;
      }

      id = R.id.tv_Brand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_DhikrCount;
      TextView tvDhikrCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDhikrCount == null) {
        break missingId;
      }

      id = R.id.tv_DhikrCount_Back;
      TextView tvDhikrCountBack = ViewBindings.findChildViewById(rootView, id);
      if (tvDhikrCountBack == null) {
        break missingId;
      }

      id = R.id.tv_DhikrCounts;
      RelativeLayout tvDhikrCounts = ViewBindings.findChildViewById(rootView, id);
      if (tvDhikrCounts == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new IContentBinding((RelativeLayout) rootView, btnDhikr, btnDhikrReset, rlBackPanel,
          rlScreen, tvBrand, tvDhikrCount, tvDhikrCountBack, tvDhikrCounts);
    }
    // id still holds the last id tried, which is the one not found; getResourceName turns it into
    // its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
