package httpfactory.imodel.idmodel;

import httpfactory.imodel.Iid;

/**
 * Base of the models with an id.
 */
public class BaseIdModel implements Iid {
    protected int ID;

    @Override
    public int getID() {
        return ID;
    }

    @Override
    public void setID(int id) {
        this.ID = id;
    }
}
