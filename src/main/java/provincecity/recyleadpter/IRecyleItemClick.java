/*
 * Callback that the adapters call with the index of a clicked list row.
 */
package provincecity.recyleadpter;

public interface IRecyleItemClick {
    public void setOnItemClick(int position);
}
