/*
 * Creates one model per class on first request and caches it in a static map guarded by the class
 * lock, so every caller of getModel shares the same instance.
 */
package com.ct.rantu.business.modules.user;

import com.ct.rantu.libraries.mvp.base.MvpModel;

import java.util.HashMap;
import java.util.Map;

/**
 * The user module's models, one instance per class, made on first use.
 */
public final class ModuleManager {
    private static final Map<Class<?>, MvpModel> MODELS = new HashMap<>();

    private ModuleManager() {
    }

    public static synchronized <T extends MvpModel> T getModel(Class<T> modelClass) {
        MvpModel model = MODELS.get(modelClass);
        if (model == null) {
            try {
                // The class needs an accessible no-argument constructor; a class without one, or
                // an abstract class, is reported as an IllegalArgumentException.
                model = modelClass.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalArgumentException("no model " + modelClass.getName(), e);
            }
            MODELS.put(modelClass, model);
        }
        // The cast cannot fail, because the map entry for modelClass was always created from
        // modelClass itself.
        return modelClass.cast(model);
    }
}
