/*
 * Maps layout ids and binding-variable ids for data binding lookups, and hands the library's base
 * mapper back through collectDependencies. Its three static tables start out holding only the
 * "_all" variable at id 0. As a result, tag lookups give 0 and binder lookups give null for every
 * id they do not list.
 */
package app.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {

    public AppDataBinderMapper() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single dependency added below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new DataBinderMapperImpl());
        return result;
    }

    public static class LayoutIds {
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }

    public static class BrIds {
        public static final SparseArray<String> brNames = new SparseArray<>(1);
        static {
            brNames.put(0 , "_all");
        }
    }

    public static final SparseIntArray dataBindingIds = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // SparseIntArray.get yields 0 for an id it does not hold, so any layout missing from
        // dataBindingIds returns null. Only a listed layout whose view has no tag reaches the
        // exception.
        if (dataBindingIds.get(layoutId) <= 0 || view.getTag() != null)
            return null;
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent,View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read, which avoids an index error.
        if(views == null || views.length == 0) {
            return null;
        }
        if (dataBindingIds.get(layoutId) <= 0 || views[0].getTag() != null)
            return null;
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        } else {
            Integer tmpVal = LayoutIds.layoutIds.get(tag);
            // An unknown tag maps to 0, the same value a null tag gets.
            return tmpVal == null ? 0 : tmpVal;
        }
    }

    @Override
    public String convertBrIdToString(int i) {
        // SparseArray.get returns null for an id not in brNames; for example, 0 gives "_all".
        return BrIds.brNames.get(i);
    }

}
