/*
 * Cargo categories, each mapped to a fixed integer code numbered 1 to 15 in declaration order;
 * getValue returns that code.
 */
package wishlist;

public enum WishLsitEnum {
    noraml(1), device(2), minerals(3),
    buildingmaterials(4), food(5), vegetables(6),
    fresh(7), medicines(8), chemical(9),
    wood(10), livestock(11), fabrics(12),
    commodity(13), electronics(14), agriculturalproducts(15);
    int value;

    WishLsitEnum(int v) {
        value = v;
    }

    public int getValue() {
        return value;
    }
}
