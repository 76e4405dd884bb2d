/*
 * Holds a single constant integer id, exposed through the nested Id class.
 */
package resources;

public final class ResourceIds {

    private ResourceIds() {

    }

    public static final class Id {
        public static final int drawerHeaderId = 2131298416;

        private Id() {
        }
    }
}
