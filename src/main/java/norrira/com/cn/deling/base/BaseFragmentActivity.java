/*
 * Base activity that applies slide animations, offers helpers to start other activities by class,
 * shows short toasts and manages one loading dialog. The dialog is built on the first showLoading
 * call and reused by every later call, so showLoading and dismissLoading can be paired repeatedly.
 */
package norrira.com.cn.deling.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import norrira.com.cn.deling.R;
import norrira.com.cn.deling.widget.CustomDialog;

public class BaseFragmentActivity extends AppCompatActivity {

    /**
     * Null until the first showLoading, and dismissLoading does nothing while it stays null.
     */
    private Dialog dialogLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Uses the mirror of the pair passed in onCreate: in from the left, out to the right.
        overridePendingTransition(R.anim.slide_left_in,R.anim.slide_right_out);
        super.onDestroy();
    }

    /**
     * 打开页面方法
     */
    protected void OpenActivity(Class<?> pClass) {
        Intent mIntent = new Intent();
        mIntent.setClass(this, pClass);
        startActivity(mIntent);
    }

    /**
     * 打开页面方法
     */
    protected void OpenActivityForResult(Class<?> pClass, int TheRequestCode) {
        Intent mIntent = new Intent();
        mIntent.setClass(this, pClass);
        startActivityForResult(mIntent, TheRequestCode);
    }

    /**
     * 打开页面方法
     */
    protected void OpenActivityFinsh(Class<?> pClass) {
        Intent mIntent = new Intent();
        mIntent.setClass(this, pClass);
        startActivity(mIntent);
        // Finishing after startActivity opens the new page and drops this one, so pressing back
        // will not return here.
        finish();
    }

    public void toast(String text){
        Toast.makeText(this,text,Toast.LENGTH_SHORT).show();
    }

    public void showLoading(){
        // Built once: not cancellable by a touch outside, sized from dimension resources.
        if(dialogLoading == null){
            CustomDialog.Builder builder = new CustomDialog.Builder(this);
            dialogLoading = builder
                    .cancelTouchout(false)
                    .view(R.layout.deling_dialog_loading)
                    .widthDimenRes(R.dimen.loading_dialog_width)
                    .heightDimenRes(R.dimen.loading_dialog_height)
                    .style(R.style.ComplainDialog)
                    .build();
        }

        dialogLoading.show();
    }

    public void dismissLoading(){
        if(dialogLoading != null){
            dialogLoading.dismiss();
        }
    }
}
