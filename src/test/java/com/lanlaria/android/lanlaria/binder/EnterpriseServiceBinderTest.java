/*
 * Checks that both row binders for an enterprise-service type, the one in this package and
 * EnterpriseViewBinder, open EnterpriseServiceDetailActivity with the id of the tapped service.
 * The test parses one JSON type that holds a single service with id 21. openedId hosts that type
 * in a RecyclerView inside a fresh FragmentActivity and taps the service row in the nested list.
 * It returns the enterprise_id extra of the activity that was started, which the test compares
 * with 21 for each binder.
 */
package com.lanlaria.android.lanlaria.binder;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.lanlaria.android.lanlaria.ItemViewBinder.EnterpriseViewBinder;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.entitys.EnterpriseServiceEntity;
import com.lanlaria.mxpresso.ui.activity.EnterpriseServiceDetailActivity;
import com.lanlaria.testing.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The older enterprise-service rows (nothing in the app hosts them) open the store's service detail (/enterpriseServiceDetail). */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseServiceBinderTest {
    /**
     * One type whose list holds exactly one service, id 21. openedId relies on that single child
     * in the nested list, and the test relies on that id.
     */
    private static final String TYPE = "{\"type_id\":2,\"type_name\":\"工商\",\"list\":[{\"id\":21,\"simple_name\":\"Start Right\",\"desc\":\"Company registration\",\"official_tel\":\"021-60000021\"}]}";

    @Test
    public void bothRowFormsOpenTheServiceDetail() {
        // Called once before either binder runs. Its return value is not kept.
        AppRun.server();
        assertEquals(21, openedId(new EnterpriseServiceBinder()));
        assertEquals(21, openedId(new EnterpriseViewBinder()));
    }

    /** Hosts the binder's row in a list, taps its one service, and reads the id the detail is opened with. */
    private static int openedId(ItemViewBinder<EnterpriseServiceEntity, ?> binder) {
        // A new host for each binder, so the started activity read below comes from this binder's
        // tap alone.
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = c.get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(EnterpriseServiceEntity.class, binder);
        adapter.setItems(Collections.singletonList(new Gson().fromJson(TYPE, EnterpriseServiceEntity.class)));
        list.setAdapter(adapter);
        host.setContentView(list);
        // The nested service list only exists once the outer row is bound, so the outer list's
        // single row is awaited first.
        AppRun.waitFor(() -> list.getChildCount() == 1);
        RecyclerView services = list.getChildAt(0).findViewById(R.id.rvEnterprise);
        // The nested list fills on its own, so it is awaited too before the tap.
        AppRun.waitFor(() -> services.getChildCount() == 1);
        services.getChildAt(0).performClick();
        // Peeks so the wait does not consume the intent that the next line takes.
        AppRun.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent detail = shadowOf(host).getNextStartedActivity();
        // The host is destroyed before the assertion, so a failing check still leaves no live
        // activity behind.
        c.pause().stop().destroy();
        assertEquals(EnterpriseServiceDetailActivity.class.getName(), detail.getComponent().getClassName());
        // 0 is the default when the extra is absent, which fails the caller's comparison with 21.
        return detail.getIntExtra("enterprise_id", 0);
    }
}
