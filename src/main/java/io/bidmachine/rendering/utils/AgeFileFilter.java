/*
 * Selects files last modified before a cutoff computed once at construction, three days back by
 * default, as the rule FileCleaner applies.
 */
package io.bidmachine.rendering.utils;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.Date;

public class AgeFileFilter extends FileCleaner {

    @NonNull
    private final Date threshold;

    public AgeFileFilter() {
        this(3);
    }

    public AgeFileFilter(int days) {
        threshold = CommonUtils.daysAgo(days);
    }

    @Override
    protected boolean matches(@NonNull File file) {
        return RenderingFiles.isOlderThan(file, threshold);
    }

}
