/*
 * Gives the edit field the regular typeface once, at inflation through the two-argument
 * constructor. A later setTypeface call on the view replaces it.
 */
package com.daltenex.locationtrackerclient.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.daltenex.locationtrackerclient.common.Constants;
import com.daltenex.locationtrackerclient.common.Utils;

/**
 * AppCompatEditText drawn in the font at Constants.robotoRegularTtf.
 */
public class CustomEdittextView extends AppCompatEditText {

    /**
     * Only this constructor is declared, so the field can be inflated from a layout but not built
     * from a context alone.
     */
    public CustomEdittextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setTypeface(Utils.SetCustomFont(Constants.robotoRegularTtf, context));
    }
}
