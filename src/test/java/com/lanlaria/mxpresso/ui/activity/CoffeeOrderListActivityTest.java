/*
 * Checks the member's store order list against orders placed straight into the server state by
 * order. The first test seeds one order for member 1 and one for member 2 and expects only member
 * 1's order to be listed. It also checks that a row click starts the order detail for that order's
 * code. The second test first pays member 1's order with a coupon and expects the amount actually
 * paid. Screen and view lookups come from the MxpScreens helpers.
 */
package com.lanlaria.mxpresso.ui.activity;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.PayApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The member's store orders (nothing in the app starts this list), a row opening the order. */
@RunWith(RobolectricTestRunner.class)
public class CoffeeOrderListActivityTest extends MxpScreens {
    @Test
    public void listsOnlyTheMembersOrdersAndOpensOne() {
        order("C100001", "1", 2);
        order("C100002", "2", 1);
        CoffeeOrderListActivity list = open(CoffeeOrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CoffeeOrderListActivity.class));
        waitForText(list, "Latte 等2件商品");
        assertNotNull(find(list, "实付金额：¥36.00"));
        assertNull(find(list, "Latte"));
        rowOf(find(list, "Latte 等2件商品")).performClick();
        CoffeeOrderDetailActivity detail = next(list, CoffeeOrderDetailActivity.class);
        assertEquals("C100001", detail.getIntent().getStringExtra("order_code"));
    }

    /** Paid with the 8折 coffee coupon, the order's 实付金额 is what was paid. */
    @Test
    public void aPaidOrderShowsWhatWasPaid() {
        order("C100001", "1", 2);
        // A balance of 1000.00 covers the order, so the payment with coupon c2 can go through.
        server.state.users.get("1").getAsJsonObject("member_account").addProperty("member_account_balance", "1000.00");
        PayApi.payStoreOrder(server.state, "tok-13800000000", "C100001", "1", "", "c2");
        CoffeeOrderListActivity list = open(CoffeeOrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CoffeeOrderListActivity.class));
        // The coupon takes 20 percent: the 36.00 of two cups times 0.8 gives 28.80.
        waitForText(list, "实付金额：¥28.80");
    }

    /** A store order as the store makes it, for member 1 or another. */
    private static void order(String code, String member, int cups) {
        // The order JSON is built by concatenation; total_price is 18 per cup, so two cups give
        // "36.00", and each order starts unpaid with status 1.
        JsonObject o = new JsonParser().parse("{\"member_id\":\"" + member + "\",\"is_coffee\":1,\"order_title\":\"MXPRESSO\","
                + "\"store_id\":\"11\",\"store_name\":\"MXPRESSO North\",\"order_code\":\"" + code + "\",\"total_price\":\"" + (18 * cups) + ".00\","
                + "\"created_at\":\"2026-12-01 09:00:00\",\"status\":1,\"status_name\":\"待支付\",\"order_goods\":[{\"goods_id\":\"s1\","
                + "\"goods_name\":\"Latte\",\"goods_price\":\"18.00\",\"goods_num\":\"" + cups + "\"}]}").getAsJsonObject();
        // Added to the server's store orders, which the list reads.
        server.state.mxpresso.getAsJsonArray("orders").add(o);
    }
}
