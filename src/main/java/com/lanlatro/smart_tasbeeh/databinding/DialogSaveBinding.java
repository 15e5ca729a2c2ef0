/*
 * Binds the dialog_save layout: a RelativeLayout root holding the single EditText etDhikrName.
 * bind checks that one id and throws naming it if absent. Otherwise it returns a holder whose
 * getRoot is the RelativeLayout.
 */
package com.lanlatro.smart_tasbeeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatro.smart_tasbeeh.R;

public final class DialogSaveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etDhikrName;

  private DialogSaveBinding(@NonNull RelativeLayout rootView, @NonNull EditText etDhikrName) {
    this.rootView = rootView;
    this.etDhikrName = etDhikrName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, so bind always receives the dialog_save root.
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_DhikrName;
      // With only one lookup, id can only be et_DhikrName when the throw below is reached.
      EditText etDhikrName = ViewBindings.findChildViewById(rootView, id);
      if (etDhikrName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new DialogSaveBinding((RelativeLayout) rootView, etDhikrName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
