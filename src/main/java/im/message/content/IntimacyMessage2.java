package im.message.content;

/**
 * Relation contract message as the private-chat handler reads it (50006 apply, 50007 state
 * change, 50009 removal). All fields are parsed by Repository.
 */
public class IntimacyMessage2 extends Repository {

    /**
     * Parsing is all in Repository; bad input leaves every field at 0 or null.
     */
    public IntimacyMessage2(String data) {
        super(data);
    }
}
