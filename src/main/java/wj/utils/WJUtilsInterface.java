package wj.utils;

import android.app.Activity;

/**
 * What the game's activity gives its WJUtils.
 */
public interface WJUtilsInterface {
    Activity getActivity();

    boolean isUnity();
}
