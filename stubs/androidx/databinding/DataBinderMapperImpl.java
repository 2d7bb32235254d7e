package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the mapper that data binding generates for the whole app: it asks the app's mapper
 * (com.fd.scanner.DataBinderMapperImpl) and the mappers that one depends on, in turn.
 */
public class DataBinderMapperImpl extends d_2 {
    private final List<d_2> mappers = new ArrayList<>();

    public DataBinderMapperImpl() {
        d_2 app = new com.fd.scanner.DataBinderMapperImpl();
        mappers.add(app);
        mappers.addAll(app.a());
    }

    @Override
    public List<d_2> a() {
        return mappers;
    }

    @Override
    public ViewDataBinding b(View view, int layoutId) {
        for (d_2 mapper : mappers) {
            ViewDataBinding binding = mapper.b(view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}
