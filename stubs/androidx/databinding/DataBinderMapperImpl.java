package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the mapper that data binding generates for the whole app: it asks the app's mapper
 * (com.fd.scanner.DataBinderMapperImpl) and the mappers that one depends on, in turn.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private final List<DataBinderMapper> mappers = new ArrayList<>();

    public DataBinderMapperImpl() {
        DataBinderMapper app = new com.fd.scanner.DataBinderMapperImpl();
        mappers.add(app);
        // Only the app mapper's direct dependencies are added, not theirs in turn as the real
        // merged mapper does.
        mappers.addAll(app.collectDependencies());
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return mappers;
    }

    @Override
    public ViewDataBinding getDataBinder(View view, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}
