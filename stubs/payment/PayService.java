// Stand-in for the payment service (a billing service, not available here): it takes no money,
// so every order it is asked to pay stays unpaid.
package payment;

public class PayService {
    public static final String PAID = "PAID";
    public static final String UNPAID = "UNPAID";

    public static String pay(String orderId) {
        return UNPAID;
    }
}
