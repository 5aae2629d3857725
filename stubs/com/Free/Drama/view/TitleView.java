// TEMPORARY COMPILE SHIM, never to be merged into main: the in-tree com/Free/Drama/view/TitleView
// (the balance title bar, waiting on the withdraw screens) as the bindings and tab pages use it: a
// RelativeLayout holding its TitleViewBinding.
package com.Free.Drama.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import Alnevia.TitleViewBinding;

public class TitleView extends RelativeLayout {
    public TitleViewBinding binding;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = TitleViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

}
