package selection;

import java.util.ArrayList;
import java.util.List;

import app.realm.model.Checklist;

/**
 * Holds the memo folders, read and removed by folder id.
 */
public interface ItemStore {
   ArrayList<Checklist> getItems();

   void removeAt(int position);

   /**
    * Saves the given folders, replacing any stored folder with the same id.
    */
   Boolean areAllSelected(List<? extends Checklist> items);

   Checklist getItemAt(int position);
}
