/*
 * Small working replacement for the sephiroth tooltip library (not served here): a styled text popup
 * above or below its anchor, shown after a delay, closed by touch or after a timeout.
 */
package it.sephiroth.android.library.tooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public final class Tooltip {

    public enum Gravity { LEFT, RIGHT, TOP, BOTTOM, CENTER }

    private Tooltip() {
    }

    public static TooltipView make(Context context, Builder builder) {
        return new TooltipView(context, builder);
    }

    public static final class AnimationBuilder {
        public static final AnimationBuilder DEFAULT = new AnimationBuilder();
    }

    public static final class ClosePolicy {
        private boolean inside;
        private boolean outside;

        /**
         * consume is ignored here: the interceptor reports any touch that closes the tooltip as
         * handled, whereas the library honours the flag.
         */
        public ClosePolicy insidePolicy(boolean close, boolean consume) {
            inside = close;
            return this;
        }

        public ClosePolicy outsidePolicy(boolean close, boolean consume) {
            outside = close;
            return this;
        }
    }

    public static final class Builder {
        private View anchor;
        private Gravity gravity = Gravity.TOP;
        private ClosePolicy closePolicy = new ClosePolicy();
        private long closeDelay;
        private long activateDelay;
        private long showDelay;
        private int styleId;
        private int maxWidth = Integer.MAX_VALUE;
        private CharSequence text;

        public Builder(int id) {
        }

        public Builder anchor(View anchor, Gravity gravity) {
            this.anchor = anchor;
            this.gravity = gravity;
            return this;
        }

        public Builder closePolicy(ClosePolicy closePolicy, long closeDelay) {
            this.closePolicy = closePolicy;
            this.closeDelay = closeDelay;
            return this;
        }

        public Builder activateDelay(long activateDelay) {
            this.activateDelay = activateDelay;
            return this;
        }

        public Builder showDelay(long showDelay) {
            this.showDelay = showDelay;
            return this;
        }

        public Builder withStyleId(int styleId) {
            this.styleId = styleId;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder maxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        /**
         * The arrow flag is ignored and no arrow is drawn, unlike the library, whose tooltip can
         * point at its anchor.
         */
        public Builder withArrow(boolean arrow) {
            return this;
        }

        /**
         * The overlay flag here and the floating animation below are both ignored, although the
         * library can draw both.
         */
        public Builder withOverlay(boolean overlay) {
            return this;
        }

        public Builder floatingAnimation(AnimationBuilder animation) {
            return this;
        }

        public Builder build() {
            return this;
        }
    }

    public static final class TooltipView {
        private final Builder builder;
        private final TextView textView;
        private final PopupWindow popup;
        private long shownAt;

        TooltipView(Context context, Builder builder) {
            this.builder = builder;
            textView = new TextView(context, null, 0, builder.styleId);
            textView.setText(builder.text);
            textView.setMaxWidth(builder.maxWidth);
            popup = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popup.setOutsideTouchable(true);
            // A touch closes the tooltip only where its policy says so, and only once the activate delay has passed.
            popup.setTouchInterceptor((v, event) -> {
                boolean outside = event.getAction() == MotionEvent.ACTION_OUTSIDE;
                boolean close = outside ? builder.closePolicy.outside
                        : event.getAction() == MotionEvent.ACTION_DOWN && builder.closePolicy.inside;
                if (close && SystemClock.uptimeMillis() - shownAt >= builder.activateDelay) {
                    hide();
                }
                return outside || close;
            });
        }

        public void show() {
            View anchor = builder.anchor;
            anchor.postDelayed(() -> {
                if (!anchor.isAttachedToWindow()) {
                    return;
                }
                textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                int[] location = new int[2];
                anchor.getLocationInWindow(location);
                int x = location[0] + (anchor.getWidth() - textView.getMeasuredWidth()) / 2;
                // Every gravity except TOP puts the popup below the anchor, so LEFT, RIGHT and
                // CENTER are not placed beside or over the anchor as the library places them.
                int y = builder.gravity == Gravity.TOP ? location[1] - textView.getMeasuredHeight()
                        : location[1] + anchor.getHeight();
                popup.showAtLocation(anchor, android.view.Gravity.NO_GRAVITY, x, y);
                shownAt = SystemClock.uptimeMillis();
                if (builder.closeDelay > 0) {
                    anchor.postDelayed(this::hide, builder.closeDelay);
                }
            }, builder.showDelay);
        }

        public void hide() {
            popup.dismiss();
        }
    }
}
