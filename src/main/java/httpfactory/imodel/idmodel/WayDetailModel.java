/*
 * Adds four detail properties to the waybill model by inheritance, so a detail object can be used
 * wherever the list model is expected. Every member is a plain getter or setter over a capitalized
 * field whose name is the key Gson matches by default.
 */
package httpfactory.imodel.idmodel;

/**
 * A waybill's details: the list fields plus cargo type, clicks, phone and remark.
 */
public class WayDetailModel extends WayBillModle {
    protected String CargoType;
    protected int ClickCount;
    protected String Phone;
    protected String Info;

    public String getCargoType() {
        return CargoType;
    }

    public void setCargoType(String cargoType) {
        CargoType = cargoType;
    }

    public int getClickCount() {
        return ClickCount;
    }

    public void setClickCount(int clickCount) {
        ClickCount = clickCount;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getInfo() {
        return Info;
    }

    public void setInfo(String info) {
        Info = info;
    }
}
