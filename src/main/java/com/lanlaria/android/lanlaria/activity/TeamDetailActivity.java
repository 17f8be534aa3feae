/*
 * Shows one team's details from the TeamEntity passed as the "teamEntity" extra: the name in the
 * title bar and in a heading, an HTML description, and a picture. Views are bound before initView
 * reads them.
 */
package com.lanlaria.android.lanlaria.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.base.LanlariaApplication;
import com.lanlaria.android.lanlaria.entity.TeamEntity;
import com.lanlaria.base.ui.BaseActivity;
import com.lanlaria.base.widget.TitleView;

public class TeamDetailActivity extends BaseActivity {


    @BindView(R.id.topView)
    TitleView topView;
    @BindView(R.id.ivPic)
    ImageView ivPic;
    @BindView(R.id.tvTeamName)
    TextView tvTeamName;
    @BindView(R.id.tvTeamDesc)
    TextView tvTeamDesc;


    private TeamEntity teamEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_detail);
        ButterKnife.bind(this);
        // initView uses this object with no null check, so callers must always supply the extra.
        teamEntity= (TeamEntity) getIntent().getSerializableExtra("teamEntity");
        initView();
    }

    private void initView() {
        topView.setTitle(teamEntity.getName());
        tvTeamName.setText(getString(R.string.team_detail_about,teamEntity.getName()));
        // Renders the description's HTML markup as styled text.
        tvTeamDesc.setText(Html.fromHtml(teamEntity.getDesc()));
        // Loads the picture asynchronously with the application-wide image options.
        Glide.with(this).load(teamEntity.getUrl_img()).apply(LanlariaApplication.imageOptions).into(ivPic);
    }
}
