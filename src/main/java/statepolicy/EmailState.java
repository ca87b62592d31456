/*
 * Two transitions an email holder can be switched between: unread and read.
 */
package statepolicy;

public interface EmailState {
    void unRead();
    void read();
}
