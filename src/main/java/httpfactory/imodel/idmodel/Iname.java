/*
 * Adds a readable and writable name to the id contract from Iid.
 */
package httpfactory.imodel.idmodel;

import httpfactory.imodel.Iid;

/**
 *   model with name
 */
public interface Iname extends Iid {
    public String getName();
    public void setName(String name);
}
