package com.Free.Drama.page_ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.Free.Drama.R;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Base of the app's screens: each names its page, draws under a transparent status bar and keeps its
 * content below it through the status_bar_placeholder view of its layout.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected abstract String getPageId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initImmersionBar();
    }

    public void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    protected void setViewMargin() {
        View placeholder = findViewById(R.id.status_bar_placeholder);
        if (placeholder != null) {
            placeholder.getLayoutParams().height = ImmersionBar.getStatusBarHeight(this);
            placeholder.requestLayout();
        }
    }
}
