/*
 * Cycles through items in list order, returning only the first value of each pair. index starts at
 * -1, so the first peek returns item 0. An empty list throws.
 */
package ad.session;

import java.util.List;

import kotlin.Pair;

public final class RotatingPicker implements Picker<String> {

    public final List<Pair<String, Integer>> items;

    public int index;

    public RotatingPicker(List<Pair<String, Integer>> items) {
        this.items = items;
        this.index = -1;
    }

    @Override
    public String peek() {
        index++;
        if (index >= items.size()) {
            index = 0;
        }
        return items.get(index).getFirst();
    }
}
