/*
 * Sets the bold typeface once, inside the two-argument constructor that layout inflation calls. A
 * later setTypeface on the view replaces it.
 */
package com.daltenex.locationtrackerclient.view;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.daltenex.locationtrackerclient.common.Constants;
import com.daltenex.locationtrackerclient.common.Utils;

/**
 * AppCompatButton drawn in the font at Constants.robotoBoldTtf.
 */
public class CustomBoldButtonView extends AppCompatButton {

    /**
     * Only the XML constructor exists, so this button can be inflated from a layout but not built
     * in code from a context alone.
     */
    public CustomBoldButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setTypeface(Utils.SetCustomFont(Constants.robotoBoldTtf, context));
    }
}
