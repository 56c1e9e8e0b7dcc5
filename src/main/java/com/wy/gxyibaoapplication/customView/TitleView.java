/*
 * Custom title bar that inflates a shared layout holding left, centre and right text views, styles
 * them from XML attributes, and makes the left view navigate up by default. Its public setters let
 * an owning screen change the texts and replace any of the three click listeners after
 * construction.
 */
package com.wy.gxyibaoapplication.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltadex.guigangyibao.R;

import androidx.navigation.Navigation;

import app.di.ThemeAttrs;

import kotlin.jvm.internal.Intrinsics;

public class TitleView extends LinearLayout {

    public TextView leftTextView;
    public TextView titleTextView;
    public TextView rightTextView;
    public LinearLayout titleBar;

    public String titleName;
    public String rightName;

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by position in ThemeAttrs.attrIds: 0 is the bar background colour, 1
        // and 2 the left and right background resources, 3 the title text, 4 and 5 the title and
        // right text colours, and 6 the right text.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ThemeAttrs.attrIds);
        titleName = typedArray.getString(3);
        rightName = typedArray.getString(6);
        int leftBg = typedArray.getResourceId(1, 0);
        int rightBg = typedArray.getResourceId(2, 0);
        int titleColor = typedArray.getColor(4, 0);
        int rightColor = typedArray.getColor(5, 0);
        int titleBg = typedArray.getColor(0, 0);
        // The typed array is recycled before inflation, so every value needed later has already
        // been copied into the locals above.
        typedArray.recycle();
        LayoutInflater.from(context).inflate(R.layout.view_common_title, this);
        leftTextView = findViewById(R.id.tv_common_title_left);
        titleTextView = findViewById(R.id.tv_common_title_title);
        rightTextView = findViewById(R.id.tv_common_title_right);
        titleBar = findViewById(R.id.linearLayout_common_title);

        // A value of null or 0 counts as unset and keeps the layout's default, so a colour
        // attribute of exactly 0 is never applied.
        if (titleName != null) titleTextView.setText(titleName);
        if (rightName != null) rightTextView.setText(rightName);
        if (titleColor != 0) titleTextView.setTextColor(titleColor);
        if (rightColor != 0) rightTextView.setTextColor(rightColor);
        if (leftBg != 0) leftTextView.setBackgroundResource(leftBg);
        if (rightBg != 0) rightTextView.setBackgroundResource(rightBg);
        if (titleBg != 0) titleBar.setBackgroundColor(titleBg);

        // This is the default back action, and findNavController throws if the view is not inside
        // a navigation host. setLeftListener replaces it.
        leftTextView.setOnClickListener(v -> Navigation.findNavController(v).navigateUp());

        ViewGroup.LayoutParams mPendingLayoutParams = titleBar.getLayoutParams();
        Intrinsics.checkNotNullParameter("oldHeight=" + mPendingLayoutParams.height, "msg");
        // status bar height, read through reflection on the internal dimen resources
        int statusBarHeight;
        // Any failure in the reflective lookup, such as the class or field being absent, is caught
        // and leaves the height at -1.
        try {
            Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
            Object dimen = dimenClass.newInstance();
            int resId = Integer.parseInt(dimenClass.getField("status_bar_height").get(dimen).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(resId);
        } catch (Exception e) {
            e.printStackTrace();
            statusBarHeight = -1;
        }
        Intrinsics.checkNotNullParameter("StatusBarHeight=" + statusBarHeight, "msg");
        titleBar.setLayoutParams(mPendingLayoutParams);
        Intrinsics.checkNotNullParameter("newHeight=" + mPendingLayoutParams.height, "msg");
        invalidate();
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    /**
     * Null is ignored, so the text shown before stays in place.
     */
    public void setRightName(String rightName) {
        if (rightName != null) rightTextView.setText(rightName);
    }

    public void setTitleName(String titleName) {
        if (titleName != null) titleTextView.setText(titleName);
    }

    public void setLeftListener(OnClickListener listener) {
        leftTextView.setOnClickListener(listener);
    }

    public void setRightListener(OnClickListener listener) {
        rightTextView.setOnClickListener(listener);
    }

    public void setTitleListener(OnClickListener listener) {
        titleTextView.setOnClickListener(listener);
    }
}
