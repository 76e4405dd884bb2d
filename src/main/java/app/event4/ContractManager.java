package app.event4;

/**
 * Posted by the room invite page after a friend was marked invited, so the friend list is
 * rebuilt; carries no data (an event, not the contract manager of app.gift).
 */
public class ContractManager {
}
