/*
 * Queue contract: next advances past an entry; isEmpty reports exhaustion.
 */
package playqueue;
public interface PlayQueue {
    void next(String str);

    boolean isEmpty();
}
