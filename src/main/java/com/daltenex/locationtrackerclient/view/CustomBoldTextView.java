/*
 * Sets the bold typeface once, in the constructor that layout inflation calls. A later setTypeface
 * call on this view overrides it.
 */
package com.daltenex.locationtrackerclient.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.daltenex.locationtrackerclient.common.Constants;
import com.daltenex.locationtrackerclient.common.Utils;

/**
 * AppCompatTextView drawn in the font at Constants.robotoBoldTtf.
 */
public class CustomBoldTextView extends AppCompatTextView {

    /**
     * Only this attribute-set constructor is declared, so creating the view in code needs an
     * AttributeSet argument.
     */
    public CustomBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setTypeface(Utils.SetCustomFont(Constants.robotoBoldTtf, context));
    }
}
