/*
 * Lets the user pick one coupon from the account's coupon list, or pick no coupon through a
 * separate radio button, and returns the choice to the calling screen. The caller builds the
 * launch intent with getSelectCouponIntent. initView reads the extras, marks the preselected
 * coupon and fills the list that the adapter shows. The radio button and the coupons' checked
 * flags are kept exclusive of each other. Every exit sets RESULT_OK, and the "coupon" extra is
 * attached only while the radio is unchecked.
 */
package com.lanlaria.android.lanlaria.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.adapter.SelectCouponAdapter;
import com.lanlaria.android.lanlaria.entity.AccountInfoEntity;
import com.lanlaria.android.lanlaria.entity.CouponEntity;
import com.lanlaria.base.dialog.LoadingDialog;
import com.lanlaria.base.ui.BaseActivity;
import com.lanlaria.base.widget.TitleView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SelectCouponNewActivity extends BaseActivity {

    private AccountInfoEntity mAccountInfo;
    /**
     * Coupon sent back in the "coupon" extra. It is set by a matching preselected id or by tapping
     * a coupon, and is not cleared when the radio is chosen.
     */
    private CouponEntity mCouponEntity;

    private RecyclerView mRecyclerView;
    private SelectCouponAdapter mAdapter;
    private TitleView topView;
    private RadioButton radioButton;
    /**
     * This list is handed to the adapter. The handlers change the coupons' checked flags in place
     * and then call notifyDataSetChanged.
     */
    private List<CouponEntity> entityList=new ArrayList<>();
    private boolean isTeamHas=false;


    /**
     * These extra keys must match the ones read in initView. A null or empty id means no coupon is
     * preselected, so the radio starts checked.
     */
    public static Intent getSelectCouponIntent(Context context, AccountInfoEntity accountInfo, String id,boolean isTeamHas) {
        Intent intent = new Intent(context, SelectCouponNewActivity.class);
        intent.putExtra("accountInfo", accountInfo);
        intent.putExtra("id", id);
        intent.putExtra("isTeamHas", isTeamHas);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_coupon);
        initView();
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.llList);
        topView=findViewById(R.id.topView);
        radioButton=findViewById(R.id.radio);
        String id = getIntent().getStringExtra("id");
        mAccountInfo = (AccountInfoEntity) getIntent().getSerializableExtra("accountInfo");
        isTeamHas=getIntent().getBooleanExtra("isTeamHas",false);
        if(mAccountInfo!=null){
            List<CouponEntity> alist=mAccountInfo.couponList;
            if(alist!=null&&alist.size()>0){
                    // Every coupon is added whether or not it matches. If several coupons carry
                    // the same cu_id, all of them get checked and the last one becomes
                    // mCouponEntity.
                    if(!TextUtils.isEmpty(id)){
                        for (CouponEntity coupon:alist){
                            if(coupon.getCu_id().equals(id)){
                                mCouponEntity=coupon;
                                coupon.setChecked(true);
                            }
                            entityList.add(coupon);

                        }
                    }else {
                        //不使用优惠券，默认
                        radioButton.setChecked(true);
                        entityList.addAll(alist);

                    }
            }

        }
        radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on a radio button can only check it, so this branch runs on each click.
                // It unchecks every coupon and leaves mCouponEntity alone, because the back
                // handlers ignore it while the radio is checked.
                if(radioButton.isChecked()){
                    radioButton.setChecked(true);
                    clearCouponList();
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        topView.setTitle(getString(R.string.select_coupon));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter =new SelectCouponAdapter();
        mAdapter.setNewData(entityList);
        mAdapter.setTeamHas(isTeamHas);
        mRecyclerView.setAdapter(mAdapter);

        // Returns with no coupon extra when the radio is checked, otherwise with mCouponEntity.
        topView.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(radioButton.isChecked()){
                    setResult(RESULT_OK);
                }else {
                    setResult(RESULT_OK, getIntent().putExtra("coupon", mCouponEntity));
                }
                finish();
            }
        });

       // Runs after the list setup, so a preselected id leaves the radio unchecked and an absent
       // id leaves it checked.
       radioButton.setChecked(TextUtils.isEmpty(id));
       setListener();

    }

    private void setListener() {
        // Example with coupons A, B, C: tapping C clears A and B, checks C, unchecks the radio and
        // stores C. After a 1000 ms loading dialog it returns C. Tapping an already checked coupon
        // unchecks it, checks the radio, and stays on the screen.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    for (int i=0;i<entityList.size();i++){
                        if(position!=i){
                           entityList.get(i);
                           entityList.get(i).setChecked(false);
                        }
                    }
                    if(entityList.get(position).isChecked()){
                        entityList.get(position).setChecked(false);
                        radioButton.setChecked(true);
                    }else {
                        entityList.get(position).setChecked(true);
                        radioButton.setChecked(false);
                        mCouponEntity=entityList.get(position);
                        final LoadingDialog dialog =new LoadingDialog();
                        dialog.show(getSupportFragmentManager(),getClass().getName());
                        // The result is set and the activity finished only after the one-second
                        // timer fires. Until then the dialog is shown.
                        Observable.timer(1000, TimeUnit.MILLISECONDS)
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long aLong) throws Exception {
                                        setResult(RESULT_OK, getIntent().putExtra("coupon", mCouponEntity));
                                        finish();
                                    }
                                });
                    }
                    mAdapter.notifyDataSetChanged();

            }
        });
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Sets the result before super handles the back key, which closes the activity. Other
            // keys go straight to super.
            case KeyEvent.KEYCODE_BACK:
                if(radioButton.isChecked()){
                    setResult(RESULT_OK);
                }else {
                    setResult(RESULT_OK, getIntent().putExtra("coupon", mCouponEntity));
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Unchecks every coupon. An empty list is left as is.
     */
    private void clearCouponList(){
        if(entityList!=null&&entityList.size()>0){
            for (CouponEntity entity:entityList){
                entity.setChecked(false);
            }
        }
    }
}
