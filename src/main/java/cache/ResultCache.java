package cache;

import selection.PhotoSelectionManager;

/**
 * The picker's result store under the name the picker screen uses; the store is
 * PhotoSelectionManager.
 */
public class ResultCache extends PhotoSelectionManager {
}
