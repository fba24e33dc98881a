/*
 * Groups the positions found for one named sequence with its description. Positions are kept in a
 * set, so each appears only once, and they are handed out sorted.
 */
package pub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

public final
        class SitePositions {
    private String name;
    private HashSet positions;
    private String description;

    public SitePositions(String name, HashSet positions, String description) {
        this.name = name;
        this.positions = positions;
        this.description = description;
    }

    public final String getName() {
        // Drops the first character of the name, which toString keeps in full.
        return name.substring(1);
    }

    public final ArrayList getPositions() {
        ArrayList list = new ArrayList();
        Iterator iterator = positions.iterator();
        while (iterator.hasNext()) {
            Integer position = (Integer) iterator.next();
            list.add(position);
        }
        Collections.sort(list);
        return list;
    }

    public final String getDescription() {
        return description;
    }

    @Override
    public final String toString() {
        StringBuffer sb = new StringBuffer();
        Iterator iterator;
        for (iterator = getPositions().iterator(); iterator.hasNext(); ) {
            Integer pos = (Integer) iterator.next();
            sb.append(";" + pos);
        }
        // For positions {12, 3} this writes "name@3;12". At least one position is needed, because
        // substring(1) of an empty buffer throws.
        return name + "@" + sb.substring(1) + "\n" +
                description;
    }
}
