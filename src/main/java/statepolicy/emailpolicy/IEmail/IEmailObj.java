/*
 * Three integer values an email state supplies: email icon, email number and menu icon.
 */
package statepolicy.emailpolicy.IEmail;

public interface IEmailObj {
    int getEmailIcon();
    int getEmailNumber();
    int getMenuIcon();
}
