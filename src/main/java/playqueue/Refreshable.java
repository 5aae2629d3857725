/*
 * Declares one refresh() callback taking no arguments and returning nothing.
 */
package playqueue;
public interface Refreshable {
    void refresh();
}
