/*
 * Class with no members at all; only its type carries meaning.
 */
package app.model;

public class EmptyModel {
}
