// Stand-in for ShowCaseView's GuideView (smartdevelop.ir.eram:showcaseviewlib, not served by Maven
// Central): a full-screen overlay added to the activity's window that dims everything but the
// target view, shows a title and a text next to it, closes as its DismissType says and then tells
// its GuideListener.
package smartdevelop.ir.eram.showcaseviewlib;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

public class GuideView extends FrameLayout {

    private static final int DIM_COLOR = 0xB3000000;
    private static final int MESSAGE_MARGIN_DP = 16;

    private final View targetView;
    private final Gravity gravity;
    private final DismissType dismissType;
    private final GuideListener guideListener;
    private final LinearLayout messageView;
    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF targetRect = new RectF();
    private final Path dimPath = new Path();

    private GuideView(Builder builder) {
        super(builder.context);
        targetView = builder.targetView;
        gravity = builder.gravity;
        dismissType = builder.dismissType;
        guideListener = builder.guideListener;
        setWillNotDraw(false);

        dimPaint.setColor(DIM_COLOR);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(dp(2));

        messageView = new LinearLayout(getContext());
        messageView.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) dp(12);
        messageView.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        messageView.setBackground(background);

        addText(builder.title, Color.BLACK, builder.titleTypeface, builder.titleTextSize);
        addText(builder.contentText, Color.DKGRAY, builder.contentTypeface, builder.contentTextSize);

        addView(messageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private void addText(String text, int color, Typeface typeface, int sizeSp) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTypeface(typeface);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        messageView.addView(textView);
    }

    /** Adds the guide on top of the activity's content. */
    public void show() {
        ViewGroup decor = (ViewGroup) findActivity(getContext()).getWindow().getDecorView();
        decor.addView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        if (guideListener != null) {
            guideListener.onDismiss(targetView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The message box may take the width less its margins on both sides.
        int maxWidth = getMeasuredWidth() - 2 * (int) dp(MESSAGE_MARGIN_DP);
        messageView.measure(
                MeasureSpec.makeMeasureSpec(Math.max(maxWidth, 0), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.AT_MOST));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        updateTargetRect();
        int width = messageView.getMeasuredWidth();
        int height = messageView.getMeasuredHeight();
        int margin = (int) dp(MESSAGE_MARGIN_DP);
        int x = (int) targetRect.centerX() - width / 2;
        x = Math.max(margin, Math.min(x, getWidth() - margin - width));
        int y;
        switch (gravity) {
            case auto:
            default:
                y = targetRect.centerY() < getHeight() / 2f
                        ? (int) targetRect.bottom + margin
                        : (int) targetRect.top - margin - height;
                break;
        }
        messageView.layout(x, y, x + width, y + height);
    }

    /** The target's bounds in this view's coordinates. */
    private void updateTargetRect() {
        int[] target = new int[2];
        int[] self = new int[2];
        targetView.getLocationOnScreen(target);
        getLocationOnScreen(self);
        float x = target[0] - self[0];
        float y = target[1] - self[1];
        targetRect.set(x, y, x + targetView.getWidth(), y + targetView.getHeight());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The dim covers the whole view except the target, which stays visible in a white frame.
        dimPath.reset();
        dimPath.setFillType(Path.FillType.EVEN_ODD);
        dimPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        dimPath.addRect(targetRect, Path.Direction.CW);
        canvas.drawPath(dimPath, dimPaint);
        canvas.drawRect(targetRect, framePaint);
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch is taken, so the screen below does not react while the guide shows.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            switch (dismissType) {
                case anywhere:
                    dismiss();
                    break;
            }
        }
        return true;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private static Activity findActivity(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    public static class Builder {
        private final Context context;
        private View targetView;
        private String title;
        private String contentText;
        private Gravity gravity = Gravity.auto;
        private DismissType dismissType = DismissType.anywhere;
        private Typeface titleTypeface;
        private Typeface contentTypeface;
        private int titleTextSize = 16;
        private int contentTextSize = 14;
        private GuideListener guideListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTargetView(View view) {
            this.targetView = view;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder setGravity(Gravity gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setDismissType(DismissType dismissType) {
            this.dismissType = dismissType;
            return this;
        }

        public Builder setTitleTypeFace(Typeface typeface) {
            this.titleTypeface = typeface;
            return this;
        }

        public Builder setContentTypeFace(Typeface typeface) {
            this.contentTypeface = typeface;
            return this;
        }

        /** Text size in sp. */
        public Builder setTitleTextSize(int size) {
            this.titleTextSize = size;
            return this;
        }

        /** Text size in sp. */
        public Builder setContentTextSize(int size) {
            this.contentTextSize = size;
            return this;
        }

        public Builder setGuideListener(GuideListener listener) {
            this.guideListener = listener;
            return this;
        }

        public GuideView build() {
            return new GuideView(this);
        }
    }
}
