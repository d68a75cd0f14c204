/*
 * Implements the cloud-service interface without contacting any service: most calls only show a
 * toast naming the action and its argument through CommonUtil.Toast, and a few do nothing at all.
 * init is the only method that keeps state, storing the activity in CommonUtil.context and in the
 * static mParentActivity.
 */
package com.h.a.z.u.google;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.h.a.z.u.ICloudService;
import com.h.a.z.u.a.OnAchievementLoadedListener;
import com.h.a.z.u.u.CommonUtil;

public class GoogleService implements ICloudService {
  private static final String TAG = "GoogleService";

  /**
   * Static, so every instance shares it; each init call overwrites it, even with null.
   */
  public static Activity mParentActivity = null; // handle to parent activity
  public static Activity mDummyActivity = null;
  String mInvitationId;

  public void loadAchievements(OnAchievementLoadedListener listener) {

  }

  @Override
  public void startResolutionForResult(Activity activity, int resultCode) {
    CommonUtil.Toast("Acme Google Service startResolutionForResult...", true);
  }

  @Override
  public void showAllLeaderBoards() {
    CommonUtil.Toast("Show Google All LeaderBoards", true);
  }

  @Override
  public void showLeaderBoards(String id) {
    CommonUtil.Toast("Show Google LeaderBoards : " + id, true);
  }

  /**
   * Differs from the overridden init only in case; returns false and stores nothing.
   */
  public boolean Init(Activity a_activity) {
    return false;
  }

  @Override
  public void signIn() {
    CommonUtil.Toast("SignIn Google account", true);
  }

  @Override
  public void signOut() {
    CommonUtil.Toast("SignOut Google account", true);
  }

  @Override
  public boolean hasAuthorised() {
    // Reports authorised whether or not signIn was called.
    return true;

  }

  @Override
  public void submitScore(String id, long score) {
    // Only the score appears in the toast; the id is not shown.
    CommonUtil.Toast("Submit Google Score : " + score, true);
  }

  @Override
  public void unlockAchievement(String id) {
    CommonUtil.Toast("Unlock Google LeaderBoards : " + id, true);
  }

  @Override
  public void revealAchievement(String id) {

  }

  @Override
  public void incrementAchievement(String id, int val) {

  }

  @Override
  public void showAchievements() {
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    CommonUtil.Toast("Acme Google Service onActivityResult...", true);
  }

  @Override
  public boolean init(Activity activity) {
    CommonUtil.Toast("Initialize Google Service", true);
    // A null activity is only logged, not rejected: the method goes on to store null and still
    // returns true.
    if (activity == null) {
      Log.d(TAG, "ParentActivity handle required");
    }
    CommonUtil.context = activity;

    mParentActivity = activity;
    return true;
  }

  @Override
  public void saveToCloud(int slot, String data) {
    CommonUtil.Toast("Save to Google cloud : " + data, true);
  }

  @Override
  public void loadFromCloud(int slot) {
    CommonUtil.Toast("Load from Google cloud : " + slot, true);
  }
}
