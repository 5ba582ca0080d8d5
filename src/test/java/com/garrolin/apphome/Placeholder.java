package com.garrolin.apphome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * A fragment standing for another module's page that is not in the build yet (the shelf and Mine
 * tabs): it shows its route, so a test sees which one is on screen.
 */
public class Placeholder extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(inflater.getContext());
        text.setText(getTag());
        return text;
    }

    /** Puts the route into ARouter as a fragment route to this placeholder (as its table would declare it). */
    @SuppressWarnings("unchecked")
    public static void route(String path) throws ReflectiveOperationException {
        Field routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
        routes.setAccessible(true);
        String group = path.substring(1, path.indexOf('/', 1));
        ((Map<String, RouteMeta>) routes.get(null)).put(path, RouteMeta.build(RouteType.FRAGMENT, Placeholder.class, path, group, null, -1, Integer.MIN_VALUE));
    }
}
