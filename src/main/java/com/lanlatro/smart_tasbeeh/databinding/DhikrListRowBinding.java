/*
 * Binds the dhikr_list_row layout: a LinearLayout row carrying the name, count and date texts, a
 * remove message text, a remove ImageButton and several RelativeLayout containers. bind looks up
 * nine ids in a fixed order and fails on the first absent one. The root itself fills
 * rlDhikrsListItem, so that field and getRoot return the same LinearLayout. The holder never
 * changes after construction.
 */
package com.lanlatro.smart_tasbeeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatro.smart_tasbeeh.R;

public final class DhikrListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnDhikrRemove;

  /**
   * relativeLayout, relativeLayout2 and relativeLayout3 are all required. A layout without any one
   * of them makes bind throw, even if callers never touch these fields.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  /**
   * Not looked up by id. It is the row root cast to LinearLayout, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout rlDhikrsListItem;

  @NonNull
  public final RelativeLayout rlDhikrsListItemContent;

  @NonNull
  public final TextView tvDhikrCount;

  @NonNull
  public final TextView tvDhikrDate;

  @NonNull
  public final TextView tvDhikrName;

  @NonNull
  public final TextView tvDhikrRemoveMessage;

  private DhikrListRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnDhikrRemove, @NonNull RelativeLayout relativeLayout,
      @NonNull RelativeLayout relativeLayout2, @NonNull RelativeLayout relativeLayout3,
      @NonNull LinearLayout rlDhikrsListItem, @NonNull RelativeLayout rlDhikrsListItemContent,
      @NonNull TextView tvDhikrCount, @NonNull TextView tvDhikrDate, @NonNull TextView tvDhikrName,
      @NonNull TextView tvDhikrRemoveMessage) {
    this.rootView = rootView;
    this.btnDhikrRemove = btnDhikrRemove;
    this.relativeLayout = relativeLayout;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.rlDhikrsListItem = rlDhikrsListItem;
    this.rlDhikrsListItemContent = rlDhikrsListItemContent;
    this.tvDhikrCount = tvDhikrCount;
    this.tvDhikrDate = tvDhikrDate;
    this.tvDhikrName = tvDhikrName;
    this.tvDhikrRemoveMessage = tvDhikrRemoveMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DhikrListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DhikrListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching gives the row the parent's layout params while
    // leaving attachment to the caller. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dhikr_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DhikrListRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_DhikrRemove;
      ImageButton btnDhikrRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnDhikrRemove == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      // This cast sits between lookups but changes no id, so a failure in the next lookup reports
      // rl_DhikrsListItemContent.
      LinearLayout rlDhikrsListItem = (LinearLayout) rootView;

      id = R.id.rl_DhikrsListItemContent;
      RelativeLayout rlDhikrsListItemContent = ViewBindings.findChildViewById(rootView, id);
      if (rlDhikrsListItemContent == null) {
        break missingId;
      }

      id = R.id.tv_DhikrCount;
      TextView tvDhikrCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDhikrCount == null) {
        break missingId;
      }

      id = R.id.tv_DhikrDate;
      TextView tvDhikrDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDhikrDate == null) {
        break missingId;
      }

      id = R.id.tv_DhikrName;
      TextView tvDhikrName = ViewBindings.findChildViewById(rootView, id);
      if (tvDhikrName == null) {
        break missingId;
      }

      id = R.id.tv_DhikrRemoveMessage;
      TextView tvDhikrRemoveMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDhikrRemoveMessage == null) {
        break missingId;
      }

      // rlDhikrsListItem and the first argument are the same root object, passed twice.
      return new DhikrListRowBinding((LinearLayout) rootView, btnDhikrRemove, relativeLayout,
          relativeLayout2, relativeLayout3, rlDhikrsListItem, rlDhikrsListItemContent, tvDhikrCount,
          tvDhikrDate, tvDhikrName, tvDhikrRemoveMessage);
    }
    // For example, a row layout lacking tv_DhikrDate yields a message ending in id/tv_DhikrDate.
    // tv_DhikrCount was found first, and id was then reassigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
