package httpfactory.imodel;

/**
 *  model with id
 */
public interface Iid {
    /**
     * Id accessors shared by the models; Iname and IfirstName extend this.
     */
    public int getID();
    public void setID(int id);
}
