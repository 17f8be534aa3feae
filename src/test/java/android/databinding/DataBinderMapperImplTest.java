/*
 * Inflates real layouts through DataBindingUtil under Robolectric and checks that each generated
 * binding field points at the same view instance as findViewById. Included layouts appear as
 * nested binding objects, and the team-detail layout's entity variable reaches both its own views
 * and the views inside its includes.
 */
package android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.databinding.ABindLoginNew;
import com.lanlaria.android.lanlaria.databinding.IndexBinding;
import com.google.gson.Gson;
import com.lanlaria.teamcenter.databinding.TeamCenterBinding;
import com.lanlaria.teamcenter.entity.FriendTeamEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    /**
     * Shared by all tests; Robolectric supplies the application context, so no activity is needed.
     */
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void homeLayoutBindsItsViewsAndIncludes() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // The parent only provides layout params; passing false means the root is not attached to
        // it.
        IndexBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_index, parent, false);
        assertSame(binding.getRoot().findViewById(R.id.banner), binding.banner);
        assertSame(binding.getRoot().findViewById(R.id.rvIndexList), binding.rvIndexList);
        assertSame(binding.getRoot().findViewById(R.id.xRefreshView), binding.xRefreshView);
        // Views inside an included layout are reached through that include's own binding, not
        // through top-level fields.
        assertSame(binding.getRoot().findViewById(R.id.tvLocation), binding.includeIndexHead.tvLocation);
        assertSame(binding.getRoot().findViewById(R.id.rvTools), binding.includeIndexTools.rvTools);
        // The root is tagged with its binding, so looking it up again returns the same instance
        // instead of creating a new one.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
    }

    @Test
    public void loginLayoutBindsIdMappedViews() {
        ABindLoginNew binding = DataBindingUtil.inflate(inflater, R.layout.activity_login_code, null, false);
        assertSame(binding.getRoot().findViewById(R.id.phone), binding.phone);
        assertSame(binding.getRoot().findViewById(R.id.get_code), binding.getCode);
        // Reference equality shows loginOrReg sits directly under the root view, not inside a
        // nested group.
        assertTrue(binding.loginOrReg.getParent() == binding.getRoot());
    }

    @Test
    public void teamDetailPassesItsEntityIntoItsIncludes() {
        TeamCenterBinding binding = DataBindingUtil.inflate(inflater,
                com.lanlaria.teamcenter.R.layout.team_activity_team_detail, null, false);
        binding.setEntity(new Gson().fromJson("{\"name\":\"Lan\",\"account\":\"88\"}", FriendTeamEntity.class));
        // Binding expressions are applied lazily, so without this call both text views would still
        // be empty when the assertions run.
        binding.executePendingBindings();
        assertEquals("Lan", binding.tvName.getText().toString());
        // The account value reaches a view inside the purse include, which shows that the entity
        // was passed on to that include.
        assertEquals("88", binding.purseInclude.tvRice.getText().toString());
    }
}
