package app.event2;

/**
 * Posted each time the IM connection reports CONNECTED, reconnects included.
 */
public class ConnectedEvent {
}
