// Stand-in for World
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1937 {
    public final boolean field_9236;
    /**
     * Unlike World, ids index this list.
     */
    final List<class_1297> entities = new ArrayList<>();

    protected class_1937(boolean isClient) {
        field_9236 = isClient;
    }

    public class_1297 method_8469(int id) {
        return id >= 0 && id < entities.size() ? entities.get(id) : null;
    }
}
