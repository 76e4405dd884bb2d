package event;

/**
 * Posted when a contract was changed on its detail page; as a ContractListChangedEvent it also refreshes the profile's contract list. No payload.
 */
public class ContractChangeEvent extends app.model.ContractListChangedEvent {
}
