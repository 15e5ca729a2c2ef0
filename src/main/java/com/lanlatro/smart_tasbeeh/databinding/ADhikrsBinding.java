/*
 * Wraps the a_dhikrs layout in a holder with one final field per required view, so screen code
 * reaches the toolbar, the rvDhikrs list, the tvDhikrNull text and the other containers without
 * doing its own lookups. Both inflate overloads build the view tree and hand its root to bind.
 * bind resolves each child by id in a fixed order and fails on the first one that is absent.
 * getRoot then returns the CoordinatorLayout to place on screen.
 */
package com.lanlatro.smart_tasbeeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatro.smart_tasbeeh.R;

public final class ADhikrsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout adContent;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final CardView otherAppsButton;

  @NonNull
  public final RecyclerView rvDhikrs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDhikrNull;

  private ADhikrsBinding(@NonNull CoordinatorLayout rootView, @NonNull RelativeLayout adContent,
      @NonNull LinearLayout content, @NonNull CardView otherAppsButton,
      @NonNull RecyclerView rvDhikrs, @NonNull Toolbar toolbar, @NonNull TextView tvDhikrNull) {
    this.rootView = rootView;
    this.adContent = adContent;
    this.content = content;
    this.otherAppsButton = otherAppsButton;
    this.rvDhikrs = rvDhikrs;
    this.toolbar = toolbar;
    this.tvDhikrNull = tvDhikrNull;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ADhikrsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so bind always receives the layout's own root while the parent
   * still supplies layout params. Attaching is a separate addView step, so attachToParent true
   * needs a non-null parent.
   */
  @NonNull
  public static ADhikrsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.a_dhikrs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ADhikrsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below. Because id is set
    // before every lookup, it names the first view that was missing.
    missingId: {
      id = R.id.adContent;
      RelativeLayout adContent = ViewBindings.findChildViewById(rootView, id);
      if (adContent == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.otherAppsButton;
      CardView otherAppsButton = ViewBindings.findChildViewById(rootView, id);
      if (otherAppsButton == null) {
        break missingId;
      }

      id = R.id.rv_Dhikrs;
      RecyclerView rvDhikrs = ViewBindings.findChildViewById(rootView, id);
      if (rvDhikrs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_DhikrNull;
      TextView tvDhikrNull = ViewBindings.findChildViewById(rootView, id);
      if (tvDhikrNull == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException even though
      // all six children were found.
      return new ADhikrsBinding((CoordinatorLayout) rootView, adContent, content, otherAppsButton,
          rvDhikrs, toolbar, tvDhikrNull);
    }
    // getResourceName gives the package:type/entry form, e.g.
    // com.lanlatro.smart_tasbeeh:id/toolbar when the toolbar was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
