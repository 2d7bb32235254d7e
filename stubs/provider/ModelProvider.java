package provider;

import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for androidx.lifecycle.ViewModelProvider: one view model per owner and class, made with
 * the class's no-argument constructor the first time it is asked for.
 */
public class ModelProvider {
    /**
     * Models sit in this static weak map by owner, not in the owner's ViewModelStore, so nothing
     * ever clears them.
     */
    private static final Map<Object, Map<Class<?>, ViewModel>> STORES = new WeakHashMap<>();
    private final Map<Class<?>, ViewModel> store;

    public ModelProvider(Object owner) {
        synchronized (STORES) {
            store = STORES.computeIfAbsent(owner, key -> new HashMap<>());
        }
    }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        ViewModel model = store.get(modelClass);
        if (model == null) {
            try {
                model = modelClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
            store.put(modelClass, model);
        }
        return modelClass.cast(model);
    }
}
