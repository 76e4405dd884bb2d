package app.model;

/**
 * Posted to have the own profile page reload the self user (key user_self). No payload.
 */
public class EmptyModelA {
}
