package selection;

import java.util.ArrayList;
import java.util.List;

import app.realm.model.Checklist;

/**
 * Holds the items of a selection, read and removed by position.
 */
public interface ItemStore {
   ArrayList getItems();

   void removeAt(int position);

   Boolean areAllSelected(List<? extends Checklist> items);

   Checklist getItemAt(int position);
}
