package app.holder2;

/**
 * Posted once the welcome system message of a newly registered user is stored in the IM.
 */
public class ContractDialog {
}
