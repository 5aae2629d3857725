package com.Free.Drama.page_ui.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.Free.Drama.R;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

/**
 * Base of the tab pages: each names its page (with optional parameters) and keeps its content below
 * the status bar through the status_bar_placeholder view of its layout.
 */
public abstract class BaseFragment extends Fragment {
    public boolean pageFlag;
    public boolean skipResumePrompt;

    protected abstract String getPageName();

    protected HashMap<String, String> getPageParams() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        initImmersionBar();
    }

    public void initImmersionBar() {
    }

    protected void initTitleBar(Context context, View view) {
        View placeholder = view.findViewById(R.id.status_bar_placeholder);
        if (placeholder != null && context instanceof Activity) {
            placeholder.getLayoutParams().height = ImmersionBar.getStatusBarHeight((Activity) context);
            placeholder.requestLayout();
        }
    }
}
