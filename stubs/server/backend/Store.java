/* Part of the backend stand-in (see StubServer): state shared by several areas. */
package backend;

public final class Store {
}
