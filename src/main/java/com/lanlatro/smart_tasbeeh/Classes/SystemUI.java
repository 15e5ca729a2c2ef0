/*
 * Keeps an activity in immersive mode: system bars hidden, content drawn behind them, and bars
 * shown only briefly after a swipe. applyImmersiveWindow is the shared step behind the hide,
 * edge-to-edge and dialog paths, and applySafeInsets pads the layout so content stays clear of the
 * bars and display cutout. Dialogs are shown non-focusable until their window is immersive. Popup
 * menus are reached by reflection into their internal popup so its list window gets the same
 * hidden-bar state, re-synced several times after showing.
 */
package com.lanlatro.smart_tasbeeh.Classes;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class SystemUI {
    private static final String TAG = "SystemUI";

    private Activity activity;

    /*------ construction ------*/
    public SystemUI(Activity activity) {
        this.activity = activity;
    }

    /**
     * Camera cutout ve system insets'leri düzgün handle eder
     */
    public void applySafeInsets(@NonNull View rootView) {
        // The listener runs on every insets dispatch to the root, so padding is recomputed after
        // rotation or bar changes; the top value is the union of system bars and cutout, and left,
        // right and bottom padding are kept as they are.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
            androidx.core.graphics.Insets cutoutInsets = insets.getInsets(
                    WindowInsetsCompat.Type.systemBars() |
                            WindowInsetsCompat.Type.displayCutout());

            //AppBarLayout/Toolbar padding olarak uygula
            View topUiComponent = null;
            if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;
                // Only direct children are searched and the first AppBarLayout or Toolbar wins; a
                // bar nested deeper leaves the padding on the root.
                for (int i = 0; i < vg.getChildCount(); i++) {
                    View child = vg.getChildAt(i);
                    if (child instanceof AppBarLayout || child instanceof Toolbar) {
                        topUiComponent = child;
                        break;
                    }
                }
            }

            if (topUiComponent != null) {
                // AppBarLayout/Toolbar'ı padding olarak uygula
                v.setPadding(v.getPaddingLeft(), 0, v.getPaddingRight(), v.getPaddingBottom());
                topUiComponent.setPadding(
                        topUiComponent.getPaddingLeft(),
                        cutoutInsets.top,
                        topUiComponent.getPaddingRight(),
                        topUiComponent.getPaddingBottom());
            } else {
                // RootView'a padding uygula
                v.setPadding(
                        v.getPaddingLeft(),
                        cutoutInsets.top,
                        v.getPaddingRight(),
                        v.getPaddingBottom());
            }

            // Insets are returned unconsumed, so child views still receive them.
            return insets;
        });

        // Insets are dispatched only to attached views, so a detached root waits for attach before
        // asking for a fresh pass; without this the listener would not run until some later
        // dispatch.
        if (rootView.isAttachedToWindow()) {
            ViewCompat.requestApplyInsets(rootView);
        } else {
            rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    ViewCompat.requestApplyInsets(v);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    /**
     * Does the same as hideSystemUI; both go through applyImmersiveWindow.
     */
    public void enableEdgeToEdge() {
        applyImmersiveWindow(activity.getWindow());
    }

    /**
     * Sistem çubuklarını gizler (immersive mod)
     */
    public void hideSystemUI() {
        applyImmersiveWindow(activity.getWindow());
    }

    /**
     * Sistem çubuklarını gösterir
     */
    public void showSystemUI() {
        // Only reveals the bars; decor fitting stays off, so content still draws behind the now
        // visible bars unless applySafeInsets has padded it.
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(activity.getWindow(),
                activity.getWindow().getDecorView());
        if (controller != null) {
            controller.show(
                    WindowInsetsCompat.Type.statusBars() | WindowInsetsCompat.Type.navigationBars());
        }
    }

    public void showDialog(Dialog dialog) {
        showDialog(dialog, false);
    }

    public void showInputDialog(Dialog dialog) {
        showDialog(dialog, true);
    }

    /**
     * The dismiss listener hides the bars again once the menu closes. The sync runs on the next
     * message-loop turn and again after 100 and 250 ms, so a popup list view that becomes
     * reachable only after show() still gets the hidden-bar state; each sync logs and ignores its
     * own errors.
     */
    public void showPopupMenu(final PopupMenu popupMenu, final View anchorView) {
        preparePopupMenu(popupMenu);
        popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {
                hideSystemUI();
            }
        });
        popupMenu.show();

        anchorView.post(new Runnable() {
            @Override
            public void run() {
                syncPopupMenuSystemUi(popupMenu);
                hideSystemUI();
            }
        });
        anchorView.postDelayed(new Runnable() {
            @Override
            public void run() {
                syncPopupMenuSystemUi(popupMenu);
                hideSystemUI();
            }
        }, 100);
        anchorView.postDelayed(new Runnable() {
            @Override
            public void run() {
                syncPopupMenuSystemUi(popupMenu);
                hideSystemUI();
            }
        }, 250);
    }

    private void preparePopupMenu(PopupMenu popupMenu) {
        try {
            // Two levels of reflection: the PopupMenu's mPopup helper yields its popup through
            // getPopup, and that popup's own mPopup field is the object whose modal switches are
            // turned off. If a level is missing, the method returns early or the call is skipped.
            Object menuPopupHelper = getObjectField(getPopupMenuInternalPopup(popupMenu), "mPopup");
            if (menuPopupHelper == null) {
                return;
            }

            invokeMethodIfExists(menuPopupHelper, "setModal", new Class<?>[] { boolean.class }, false);
            invokeMethodIfExists(menuPopupHelper, "setTouchModal", new Class<?>[] { boolean.class }, false);
        } catch (Exception e) {
            Log.d(TAG, "PopupMenu immersive preparation failed", e);
        }
    }

    private void syncPopupMenuSystemUi(PopupMenu popupMenu) {
        try {
            Object popup = getPopupMenuInternalPopup(popupMenu);
            if (popup == null) {
                return;
            }

            // The popup's list view is fetched by method name; a null or non-ListView result ends
            // the sync.
            Object listView = popup.getClass().getMethod("getListView").invoke(popup);
            if (!(listView instanceof ListView)) {
                return;
            }

            ListView popupListView = (ListView) listView;
            // Copies the activity decor view's visibility flags onto the popup's list view, which
            // lives in a separate window, so that window asks for the same bar state.
            int systemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
            popupListView.setSystemUiVisibility(systemUiVisibility);

            // A controller taken from the list view acts on the popup's own window; when it is
            // null only the copied flags apply.
            WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(popupListView);
            if (controller != null) {
                controller.hide(
                        WindowInsetsCompat.Type.statusBars() | WindowInsetsCompat.Type.navigationBars());
                controller.setSystemBarsBehavior(
                        WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } catch (Exception e) {
            Log.d(TAG, "PopupMenu immersive sync failed", e);
        }
    }

    private Object getPopupMenuInternalPopup(PopupMenu popupMenu) throws Exception {
        // Returns null when PopupMenu has no mPopup field or it holds null; a missing getPopup
        // method throws NoSuchMethodException to the caller, which logs it.
        Object menuPopupHelper = getObjectField(popupMenu, "mPopup");
        if (menuPopupHelper == null) {
            return null;
        }

        return menuPopupHelper.getClass().getMethod("getPopup").invoke(menuPopupHelper);
    }

    /**
     * Reads a field that may be private; a null target or a field absent from the whole class
     * hierarchy gives null instead of an exception.
     */
    private Object getObjectField(Object target, String fieldName) throws Exception {
        if (target == null) {
            return null;
        }

        Field field = findField(target.getClass(), fieldName);
        if (field == null) {
            return null;
        }

        field.setAccessible(true);
        return field.get(target);
    }

    /**
     * Walks from the given class through each superclass up to Object, since getDeclaredField sees
     * only fields declared by that one class.
     */
    private Field findField(Class<?> type, String fieldName) {
        Class<?> current = type;
        while (current != null) {
            try {
                return current.getDeclaredField(fieldName);
            } catch (NoSuchFieldException ignored) {
                current = current.getSuperclass();
            }
        }
        return null;
    }

    /**
     * A missing method is skipped quietly, but an exception thrown by the invoked method itself
     * reaches the caller.
     */
    private void invokeMethodIfExists(Object target, String methodName, Class<?>[] parameterTypes, Object... args)
            throws Exception {
        if (target == null) {
            return;
        }

        Method method = findMethod(target.getClass(), methodName, parameterTypes);
        if (method == null) {
            return;
        }

        method.setAccessible(true);
        method.invoke(target, args);
    }

    /**
     * Same hierarchy walk as findField; parameter types must match exactly, so a method declared
     * with boolean is found with boolean.class and not with Boolean.class.
     */
    private Method findMethod(Class<?> type, String methodName, Class<?>[] parameterTypes) {
        Class<?> current = type;
        while (current != null) {
            try {
                return current.getDeclaredMethod(methodName, parameterTypes);
            } catch (NoSuchMethodException ignored) {
                current = current.getSuperclass();
            }
        }
        return null;
    }

    /**
     * The window is shown non-focusable and the flag is cleared only after it has been made
     * immersive, so the dialog takes focus when its bars are already hidden; clearing the flag
     * then lets it take key and input-method focus.
     */
    private void showDialog(Dialog dialog, boolean allowInputAdjustment) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

            if (allowInputAdjustment) {
                // Pans the window to keep the focused field visible and asks for the keyboard to
                // be shown when the dialog opens.
                window.setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                                | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            }
        }

        dialog.show();

        if (window != null) {
            applyImmersiveWindow(window);
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }

        // The activity's window is made immersive again after the dialog's, so both windows
        // request hidden bars.
        hideSystemUI();
    }

    private void applyImmersiveWindow(Window window) {
        if (window == null) {
            return;
        }

        // Turning decor fitting off lets content draw behind the bars and cutout, which is why
        // layouts need the padding from applySafeInsets.
        WindowCompat.setDecorFitsSystemWindows(window, false);

        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        if (controller != null) {
            controller.hide(WindowInsetsCompat.Type.statusBars() | WindowInsetsCompat.Type.navigationBars());
            // With this behavior a swipe from a screen edge shows the bars for a moment, and they
            // hide again on their own.
            controller.setSystemBarsBehavior(
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }
    }
}
