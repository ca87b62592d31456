/*
 * City model extending the province model with a single father string field, plus its getter and
 * setter.
 */
package httpfactory.imodel.idmodel.namemodel.firstnamemodel;

public class CityModel extends ProvinceModel {
    protected String father;
    public String getFather() {
        return father;
    }

    public void setFather(String father) {
        this.father = father;
    }


}
