/*
 * Implements IfirstName with a name and a first-letter field on top of BaseIdModel's id; each
 * method reads or writes its field directly with no checks, so a null or multi-letter value is
 * kept as given.
 */
package httpfactory.imodel.idmodel.namemodel.firstnamemodel;

import httpfactory.imodel.idmodel.BaseIdModel;
import httpfactory.imodel.idmodel.namemodel.IfirstName;

/**
 * A province: id, name and the first letter it is ordered by.
 */
public class ProvinceModel extends BaseIdModel implements IfirstName {
    protected String Name;
    protected String FirstName;

    @Override
    public String getName() {
        return Name;
    }

    @Override
    public void setName(String name) {
        Name = name;
    }

    @Override
    public String getFirstName() {
        return FirstName;
    }

    @Override
    public void setFirstName(String firstName) {
        FirstName = firstName;
    }
}
