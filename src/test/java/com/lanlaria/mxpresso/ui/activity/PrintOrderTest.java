/*
 * Robolectric tests of a print order's detail screen, reached from the print order list: paying
 * through the pay centre, a second payment being refused, cancelling, and an order paid with a
 * coupon. Each test first writes an unpaid order P100001 into the server's print orders through
 * waitingOrder and marks the member's first print job "1". It then opens the list and taps the
 * order's row. Assertions read the server's print orders, jobs and member balance directly.
 */
package com.lanlaria.mxpresso.ui.activity;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.lanlaria.mxpresso.R;
import com.lanlaria.ordercenter.ui.activity.PayCenterActivity;
import com.lanlaria.testing.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.PayApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The print orders (nothing in the app starts this list) -> an order's detail (/printOrderDetail) -> pay, cancel. */
@RunWith(RobolectricTestRunner.class)
public class PrintOrderTest extends MxpScreens {
    @Test
    public void anOrderIsPaidFromItsDetailAndOnlyOnce() {
        PrintOrderDetailActivity detail = openDetail();
        // The file name appears once the detail's load has answered.
        waitForText(detail, "Quarterly report.pdf");
        assertNotNull(find(detail, "云打印（Lanlaria Space）"));
        assertNotNull(find(detail, "3F 打印区")); // where printer P-01 stands
        // total_cost_rice 30 shows as 3.00 to pay, at 10 rice per yuan.
        assertEquals("应付: 3.00", ((android.widget.TextView) detail.findViewById(R.id.tvMoney)).getText().toString());
        detail.findViewById(R.id.llGoPay).performClick();
        PayCenterActivity pay = next(detail, PayCenterActivity.class);
        // The pay centre shows the same 3.00 yuan.
        AppRun.waitFor(() -> find(pay, "人民币3.00元") != null);
        pay.findViewById(R.id.btnPay).performClick();
        // The pay centre finishing is the sign that the payment went through.
        AppRun.waitFor(pay::isFinishing);
        assertEquals("paid", order().get("status").getAsString());
        // the pay centre's success reloads the detail: paid, no pay bar
        waitForText(detail, "已支付");
        // The pay bar is hidden for a paid order.
        assertEquals(View.GONE, detail.findViewById(R.id.clBottom).getVisibility());
        assertEquals("实付: 3.00", ((android.widget.TextView) detail.findViewById(R.id.tvMoney)).getText().toString());

        // paying the same order again: the pay centre refuses, the balance stays
        org.robolectric.shadows.ShadowToast.reset();
        // Opened directly with the order code and the PRINT order type, outside the detail screen.
        PayCenterActivity again = open(PayCenterActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayCenterActivity.class)
                .putExtra("order_code", "P100001").putExtra("order_type", com.lanlaria.base.entity.OrderTypeEnum.PRINT.type));
        // The toast reset just above makes the latest toast this refusal rather than one from the
        // first payment.
        assertEquals("订单已支付", toast());
        // 98.50 is the seeded 128.50 less the single 30-rice payment, so the second attempt took
        // nothing.
        assertEquals("98.50", server.state.users.get("1").getAsJsonObject("member_account").get("member_account_balance").getAsString());
    }

    @Test
    public void cancellingAnUnpaidOrderPutsItsFileBackInTheQueue() {
        PrintOrderDetailActivity detail = openDetail();
        waitForText(detail, "Quarterly report.pdf");
        // Cancel is tapped while the order is still unpaid.
        detail.findViewById(R.id.llCancel).performClick();
        AppRun.waitFor(() -> "cancelled".equals(order().get("status").getAsString()));
        waitForText(detail, "已取消");
        // The job's status is back to "0" from the "1" that waitingOrder set.
        assertEquals("0", server.state.print.getAsJsonObject("jobs").getAsJsonArray("1").get(0).getAsJsonObject().get("job_status").getAsString());
    }

    /** Paid with rice and a 1-yuan print coupon: the detail shows the price paid and the coupon. */
    @Test
    public void anOrderPaidWithACouponShowsThePricePaidAndTheCoupon() {
        // Status 1 and limit "1" make this seeded coupon an unused one worth 1 yuan.
        JsonObject coupon = server.state.coupons.get(2).getAsJsonObject();
        coupon.addProperty("status", 1);
        coupon.addProperty("limit", "1");
        waitingOrder();
        // Paid through the server API rather than the UI, with coupon c3.
        PayApi.payPrintOrder(server.state, "tok-13800000000", "P100001", "1", "", "c3");
        PrintOrderDetailActivity detail = detailFromTheList();
        waitForText(detail, "已支付");
        // 30 rice is 3.00 yuan, and the 1-yuan coupon leaves 2.00 paid.
        assertEquals("实付: 2.00", ((android.widget.TextView) detail.findViewById(R.id.tvMoney)).getText().toString());
        // The coupon fields are read through the screen's data binding, found as the first child
        // of the content frame.
        com.lanlaria.mxpresso.databinding.PrintOrderPayBinding b = android.databinding.DataBindingUtil.getBinding(
                ((android.view.ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(View.VISIBLE, b.couponPrice.getVisibility());
        // Description and amount are joined with a space to compare them in one assertion.
        assertEquals("打印抵用券 -1.00", b.couponCostDesc.getText() + " " + b.couponPrice.getText());
    }

    private PrintOrderDetailActivity openDetail() {
        // The server order must exist before the list is opened, or the list would load without
        // it.
        waitingOrder();
        return detailFromTheList();
    }

    /** An unpaid order of the first waiting file, as the print list makes it. */
    private static void waitingOrder() {
        // Only the fields the list and detail read are set; job_ids "101" ties the order to the
        // print job.
        JsonObject o = new JsonObject();
        o.addProperty("order_id", "1");
        o.addProperty("order_code", "P100001");
        o.addProperty("member_id", "1");
        o.addProperty("job_ids", "101");
        o.addProperty("total_cost_rice", "30");
        o.addProperty("status", "unpaid");
        server.state.print.getAsJsonArray("orders").add(o);
        // Member "1"'s first job is set to status "1" so that its file counts as ordered;
        // cancelling puts it back to "0".
        server.state.print.getAsJsonObject("jobs").getAsJsonArray("1").get(0).getAsJsonObject().addProperty("job_status", "1");
    }

    /** The order list, its row opened. */
    private PrintOrderDetailActivity detailFromTheList() {
        PrintOrderListActivity list = open(PrintOrderListActivity.class, new Intent(RuntimeEnvironment.getApplication(), PrintOrderListActivity.class));
        // The row is found by its order-number label, then tapped through its row view.
        waitForText(list, "订单号：P100001");
        assertNotNull(find(list, "打印文件：Quarterly report.pdf"));
        rowOf(find(list, "订单号：P100001")).performClick();
        // The detail is built from the intent the list queued.
        return next(list, PrintOrderDetailActivity.class);
    }

    private static JsonObject order() {
        // The single order that waitingOrder added sits at index 0.
        return server.state.print.getAsJsonArray("orders").get(0).getAsJsonObject();
    }
}
