/*
 * Base activity that locks portrait mode, creates its presenter and binds itself to it during
 * onCreate, and sets a transparent status bar and navigation bar. It unbinds the presenter in
 * onDestroy and owns one loading dialog, shown and hidden through showLoading and hideLoading.
 */
package com.bravofen.sh.app.module.mvp.base;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.util.ViewUtils;
import com.bravofen.sh.app.view.CustomDialog;
import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseView<P extends BasePresenter, CONTRACT> extends AppCompatActivity
{
    public P presenter;
    public CustomDialog mDialog;

    /**
     * 抽象方法返回泛型的Presenter
     */
    public abstract P getPresenter();

    public abstract CONTRACT getContract();

    // hide loading dialog
    public void hideLoading()
    {
        // Both show and hide check isShowing, so repeated calls do nothing extra.
        if (mDialog != null && mDialog.isShowing())
        {
            mDialog.dismiss();
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        // 设置竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        mDialog = new CustomDialog(this, R.style.CustomDialog);
        // Subclasses read presenter after calling super.onCreate, so it must be created and bound
        // here.
        presenter = getPresenter();
        presenter.bindView(this);

        ImmersionBar
                .with(this)
                .transparentStatusBar()  //透明状态栏
                .transparentNavigationBar()  //透明导航栏
                .statusBarDarkFont(true)   //改变字体颜色为黑色
                .fullScreen(!ViewUtils.isNavigationBarShow(getWindowManager()))
                .init();

        // setNavigationBarColor exists only from API 21 onward, so older devices skip it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this,R.color.transparent));
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // After this the presenter's getView returns null for any callback that arrives later.
        presenter.unBindView();
    }

    // show loading dialog
    public void showLoading()
    {
        if (mDialog != null && !mDialog.isShowing())
        {
            mDialog.show();
        }
    }
}
