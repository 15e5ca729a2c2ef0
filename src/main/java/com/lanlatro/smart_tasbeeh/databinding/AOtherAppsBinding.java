/*
 * Binds the a_other_apps layout: a ScrollView root containing the appList RecyclerView, a
 * closeButton image and a title text. inflate creates the tree and delegates to bind, which checks
 * the three ids in that order and throws naming the first one absent. The finished object exposes
 * the views as final fields and the ScrollView through getRoot.
 */
package com.lanlatro.smart_tasbeeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatro.smart_tasbeeh.R;

public final class AOtherAppsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView appList;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView title;

  private AOtherAppsBinding(@NonNull ScrollView rootView, @NonNull RecyclerView appList,
      @NonNull ImageView closeButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.appList = appList;
    this.closeButton = closeButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AOtherAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. When attachToParent is true the root
   * is added with addView afterwards, so parent must then be non-null.
   */
  @NonNull
  public static AOtherAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.a_other_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AOtherAppsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appList;
      RecyclerView appList = ViewBindings.findChildViewById(rootView, id);
      if (appList == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All three children exist at this point, but the root must still be a ScrollView for the
      // cast to succeed.
      return new AOtherAppsBinding((ScrollView) rootView, appList, closeButton, title);
    }
    // A missing title, for example, yields a message ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
