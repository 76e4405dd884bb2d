package app.model;

/**
 * Posted when a relationship contract changed; the profile reloads its contract list. No payload.
 */
public class ContractListChangedEvent {
}
