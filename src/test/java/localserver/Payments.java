package localserver;

/** Test code only: Alipay's notices to the server stand-in, which no payment here can send. */
public final class Payments {
    private Payments() {
    }

    /** The order (its orderNo) was paid. */
    public static void pay(String orderNo) {
        AccountRoutes.ORDERS.get(orderNo).paid = true;
    }

    /** The user of that phone number paid an order of the permanent membership. */
    public static void payMembership(String mobile) {
        AccountRoutes.Order order = new AccountRoutes.Order();
        order.orderNo = "NO" + System.nanoTime();
        order.productId = "vip_sub_permanent2";
        order.uid = AccountRoutes.USERS.get(mobile).uid;
        order.paid = true;
        AccountRoutes.ORDERS.put(order.orderNo, order);
    }
}
