/*
 * An EditText that draws its own underline, floating hint label, error text and character counter
 * instead of using a background drawable. Padding is kept as base padding (room for the label and
 * line) plus extra padding (what callers pass to setPadding), and the two sums go to the
 * superclass. setError and setMaxCharacters can add one more row below the line. onDraw chooses
 * colours and the line position from focus, enabled, error and count state on every frame. Touch
 * and focus changes start AnimatorSets whose listeners write the focus-line and hint fields and
 * call invalidate, so onDraw picks up the animated values.
 */
package com.velrovio.www.conmmon.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.os.Build;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import com.velrovio.www.AppResources;

public class MaterialEditText extends AppCompatEditText {
    /**
     * Sizes are converted once, at construction, from dp (sp for the label text) to pixels. At
     * density 2, for example, the idle line is 2 px and the focused line is 4 px.
     */
    private final float unfocusedLineWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
    private final float focusedLineWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
    private final float bottomSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    private final float floatingLabelTop = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
    private final float floatingLabelTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());

    /**
     * Platform short animation time, used as the full length of both the underline and the label
     * animations.
     */
    private final long animationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
    /**
     * Error colour used when none is given in XML or through setErrorColor.
     */
    private final int defaultErrorColor = 0xfff44336;
    /**
     * Captured in the constructors before init runs. It colours the unfocused hint, the normal
     * underline and the counter.
     */
    private final int defaultHintColor;

    private int backgroundColor;
    private int errorColor;
    /**
     * Total text length, refreshed by onTextChanged.
     */
    private int charCount;
    private int maxCharacters;
    private int counterColor;
    /**
     * Play time recorded by the label size animator. It is reset to 0 when a label animation ends
     * and is passed as elapsed time, so the next label animation is shortened by that amount.
     */
    private long labelAnimationTime;

    /**
     * Base padding reserves space for the label above and the line below the text. It changes
     * through init, setBasePadding and setFloatingLabel.
     */
    private float basePaddingLeft;
    private float basePaddingTop;
    private float basePaddingRight;
    private float basePaddingBottom;
    /**
     * Extra padding holds the values last passed to setPadding and is always added on top of the
     * base.
     */
    private float extraPaddingLeft;
    private float extraPaddingTop;
    private float extraPaddingRight;
    private float extraPaddingBottom;
    /**
     * lineY is recomputed in each onDraw. hintX, hintY and hintTextSize are driven by the label
     * animator, and focusLineStart and focusLineEnd by the underline animator.
     */
    private float lineY;
    private float hintX;
    private float hintY;
    private float hintTextSize;
    private float focusLineStart;
    private float focusLineEnd;
    private float currentLineWidth;

    private int currentLineColor;
    private int lineColor;
    private int hintCurrentColor;
    private int iconId;

    private DashPathEffect dashPathEffect;
    private PathEffect currentPathEffect;
    private ImageView iconView;
    private TextPaint hintPaint;
    private TextPaint counterPaint;
    private TextPaint errorPaint;
    private CharSequence errorText;
    private Paint linePaint;
    private Paint focusPaint;
    private Path linePath;
    private Path focusPath;
    private AnimatorSet labelAnimator;
    private AnimatorSet focusAnimator;
    private boolean floatingLabelEnabled;

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        defaultHintColor = getCurrentHintTextColor();
        init(context, attrs);
    }

    public MaterialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        defaultHintColor = getCurrentHintTextColor();
        init(context, attrs);
    }

    public MaterialEditText(Context context) {
        this(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        basePaddingLeft = 0;
        basePaddingTop = floatingLabelTop;
        basePaddingRight = 0;
        basePaddingBottom = floatingLabelTop;
        setIncludeFontPadding(false);
        setBackgroundDrawable(null);

        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        linePath = new Path();

        focusPaint = new Paint();
        focusPaint.setStyle(Paint.Style.STROKE);
        focusPath = new Path();

        // The dash is round(1dp) px on and round(2dp) px off. At density 3 that gives a 3 px dash
        // and a 6 px gap. It is used only while the view is disabled.
        dashPathEffect = new DashPathEffect(new float[]{Math.round(unfocusedLineWidth), Math.round(focusedLineWidth)}, 0);

        if (attrs != null) {
            // Styleable indexes are read by position: 0 focus colour (default theme accent), 1
            // error colour, 2 floating label flag, 3 max characters, 4 icon view id.
            TypedArray a = context.obtainStyledAttributes(attrs, AppResources.Styleable.materialEditText, 0, 0);
            backgroundColor = a.getColor(0, resolveAccentColor());
            errorColor = a.getColor(1, defaultErrorColor);
            // The floating label stays off when there is no hint to draw.
            floatingLabelEnabled = a.getBoolean(2, false) && !TextUtils.isEmpty(getHint());
            maxCharacters = a.getInteger(3, 0);
            iconId = a.getResourceId(4, 0);
            a.recycle();
        } else {
            backgroundColor = resolveAccentColor();
            errorColor = defaultErrorColor;
        }

        errorPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        errorPaint.setTextSize(floatingLabelTextSize);
        hintTextSize = floatingLabelTextSize;

        hintPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        if (floatingLabelEnabled) {
            // Adds one label row above the text. With 16dp top, 8dp spacing and 12sp text at
            // density 2 and font scale 1, the top padding is 32 + 16 + 24 = 72 px, and the label
            // baseline hintY is 32 + 24 = 56.
            basePaddingTop += bottomSpacing + floatingLabelTextSize;
            hintX = 0;
            hintY = floatingLabelTop + floatingLabelTextSize;
        }
        counterPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        counterPaint.setTextSize(floatingLabelTextSize);
        counterPaint.setTextAlign(Paint.Align.RIGHT);

        // Applies base padding plus any extra padding set before this point.
        updatePadding();
        // Room below the line for the counter, added as setMaxCharacters and setError add it, so
        // that an error in its place does not add a second row.
        if (maxCharacters > 0) {
            // applyExtraPadding passes the row only to the superclass and does not store it in the
            // extra fields. A later updatePadding or setPadding therefore drops it unless one of
            // the setters re-adds it.
            applyExtraPadding(0, 0, 0, (int) (bottomSpacing + floatingLabelTextSize));
        }
        // getWidth is 0 until layout. The listener removes itself so it runs once, and then it
        // stretches the focus line to the full measured width.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            @SuppressLint("NewApi")
            public void onGlobalLayout() {
                // Before API 16 the removal method had a different name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                focusLineStart = 0;
                focusLineEnd = getWidth();
            }
        });
    }

    /**
     * Returns the framework colorAccent if the theme defines it. Otherwise it reads an app
     * attribute named colorAccent from the theme, returning 0 when the theme has no value for it,
     * and falls back to black when no such attribute exists.
     */
    private int resolveAccentColor() {
        Context context = getContext();
        TypedValue typedValue = new TypedValue();

        if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, typedValue, true)) {
            return typedValue.data;
        } else {
            int colorAccentRes = getResources().getIdentifier("colorAccent", "attr", getContext().getPackageName());
            if (colorAccentRes > 0) {
                TypedArray a = context.getTheme().obtainStyledAttributes(typedValue.data, new int[]{colorAccentRes});
                int colorFromAppCompat = a.getColor(0, 0);
                a.recycle();
                return colorFromAppCompat;
            }
        }

        return Color.BLACK;
    }

    private void updatePadding() {
        // Each side is base plus extra, truncated to int. For example, 72.0 base plus 10 extra
        // gives 82.
        super.setPadding((int) (basePaddingLeft + extraPaddingLeft), (int) (basePaddingTop + extraPaddingTop), (int) (basePaddingRight + extraPaddingRight), (int) (basePaddingBottom + extraPaddingBottom));
    }

    /**
     * Same sum as updatePadding plus the given offsets, used to add the error or counter row below
     * the line.
     */
    private void applyExtraPadding(int left, int top, int right, int bottom) {
        super.setPadding((int) (basePaddingLeft + extraPaddingLeft) + left, (int) (basePaddingTop + extraPaddingTop) + top, (int) (basePaddingRight + extraPaddingRight) + right, (int) (basePaddingBottom + extraPaddingBottom) + bottom);
    }

    /**
     * Replaces the base padding and keeps the extra padding. An error or counter row added earlier
     * is not re-added here.
     */
    public void setBasePadding(int left, int top, int right, int bottom) {
        basePaddingLeft = left;
        basePaddingTop = top;
        basePaddingRight = right;
        basePaddingBottom = bottom;

        super.setPadding((int) extraPaddingLeft + left, (int) extraPaddingTop + top, (int) extraPaddingRight + right, (int) extraPaddingBottom + bottom);
    }

    public float getBasePaddingLeft() {
        return basePaddingLeft;
    }

    public float getBasePaddingTop() {
        return basePaddingTop;
    }

    public float getBasePaddingRight() {
        return basePaddingRight;
    }

    public float getBasePaddingBottom() {
        return basePaddingBottom;
    }

    // 外部设置的内边距叠加在基础内边距之上
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        extraPaddingLeft = left;
        extraPaddingTop = top;
        extraPaddingRight = right;
        extraPaddingBottom = bottom;

        // The superclass gets base padding plus these values, without the error or counter row
        // that applyExtraPadding adds.
        super.setPadding((int) basePaddingLeft + left, (int) basePaddingTop + top, (int) basePaddingRight + right, (int) basePaddingBottom + bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // By default the line sits bottomSpacing above the bottom edge.
        lineY = getHeight() - bottomSpacing;

        counterColor = defaultHintColor;

        // When focused, the focus line is thick and uses the focus colour, and so does the hint.
        // When unfocused, the focus line is thin and transparent, so only the base line shows.
        if (isFocused()) {
            currentLineWidth = focusedLineWidth;
            currentLineColor = backgroundColor;
            hintCurrentColor = backgroundColor;

            if (iconView != null) {
                iconView.setColorFilter(currentLineColor);
            }
        } else {
            currentLineWidth = unfocusedLineWidth;
            currentLineColor = Color.TRANSPARENT;
            hintCurrentColor = defaultHintColor;

            if (iconView != null) {
                iconView.clearColorFilter();
            }
        }


        // While disabled, the line is dashed and both line and hint take the disabled text colour.
        // Error or counter colours below can still override them.
        if (isEnabled()) {
            currentPathEffect = null;
            lineColor = defaultHintColor;
        } else {
            currentPathEffect = dashPathEffect;
            lineColor = getTextColors().getColorForState(new int[]{-android.R.attr.state_enabled}, Color.TRANSPARENT);
            hintCurrentColor = getTextColors().getColorForState(new int[]{-android.R.attr.state_enabled}, Color.TRANSPARENT);
        }

        // An error takes priority over the counter. The line moves up by one text row plus
        // spacing: with height 200, spacing 16 and text size 24, lineY is 200 - (32 + 24) = 144,
        // and the error baseline is at 184.
        if (!TextUtils.isEmpty(getError())) {
            lineY = getHeight() - (bottomSpacing * 2 + floatingLabelTextSize);
            errorPaint.setColor(errorColor);
            // Drawing at getScrollX keeps the error text at the visible left edge when the content
            // is scrolled.
            canvas.drawText(getError(), 0, getError().length(), getScrollX(), getHeight() - bottomSpacing, errorPaint);
            lineColor = errorColor;
            currentLineColor = errorColor;
            hintCurrentColor = errorColor;
            counterColor = errorColor;
        } else if (maxCharacters > 0) {
            lineY = getHeight() - (bottomSpacing * 2 + floatingLabelTextSize);

            // Going over the limit turns the line, focus line, hint and counter to the error
            // colour. For example, 12 characters against a limit of 10.
            if (charCount > maxCharacters) {
                lineColor = errorColor;
                currentLineColor = errorColor;
                hintCurrentColor = errorColor;
                counterColor = errorColor;
            }

            // The counter shows only while focused or over the limit.
            if (charCount > maxCharacters || isFocused()) {
                counterPaint.setColor(counterColor);
                String counterText = charCount + " / " + maxCharacters;
                // The counter paint is right-aligned, so x is the right edge of the visible area.
                canvas.drawText(counterText, 0, counterText.length(), getScrollX() + getWidth(), getHeight() - bottomSpacing, counterPaint);
            }
        }

        // The base line is always drawn at the idle width. The focus line is then drawn over it at
        // the same y.
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(unfocusedLineWidth);
        linePaint.setPathEffect(currentPathEffect);
        linePath.reset();
        linePath.moveTo(getScrollX(), lineY);
        linePath.lineTo(getScrollX() + getWidth(), lineY);
        canvas.drawPath(linePath, linePaint);

        focusPaint.setColor(currentLineColor);
        focusPaint.setStrokeWidth(currentLineWidth);
        focusPaint.setPathEffect(currentPathEffect);
        focusPath.reset();
        focusPath.moveTo(getScrollX() + focusLineStart, lineY);
        // While the underline animation runs, the right end follows focusLineEnd. Otherwise the
        // focus line reaches the full width.
        focusPath.lineTo(getScrollX() + (focusAnimator != null && focusAnimator.isRunning() ? focusLineEnd : getWidth()), lineY);
        canvas.drawPath(focusPath, focusPaint);

        // labelAnimator is assigned only in onFocusChanged and never set back to null. After the
        // first label animation, the label is drawn whenever floating labels are enabled.
        if (floatingLabelEnabled && (isFocused() || getText().length() > 0 || labelAnimator != null)) {
            hintPaint.setColor(hintCurrentColor);
            hintPaint.setTextSize(hintTextSize);
            // getHint also hides the built-in hint while focused, so only this drawn label is
            // visible.
            canvas.drawText(getHint(), 0, getHint().length(), getScrollX() + hintX, hintY, hintPaint);
        }
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    @Override
    public void setError(CharSequence error) {
        errorText = error;

        if (TextUtils.isEmpty(getError()) && maxCharacters <= 0) {
            setError(null, null);
            updatePadding();
        } else {
            applyExtraPadding(0, 0, 0, (int) (bottomSpacing + floatingLabelTextSize));
        }
    }

    @Override
    public CharSequence getError() {
        return errorText;
    }

    @Override
    public CharSequence getHint() {
        if (floatingLabelEnabled && isFocused()) {
            setHintTextColor(Color.TRANSPARENT);
        }
        return super.getHint();
    }

    public int getCharCount() {
        return charCount;
    }

    /**
     * A value of 0 or less turns the counter off. Padding follows the same rule as in setError.
     */
    public void setMaxCharacters(int maxCharacters) {
        this.maxCharacters = maxCharacters;

        if (TextUtils.isEmpty(getError()) && maxCharacters <= 0) {
            updatePadding();
        } else {
            applyExtraPadding(0, 0, 0, (int) (bottomSpacing + floatingLabelTextSize));
        }
    }

    public int getMaxCharCount() {
        return maxCharacters;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On a press while unfocused, the focus line grows outward from the touch point. Tapping
        // at x 300 on a 600 wide view starts both ends at 300 and animates them to 0 and 600.
        if (isEnabled() && event.getAction() == MotionEvent.ACTION_DOWN) {
            if (!isFocused()) {
                final float x = event.getX();
                focusAnimator = createUnderlineAnimator(x, x, 0, getWidth());
                focusAnimator.start();
            }
        }
        return super.onTouchEvent(event);
    }

    // 空内容时在获得/失去焦点时移动浮动标签
    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // With empty text, gaining focus moves the label from the text baseline and text size up
        // to its top position at label size. Its colour goes from the hint colour to the line
        // colour from the last draw. With text present, the label is already at the top and
        // nothing animates.
        if (focused) {
            if (floatingLabelEnabled && getText().length() == 0) {
                labelAnimator = createLabelAnimator(getScrollX(), getBaseline(), getScrollX(), floatingLabelTop + floatingLabelTextSize, getTextSize(), floatingLabelTextSize, defaultHintColor, currentLineColor, 0);
                labelAnimator.start();
            }
        } else {
            // Losing focus with empty text moves the label back down. After an earlier label
            // animation it starts from the current animated position, size and colour, shortened
            // by labelAnimationTime. Otherwise it starts from the top position.
            if (floatingLabelEnabled && getText().length() == 0) {
                if (labelAnimator != null) {
                    labelAnimator.cancel();
                    labelAnimator = createLabelAnimator(hintX, hintY, getScrollX(), getBaseline(), hintTextSize, getTextSize(), hintCurrentColor, defaultHintColor, labelAnimationTime);
                    labelAnimator.start();
                } else {
                    labelAnimator = createLabelAnimator(getScrollX(), floatingLabelTop + floatingLabelTextSize, getScrollX(), getBaseline(), floatingLabelTextSize, getTextSize(), backgroundColor, defaultHintColor, 0);
                    labelAnimator.start();
                }
            }
        }
        // The icon view is looked up once, through the root view, on the first focus change.
        if (iconView == null) {
            iconView = getRootView().findViewById(iconId);
        }
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override
    protected void onTextChanged(CharSequence s, int start, int before, int count) {
        // The count is the whole text length, not the length of the changed range.
        charCount = s.length();
    }

    /**
     * Both float animators run together. Only the end animator invalidates, which is enough
     * because one redraw per frame picks up both values.
     */
    private AnimatorSet createUnderlineAnimator(float xStart1, float xStart2, float xEnd1, float xEnd2) {
        ValueAnimator animator1 = ValueAnimator.ofFloat(xStart1, xEnd1);
        animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                focusLineStart = (float) animation.getAnimatedValue();
            }
        });

        ValueAnimator animator2 = ValueAnimator.ofFloat(xStart2, xEnd2);
        animator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                focusLineEnd = (float) animation.getAnimatedValue();
                invalidate();
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(animationDuration);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.playTogether(animator1, animator2);

        return animatorSet;
    }

    /**
     * The X, Y, size and colour animators run together. The size listener also records play time,
     * and the colour listener triggers the redraw.
     */
    private AnimatorSet createLabelAnimator(float xStart, float yStart, float xEnd, float yEnd, float textSizeStart, float textSizeEnd, int hintColorStart, int hintColorEnd, long elapsedTime) {
        ValueAnimator animatorX = ValueAnimator.ofFloat(xStart, xEnd);
        animatorX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                hintX = (float) animation.getAnimatedValue();
            }
        });

        ValueAnimator animatorY = ValueAnimator.ofFloat(yStart, yEnd);
        animatorY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                hintY = (float) animation.getAnimatedValue();
            }
        });

        ValueAnimator animatorSize = ValueAnimator.ofFloat(textSizeStart, textSizeEnd);
        animatorSize.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                hintTextSize = (float) animation.getAnimatedValue();
                labelAnimationTime = animation.getCurrentPlayTime();
            }
        });

        ValueAnimator animatorColor = ValueAnimator.ofInt(hintColorStart, hintColorEnd);
        animatorColor.setEvaluator(new ArgbEvaluator());
        animatorColor.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                hintCurrentColor = (int) animation.getAnimatedValue();
                invalidate();
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        // The duration is shortened by elapsedTime and floored at 0. For example, 200 ms with 150
        // ms elapsed runs for 50 ms, and an elapsed time above 200 runs for 0 ms.
        animatorSet.setDuration(Math.max(0, animationDuration - elapsedTime));
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.playTogether(animatorX, animatorY, animatorSize, animatorColor);

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Reset so that a later label animation gets the full duration.
                labelAnimationTime = 0;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        return animatorSet;
    }

    public void setErrorColor(int errorColor) {
        // Takes effect on the next draw.
        this.errorColor = errorColor;
    }

    public void setFloatingLabel(boolean floatingLabelEnabled) {
        // Padding changes only on a real switch, so repeated calls with the same value do not
        // stack. As in init, the label stays off when there is no hint to draw.
        floatingLabelEnabled = floatingLabelEnabled && !TextUtils.isEmpty(getHint());
        // Switching on adds one label row to the base top padding and places the label at its top
        // position. Switching off removes that row.
        if (!this.floatingLabelEnabled && floatingLabelEnabled) {
            basePaddingTop += bottomSpacing + floatingLabelTextSize;
            hintX = 0;
            hintY = floatingLabelTop + floatingLabelTextSize;
        } else if (this.floatingLabelEnabled && !floatingLabelEnabled) {
            basePaddingTop -= bottomSpacing + floatingLabelTextSize;
        }

        this.floatingLabelEnabled = floatingLabelEnabled;

        // Reapplies padding with the same error and counter rule as setError and setMaxCharacters.
        if (TextUtils.isEmpty(getError()) && maxCharacters <= 0) {
            updatePadding();
        } else {
            applyExtraPadding(0, 0, 0, (int) (bottomSpacing + floatingLabelTextSize));
        }
    }
}
