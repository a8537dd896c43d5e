/*
 * An EditText that drives a separate clear icon. bindClearIcon sets the icon's starting visibility
 * from the current text length, makes a tap clear the text, and adds a TextWatcher that updates
 * the visibility on every change.
 */
package com.app.obvarix.tianwanframe.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * 带清除图标的输入框. 图标由bindClearIcon(ImageView)绑定: 有文字时显示, 点击清空文字
 */
public class TWEditText extends EditText {

    public TWEditText(Context context) {
        super(context);
    }

    public TWEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TWEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 绑定清除图标. 文字为空时图标隐藏但仍占位, 之后每次文字变化(包括setText)都会更新
     */
    public void bindClearIcon(final ImageView clearIcon) {
        // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift when
        // text appears.
        clearIcon.setVisibility(length() > 0 ? View.VISIBLE : View.INVISIBLE);
        clearIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") fires onTextChanged with length 0, which hides the icon.
                setText("");
            }
        });
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This uses the new text's length, so typing, pasting and programmatic setText all
                // show or hide the icon.
                clearIcon.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 焦点变化交给listener处理
     */
    public void setFocusChangeListener(OnFocusChangeListener listener) {
        // setOnFocusChangeListener holds only one listener, so this replaces any listener set
        // earlier.
        setOnFocusChangeListener(listener);
    }
}
