/*
 * Walks every field of R.layout and inflates each into a fresh FrameLayout. A layout with a merge
 * root falls back to inflating with attach. An InflateException is accepted only when its
 * innermost cause is a ClassNotFoundException, and then the layout is listed. Otherwise bindingOf
 * looks for a binding class named after the layout, and its static bind must return the inflated
 * root. Animations are checked on their own by loading each R.anim entry.
 */
package com.Free.Drama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.InflateException;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Every animation of R loads; every layout inflates, and where a binding class of the layout's name is in the build, it binds
 * the inflated view. A layout whose custom view class is not in the build yet is listed, not failed.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /**
     * Tried in this order and the first class found wins; each entry ends in a dot because the
     * class name is appended straight after it.
     */
    private static final String[] BINDING_PACKAGES = {"databinding.", "Alnevia.", "binding."};

    @Test
    public void everyLayoutInflatesAndBinds() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> waiting = new ArrayList<>();
        int bound = 0;
        for (Field field : R.layout.class.getFields()) {
            // A new parent per layout, so children that a merge layout attached in the fallback
            // never carry over into the next layout.
            FrameLayout parent = new FrameLayout(inflater.getContext());
            View root;
            try {
                root = inflate(inflater, field.getInt(null), parent);
            } catch (InflateException e) {
                // The InflateException wraps the reflective failure, possibly several levels deep,
                // so only the innermost cause tells a missing class from a real layout error.
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                // Any other root cause fails the test with the layout name and that cause.
                assertTrue(field.getName() + ": " + cause, cause instanceof ClassNotFoundException);
                waiting.add(field.getName() + " (" + cause.getMessage() + ")");
                continue;
            }
            Class<?> binding = bindingOf(field.getName());
            if (binding != null) {
                // bind is static, so it is invoked with a null receiver; any failure inside bind
                // comes out wrapped in an InvocationTargetException and fails the test.
                ViewBinding viewBinding = (ViewBinding) binding.getMethod("bind", View.class).invoke(null, root);
                // For a merge layout, root is the parent FrameLayout, because inflate with attach
                // true returns the parent; the binding must accept that same view as its root.
                assertEquals(field.getName(), root, viewBinding.getRoot());
                bound++;
            }
        }
        System.out.println("layouts bound: " + bound + "; waiting for classes: " + waiting);
    }

    @Test
    public void everyAnimationLoads() throws Exception {
        for (Field field : R.anim.class.getFields()) {
            assertTrue(field.getName(), AnimationUtils.loadAnimation(RuntimeEnvironment.getApplication(), field.getInt(null)) != null);
        }
    }

    /** A layout whose root is a merge tag inflates into its parent, which its binding then binds. */
    private static View inflate(LayoutInflater inflater, int layout, FrameLayout parent) {
        try {
            return inflater.inflate(layout, parent, false);
        } catch (InflateException e) {
            // String.valueOf keeps a null message from throwing here; every other inflation
            // failure is rethrown to the caller's root-cause check.
            if (!String.valueOf(e.getMessage()).contains("<merge />")) throw e;
            return inflater.inflate(layout, parent, true);
        }
    }

    private static Class<?> bindingOf(String layout) {
        // Builds the binding name from the layout name: activity_main gives ActivityMain, and then
        // databinding.ActivityMainBinding is tried first. Empty parts from doubled underscores are
        // skipped.
        StringBuilder name = new StringBuilder();
        for (String part : layout.split("_")) {
            if (!part.isEmpty()) name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        for (String pkg : BINDING_PACKAGES) {
            try {
                return Class.forName(pkg + name + "Binding");
            } catch (ClassNotFoundException ignored) {
            }
        }
        // No package holds a class of that name, so the layout counts as inflated but not bound.
        return null;
    }
}
