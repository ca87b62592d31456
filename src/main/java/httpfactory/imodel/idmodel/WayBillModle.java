/*
 * Holds one waybill's list fields, with money, length and weight as ints and the from city, to
 * city and departure time as strings, on top of the inherited id. Gson matches JSON keys to field
 * names by default, so the capitalized names decide which keys fill them and renaming a field
 * changes what gets parsed.
 */
package httpfactory.imodel.idmodel;

/**
 * One waybill of a list: route, date, price and size.
 */
public class WayBillModle extends BaseIdModel {
    protected int Money;
    protected int Length;
    protected int Weight;
    protected String FromCity;
    protected String ToCity;
    protected String OutTime;

    public int getMoney() {
        return Money;
    }

    public void setMoney(int money) {
        Money = money;
    }

    public int getLength() {
        return Length;
    }

    public void setLength(int length) {
        Length = length;
    }

    public int getWeight() {
        return Weight;
    }

    public void setWeight(int weight) {
        Weight = weight;
    }

    public String getFromCity() {
        return FromCity;
    }

    public void setFromCity(String fromCity) {
        FromCity = fromCity;
    }

    public String getToCity() {
        return ToCity;
    }

    public void setToCity(String toCity) {
        ToCity = toCity;
    }

    public String getOutTime() {
        return OutTime;
    }

    public void setOutTime(String outTime) {
        OutTime = outTime;
    }
}
