package httpfactory.imodel.idmodel.namemodel;

import httpfactory.imodel.idmodel.Iname;

/**
 *  can be ordered by firstname
 */
public interface IfirstName extends Iname {
    /**
     * The first name is the value the interface doc gives for ordering.
     */
    public String getFirstName();
    public void setFirstName(String firstName);
}
