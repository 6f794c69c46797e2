/*
 * Answers data-binding lookups by asking a list of mappers in turn. The list is built on the first
 * lookup, starting from the DataBinderMapperImpl created in mappers() and adding each mapper's
 * collectDependencies depth-first. Each lookup returns the first non-null binder or name, or the
 * first non-zero layout id. When two mappers answer for the same layout, the one earlier in the
 * list wins.
 */
package android.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The mapper DataBindingUtil creates: it asks the app's mappers, found by walking
 * collectDependencies, in turn. Generated mappers extend it and answer for their own layouts.
 */
public class DataBinderMapper {
    public static final int TARGET_MIN_SDK = 14;

    /**
     * Null until the first lookup calls mappers(); after that it keeps the same list.
     */
    private List<DataBinderMapper> mappers;

    private List<DataBinderMapper> mappers() {
        if (mappers == null) {
            mappers = new ArrayList<>();
            add(new com.caltara.firefighting.DataBinderMapperImpl());
        }
        return mappers;
    }

    /**
     * Duplicates are found by exact runtime class, so a module reached through two dependency
     * paths is asked only once, and a dependency cycle ends the recursion. Example: A depends on B
     * and C, and both depend on D; the list becomes A, B, D, C.
     */
    private void add(DataBinderMapper mapper) {
        for (DataBinderMapper known : mappers) {
            if (known.getClass() == mapper.getClass()) {
                return;
            }
        }
        mappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            add(dependency);
        }
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(component, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(component, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    /**
     * Zero means that no mapper knows the tag.
     */
    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mappers()) {
            int id = mapper.getLayoutId(tag);
            if (id != 0) {
                return id;
            }
        }
        return 0;
    }

    public String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : mappers()) {
            String name = mapper.convertBrIdToString(id);
            if (name != null) {
                return name;
            }
        }
        return null;
    }

    /**
     * The base class reports no dependencies, so the walk stops at any mapper that does not
     * override this.
     */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
