package com.lanlaria.android.lanlaria.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.base.ui.BaseActivity;
import com.lanlaria.base.widget.TitleView;

/**
 * The room's place from the older room detail's address row: the address it was given under
 * "address" (a map renderer is not part of this build, so the address is shown as text).
 */
public class MapLocationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_location);
        TitleView topView = findViewById(R.id.topView);
        topView.setTitle(getString(R.string.order_address_title));
        TextView tvAddress = findViewById(R.id.tvAddress);
        // Without an "address" extra this is null and the row shows no text.
        tvAddress.setText(getIntent().getStringExtra("address"));
    }
}
