/*
 * Two-way fixed mapping between datatransport Priority constants and integer codes, built once by
 * the static initializer from valueByPriority and mirrored into priorityByValue. fromValue and
 * toValue are plain lookups that throw instead of returning null, for example DEFAULT maps to 0
 * and code 2 maps back to HIGHEST.
 */
package transport;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.google.android.datatransport.Priority;

import java.util.HashMap;

public final class PriorityMapping {

    private static SparseArray<Priority> priorityByValue = new SparseArray<>();
    private static HashMap<Priority, Integer> valueByPriority = new HashMap<>();

    static {
        valueByPriority.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);
        // Mirror the mappings into the reverse lookup:
        for (Priority priority : valueByPriority.keySet()) {
            priorityByValue.append(valueByPriority.get(priority), priority);
        }
    }

    @NonNull
    public static Priority fromValue(int i) {
        Priority priority = priorityByValue.get(i);
        if (priority != null) {
            return priority;
        }
        // Any code outside the table, such as 3 or -1, lands here.
        throw new IllegalArgumentException("Unknown Priority for value " + i);
    }

    public static int toValue(@NonNull Priority priority) {
        // The Integer is unboxed only after the null check, so an unmapped priority reaches the
        // throw instead of a NullPointerException.
        Integer integer = valueByPriority.get(priority);
        if (integer != null) {
            return integer;
        }
        throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }
}
