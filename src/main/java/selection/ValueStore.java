package selection;

import java.util.ArrayList;

/**
 * Holds a named list of items that can be replaced as a whole.
 */
public interface ValueStore {
    ArrayList getItems();

    void setName(String name);

    void setItems(ArrayList items);
}
