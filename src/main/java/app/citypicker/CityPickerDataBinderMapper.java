package app.citypicker;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper of the city picker. The picker inflates its views without data binding, so it maps no
 * layout: both getDataBinder overloads return null and only BR id 0 ("_all") is known.
 */
public class CityPickerDataBinderMapper extends DataBinderMapper {

    private static final SparseArray<String> brNames = new SparseArray<>(1);

    static {
        brNames.put(0, "_all");
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Layouts this mapper misses are looked up in the base-adapters mapper listed here.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 means no layout matches any tag.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // An unknown id gives null, which SparseArray.get returns for a missing key.
        return brNames.get(id);
    }
}
