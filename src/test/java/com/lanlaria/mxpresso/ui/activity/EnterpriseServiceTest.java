/*
 * Checks enterprise services: ordering one from the home tool through the service list, its detail
 * and the order form, and refusing a form without the contact's name. It also checks the member's
 * service order list and the detail opened by route. openForm walks the whole path and returns the
 * form only after its service details have loaded. The success and refusal checks look for the
 * dialog fragment tagged TDialog and read toast().
 */
package com.lanlaria.mxpresso.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.lanlaria.android.lanlaria.activity.HomeActivity;
import com.lanlaria.base.widget.TitleView;
import com.lanlaria.mxpresso.R;
import com.lanlaria.testing.AppRun;
import com.sankuai.waimai.router.common.DefaultUriRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Enterprise services: the home tool (/enterpriseService) -> a service (/enterpriseServiceDetail) -> its order form (/enterpriseServiceOrder); the service orders. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseServiceTest extends MxpScreens {
    @Test
    public void aServiceOfAnotherTypeIsOrderedFromTheHomeTool() {
        EnterpriseServiceOrderActivity form = openForm();
        ((EditText) form.findViewById(R.id.et_name)).setText("Lan Xiaolan");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000000");
        form.findViewById(R.id.btn_ok).performClick();
        // The dialog and its view appear after the order is placed; its confirm button then
        // finishes the form.
        AppRun.waitFor(() -> dialog(form) != null && dialog(form).getView() != null);
        assertNotNull(find(dialog(form).getView(), "下单成功"));
        dialog(form).getView().findViewById(R.id.tv_confirm).performClick();
        assertTrue(form.isFinishing());
    }

    @Test
    public void anOrderWithoutTheContactsNameIsNotPlaced() {
        EnterpriseServiceOrderActivity form = openForm();
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000000");
        form.findViewById(R.id.btn_ok).performClick();
        // Without the name the form stops at a toast, so no dialog opens and the form stays open.
        assertEquals("对接人姓名不能为空", toast());
        assertNull(dialog(form));
        assertTrue(!form.isFinishing());
    }

    @Test
    public void theMembersServiceOrdersAreListedAndShown() {
        EnterpriseServiceOrderListActivity list = open(EnterpriseServiceOrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EnterpriseServiceOrderListActivity.class));
        // Only the member's orders are listed, so Bookkeeping is absent; a row click starts the
        // coffee order detail with the service order's code.
        waitForText(list, "Company registration");
        assertNull(find(list, "Bookkeeping"));
        rowOf(find(list, "Company registration")).performClick();
        assertEquals("E100001", next(list, CoffeeOrderDetailActivity.class).getIntent().getStringExtra("order_code"));

        // the order centre opens a service order by route
        new DefaultUriRequest(list, "/esOrderDetail").putExtra("order_code", "E100001").start();
        EnterpriseServiceOrderDetailActivity detail = next(list, EnterpriseServiceOrderDetailActivity.class);
        // Started by route, the service order detail titles the paid order 已支付 and shows 实付
        // 800.00.
        AppRun.waitFor(() -> "已支付".equals(((TitleView) detail.findViewById(R.id.title)).titleText.getText().toString()));
        assertNotNull(find(detail, "实付：800.00"));
    }

    /** Home -> 企业服务 -> the 工商 type -> Start Right -> 立即下单. */
    private EnterpriseServiceOrderActivity openForm() {
        HomeActivity home = open(HomeActivity.class, null);
        tapHomeTool(home, "企业服务");
        EnterpriseServiceListActivity services = next(home, EnterpriseServiceListActivity.class);
        // Once the list has loaded, the 工商 filter leaves only services of that type, so the first
        // service disappears.
        waitForText(services, "Harbour Accounting");
        find(services, "工商").performClick();
        waitForText(services, "Start Right");
        assertNull(find(services, "Harbour Accounting"));
        rowOf(find(services, "Start Right")).performClick();
        EnterpriseServiceDetailActivity detail = next(services, EnterpriseServiceDetailActivity.class);
        // The chosen service reaches the detail as id 21.
        assertEquals(21, detail.getIntent().getIntExtra("enterprise_id", 0));
        // The order button needs the loaded service, so the click waits until the detail's private
        // field is set.
        AppRun.waitFor(() -> loaded(detail));
        detail.findViewById(R.id.llGoPay).performClick();
        EnterpriseServiceOrderActivity form = next(detail, EnterpriseServiceOrderActivity.class);
        assertEquals("Start Right", ((com.lanlaria.mxpresso.entity.EnterpriseEntity) form.getIntent().getParcelableExtra("enterprise_entity")).getSimple_name());
        // The form receives the service as a parcelable extra; tvSpace being filled marks the form
        // as ready.
        AppRun.waitFor(() -> ((android.widget.TextView) form.findViewById(R.id.tvSpace)).getText().length() > 0);
        return form;
    }

    /** The service the detail shows has come (the order button needs it). */
    private static boolean loaded(EnterpriseServiceDetailActivity detail) {
        // Reads the private field by reflection; loaded declares no checked exception, so a
        // missing field ends the test with an AssertionError.
        try {
            java.lang.reflect.Field f = EnterpriseServiceDetailActivity.class.getDeclaredField("enterpriseEntity");
            f.setAccessible(true);
            return f.get(detail) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Fragment dialog(EnterpriseServiceOrderActivity activity) {
        // Returns null until the order dialog has been shown.
        return activity.getSupportFragmentManager().findFragmentByTag("TDialog");
    }
}
