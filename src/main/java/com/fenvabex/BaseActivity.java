/*
 * Base for an activity that asks the subclass for its WJUtils object in onCreate, lets the
 * subclass run initIap and initAD on it, and only then starts it with this activity. Every later
 * lifecycle callback runs the platform step first and then forwards to that object, so each of
 * them relies on onCreate having set it.
 */
package com.fenvabex;

import android.app.Activity;
import android.os.Bundle;

import wj.utils.WJUtils;
import wj.utils.WJUtilsInterface;

/**
 * The game's activity: creates its WJUtils once and hands it the lifecycle and the back key.
 */
public abstract class BaseActivity<T extends WJUtils> extends Activity implements WJUtilsInterface {
    private T mUtils;

    protected abstract T getWJUtilsInstance();

    protected abstract void initIap(T utils);

    protected abstract void initAD(T utils);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUtils = getWJUtilsInstance();
        initIap(mUtils);
        initAD(mUtils);
        mUtils.start(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mUtils.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mUtils.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mUtils.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mUtils.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUtils.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Hands the back key only to mUtils; super is not called, so the activity does not finish
        // on its own here.
        mUtils.onBackPressed();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public boolean isUnity() {
        return false;
    }
}
